/*
 * Formats debug text (HTTP exchanges, exceptions, plain messages) and posts each one as a
 * low-priority notification whose tap opens BestActivity with a new log id; this fragment then
 * reads the text back and lists it. The static show overloads do nothing unless the logger is
 * loggable, and otherwise pass their text to the private notification builder. That builder keeps
 * the text in an in-process map under the id and, for exceptions only, also in the kit cache with
 * the id added to a saved list. initView resolves text given directly, then from the map, then
 * from the cache, and otherwise lists every saved log, split into rows of at most 4000 characters;
 * an empty result closes the screen.
 */
package com.ixvoro.android.kit.view.develop;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseViewAdapter;
import com.ixvoro.android.kit.view.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

/**
 * Description:
 * <p>
 * 来显示页面显示日志
 * 来显示通知栏日志
 */
@SuppressWarnings("CallToPrintStackTrace")
public class LogView extends BestFragment {
    private static final String LOG_ID = "LogViewId";
    private static final String LOG_LIST = "LogViewList";
    /**
     * Shared across all instances; an entry is removed only when a LogView reads it, so logs whose
     * notification is never opened stay for the life of the process.
     */
    private static final HashMap<String, String> Store = new HashMap<>();
    private String logText;
    private String logTitle;

    public LogView() {
    }

    public void setLogView(String title, String text) {
        this.logTitle = title;
        this.logText = text;
    }

    @Nullable
    public static LogView of(Activity activity) {
        // Returns a view only when logging is on and the launching intent carries a non-empty log
        // id, as the notification intent built in show does.
        if (BestKit.get().logger().isLoggable() && activity != null && activity.getIntent() != null) {
            String logId = activity.getIntent().getStringExtra(LOG_ID);
            if (BestKit.get().isNotEmpty(logId)) {
                LogView logView = new LogView();
                // Text is left empty so initView resolves it from the id in the intent.
                logView.setLogView("Log", "");
                return logView;
            }
        }
        return null;
    }

    public static LogView log(Context context) {
        LogView view = new LogView();
        // With empty text and, unless the host intent carries one, no log id, initView falls back
        // to listing every saved log.
        view.setLogView("Log", "");
        view.show(context);
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        getDelegate().configRecyclerView(recyclerView, false);
        recyclerView.setAdapter(viewAdapter);
        recyclerView.setPadding(5, 5, 5, 5);
        return recyclerView;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getActivity() != null) {
            setTitle(logTitle);
            // Sensor orientation lets the log screen rotate regardless of the host's setting.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        // 取出内存中的Log数据
        asyncTask(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                List<String> logList = new ArrayList<>();
                String logId = requireActivity().getIntent().getStringExtra(LOG_ID);
                // Log数据为空，尝试去取内存Log
                if (kit().isEmpty(logText)) {
                    // Removing the entry means the in-memory copy is used up by the first reader;
                    // a second open must find the text in the cache.
                    logText = Store.remove(logId);
                }
                // 内存中也没有，从缓存中取出Log
                if (kit().isEmpty(logText) && kit().isNotEmpty(logId)) {
                    // The cache holds text only for logs shown with save set, which in this class
                    // is the Throwable overload.
                    logText = kit().cache().get(logId, String.class);
                }
                if (kit().isNotEmpty(logText)) {
                    int length = logText.length();
                    // Ceiling division: 9001 characters give 3 rows (0-4000, 4000-8000,
                    // 8000-9001), while exactly 8000 give 2.
                    int size = length % 4000 == 0 ? (length / 4000) : ((length / 4000) + 1);
                    for (int i = 0; i < size; i++) {
                        int end = i == size - 1 ? length : (i + 1) * 4000;
                        String text = logText.substring(i * 4000, end);
                        logList.add(text);
                    }
                } else {
                    // 从缓存中获取缓存列表
                    List<String> cacheList = kit().cache().getList(LOG_LIST, String.class);
                    if (kit().isNotEmpty(cacheList)) {
                        for (String id : cacheList) {
                            String cacheLog = kit().cache().get(id, String.class);
                            if (kit().isNotEmpty(cacheLog)) {
                                int length = cacheLog.length();
                                int size = length % 4000 == 0 ? (length / 4000) : ((length / 4000) + 1);
                                for (int i = 0; i < size; i++) {
                                    int end = i == size - 1 ? length : (i + 1) * 4000;
                                    String text = cacheLog.substring(i * 4000, end);
                                    logList.add(text);
                                }
                            }
                        }
                    }
                }
                return logList;
            }
        }).observe(getFragment(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> result) {
                if (kit().isEmpty(result)) {
                    // Nothing found anywhere closes the screen instead of showing an empty list.
                    finish();
                } else {
                    viewAdapter.setDataList(result);
                }
            }
        });
    }

    /**
     * The layout id 0 is never inflated, because the parent-based newViewHolder is overridden to
     * build a small black TextView directly.
     */
    private final BaseViewAdapter<String> viewAdapter = new BaseViewAdapter<String>(0) {
        @Override
        protected ViewHolder newViewHolder(@NonNull ViewGroup parent, int layoutId) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(9);
            textView.setTextColor(Color.BLACK);
            return super.newViewHolder(textView);
        }

        @Override
        public void onBindView(@NonNull ViewHolder holder, int position) {
            if (holder.itemView instanceof TextView) {
                ((TextView) holder.itemView).setText(getItem(position));
            }
        }

        @Override
        public boolean onItemLongClick(@NonNull ViewHolder holder, int position) {
            // Copies logText, the single log resolved in initView, not the chunk in the pressed
            // row; returning true consumes the long press.
            if (kit().phone().copyText(getContext(), logText)) {
                toast("Copy to clipboard");
            }
            return true;
        }
    };


    private static void show(Context context, String title, String subTitle, final String logText, boolean save) {
        // Uses the application context, so a notification can be posted from any caller's context.
        context = context.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String channelId = "BEST";
        // On Android O and above a minimum-importance channel with no sound or vibration is
        // registered; registering the same id again leaves an existing channel in place.
        if (BestKit.get().phone().isAndroidO()) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_MIN);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            manager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelId);
        notification.setContentTitle(title)
                .setContentText(subTitle)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setPriority(-2)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setAutoCancel(true);
        // Each notification gets a fresh UUID whose hash code serves as both PendingIntent request
        // code and notification id, so each log gets its own notification and its own intent
        // instead of replacing the previous one.
        String logId = UUID.randomUUID().toString();
        Intent notificationIntent = new Intent(context, BestActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra(LOG_ID, logId);
        Store.put(logId, logText);
        // Saved logs go to the cache under their id, and the id is put at the front of the saved
        // list, keeping it newest first.
        if (save) {
            BestKit.get().cache().put(logId, logText);
            List<String> cacheList = BestKit.get().cache().getList(LOG_LIST, String.class);
            if (cacheList == null) {
                cacheList = new ArrayList<>();
            }
            cacheList.add(0, logId);
            BestKit.get().cache().put(LOG_LIST, cacheList);
        }
        PendingIntent intent = PendingIntent.getActivity(context, logId.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setContentIntent(intent);
        manager.notify(logId.hashCode(), notification.build());
    }


    public static String show(Response response) {
        // Passes the current time as the start, so the elapsed time reported is close to zero.
        return show(System.nanoTime(), response);
    }

    public static String show(long startNanos, Response response) {
        // Returns an empty string when there is no context or logging is off; otherwise it returns
        // whatever text was built, even if formatting stopped partway on an error.
        if (BestKit.get().getContext() == null || !BestKit.get().logger().isLoggable()) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        try {
            Request request = response.request();
            long t2 = System.nanoTime();
            // Nanoseconds to milliseconds: 2,500,000 ns gives 2.5ms.
            double time = (t2 - startNanos);
            time /= 1000000.0;

            builder.append("\r\n");
            builder.append("Request ").append(request.url()).append(" ").append(time).append("ms").append(" ").append(response.code()).append("\r\n");
            builder.append(request.headers()).append("\r\n");

            RequestBody body = request.newBuilder().build().body();
            // Form fields print as "key = value", or just the value when the name is empty.
            if (body instanceof FormBody) {
                for (int i = 0; i < ((FormBody) body).size(); i++) {
                    String key = ((FormBody) body).name(i);
                    if (BestKit.get().isEmpty(key)) {
                        builder.append(((FormBody) body).value(i)).append("\r\n");
                    } else {
                        builder.append(key).append(" = ").append(((FormBody) body).value(i)).append("\r\n");
                    }
                }
            } else if (body instanceof MultipartBody) {
                for (MultipartBody.Part part : ((MultipartBody) body).parts()) {
                    // Each part prints its header lines first; a part whose headers contain
                    // "filename=" gets a placeholder instead of its body, and the label lets the
                    // gzip success path skip the plain-text append below.
                    schedule:
                    {
                        boolean isFile = false;
                        Headers headers = part.headers();
                        if (headers != null) {
                            for (int i = 0, count = headers.size(); i < count; i++) {
                                String name = headers.name(i);
                                String value = headers.value(i);
                                builder.append(name).append(": ").append(value).append("\r\n");
                                if (value != null && value.contains("filename=")) {
                                    isFile = true;
                                }
                            }
                        }
                        RequestBody requestBody = part.body();
                        if (requestBody != null) {
                            if (isFile) {
                                builder.append("File content").append("\r\n");
                            } else {
                                Buffer buffer = new Buffer();
                                requestBody.writeTo(buffer);
                                try {
                                    // readUtf8 drains the buffer into the log first; a gzip decode
                                    // of what remains is then tried, and if it throws, whatever is
                                    // left in the buffer is appended instead.
                                    builder.append(buffer.readUtf8()).append("\r\n");
                                    GzipSource gzipSource = new GzipSource(buffer);
                                    String aging = Okio.buffer(gzipSource).readUtf8();
                                    builder.append(aging).append("\r\n");
                                    break schedule;
                                } catch (Exception ignored) {
                                }
                                String aging = buffer.readUtf8();
                                builder.append(aging).append("\r\n");
                            }
                        }
                    }
                    builder.append("\r\n");
                }
            } else if (body != null) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                builder.append(buffer.readUtf8()).append("\r\n");
            }
            builder.append("\r\n");
            builder.append(response.headers());
            String json = BestKit.get().runSafely(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    ResponseBody responseBody = response.body();
                    String result;
                    if (responseBody != null) {
                        MediaType mediaType = responseBody.contentType();
                        // Bodies whose content type mentions octet-stream, image or video are
                        // replaced by a note naming the type.
                        if (mediaType != null && (
                                mediaType.toString().contains("octet-stream")
                                        || mediaType.toString().contains("image")
                                        || mediaType.toString().contains("video")
                        )) {
                            result = "The ResponseBody Content-Type is " + mediaType.toString();
                        } else {
                            BufferedSource source = responseBody.source();
                            // Buffers the whole body and reads a clone of that buffer, leaving the
                            // source's bytes unread so the caller can still consume the response
                            // body.
                            source.request(Long.MAX_VALUE);
                            result = source.buffer().clone().readUtf8();
                        }
                    } else {
                        result = "Response body is null";
                    }
                    return result;
                }
            }, "");
            // 格式化JSON
            if (BestKit.get().isNotNull(json) && json.length() < 40000) {
                json = BestKit.get().json().prettyJson(json);
            }
            builder.append("\r\n");
            builder.append(json);
            String u1 = request.url().toString();
            String u2 = request.url().encodedPath();
            String title = BestKit.get().time().format(new Date(), "HH:mm:ss") + "  " + u1.replace(u2, "");
            StringBuilder b = new StringBuilder();
            List<String> segments = request.url().pathSegments();
            // Path segments are listed in reverse with a trailing slash each: "/v1/users" becomes
            // "users/v1/".
            for (int i = segments.size() - 1; i >= 0; i--) {
                b.append(segments.get(i));
                b.append("/");
            }
            String url = b.toString();
            String subTitle = response.code() + "  " + url;
            // save is false, so HTTP logs exist only in the in-memory map and are not listed among
            // saved logs.
            LogView.show(BestKit.get().getContext(), title, subTitle, builder.toString(), false);
        } catch (Throwable ignored) {
        }
        return builder.toString();
    }


    public static void show(Throwable e) {
        if (BestKit.get().getContext() == null || !BestKit.get().logger().isLoggable() || e == null) {
            return;
        }
        try {
            BestKit kit = BestKit.get();
            Date date = new Date();
            // The title shows time and exception class; the subtitle shows device and app
            // versions, and the body adds the full date and the stack trace.
            String title = BestKit.get().time().format(date, "HH:mm:ss") + " " + e.getClass().getCanonicalName();
            String subTitle = "Android:" + kit.phone().getVersion() + "-" + kit.phone().getModel() + "  " +
                    kit.apk().getVersionName() + "-" + kit.apk().getVersionCode();
            StringBuilder stringBuilder = new StringBuilder(subTitle);
            stringBuilder.append("\n").append(kit.time().format(date, "yyyy-MM-dd HH:mm:ss"));
            stringBuilder.append("\n").append(kit.logger().getStackTrace(e));
            // Exceptions are the only logs saved to the cache, so they are the ones that can still
            // be read after the process restarts.
            show(BestKit.get().getContext(), title, subTitle, stringBuilder.toString(), true);
        } catch (Throwable ignored) {
        }
    }


    public static void show(String message) {
        if (BestKit.get().getContext() == null || !BestKit.get().logger().isLoggable() || BestKit.get().isEmpty(message)) {
            return;
        }
        try {
            BestKit kit = BestKit.get();
            Date date = new Date();
            String t = BestKit.get().time().format(date, "HH:mm:ss");
            String m = "Android:" + kit.phone().getVersion() + "-" + kit.phone().getModel() + "  " +
                    kit.apk().getVersionName() + "-" + kit.apk().getVersionCode();
            String title = t + " " + m;
            // The subtitle is at most the first 48 characters: a 100-character message shows
            // characters 0 to 47.
            String subTitle = message.substring(0, Math.min(48, message.length()));
            StringBuilder builder = new StringBuilder(m);
            builder.append("\n").append(kit.time().format(date, "yyyy-MM-dd HH:mm:ss"));
            builder.append("\n").append(message);
            show(BestKit.get().getContext(), title, subTitle, builder.toString(), false);
        } catch (Throwable ignored) {
        }
    }
}
