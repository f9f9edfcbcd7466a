/*
 * Checks for and downloads a newer app release in the background, reporting each step to one
 * listener on the main thread. checkUpdate asks the server at apiUrl, stores the answer in appInfo
 * and forces it when the installed version is below miniVersion; startDownload, isAppDownloaded
 * and getApkUri all work on the file named after that stored release, so they need a successful
 * check first. Both tasks run on one single-thread executor, and a volatile flag per task stops a
 * second start while one is running. The setters return the instance for chaining.
 */
package com.ixvoro.android.appupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.view.BestProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Checks the update server for a newer release of this app, downloads its package file with
 * progress and gives the file's uri for the installer. One shared instance ({@link #get()}); the
 * listener's callbacks run on the main thread.
 */
public class AppUpdate {

    private static final String TAG = "AppUpdate";
    /**
     * Module code passed to the listener's failure callbacks.
     */
    public static final String MODULE_CODE = "appupdate";
    /**
     * Path of the version check below the api url.
     */
    private static final String CHECK_PATH = "appupdate/version";

    private static final AppUpdate INSTANCE = new AppUpdate();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * One thread runs every check and download in order, so a download queued behind a check waits
     * for it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean log;
    private int miniVersion;
    private String apiUrl;
    private String siteCode;
    private AppUpdateListener listener;
    private volatile AppInfo appInfo;
    private volatile boolean updateChecking;
    private volatile boolean downloading;

    public static AppUpdate get() {
        return INSTANCE;
    }

    public AppUpdate setLog(boolean log) {
        this.log = log;
        return this;
    }

    /**
     * Installed versions below this code must update: the release found is then forced.
     */
    public AppUpdate setMiniVersion(int miniVersion) {
        this.miniVersion = miniVersion;
        return this;
    }

    public AppUpdate setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
        return this;
    }

    /**
     * Who asks (sent with the check), e.g. the user id; may be null.
     */
    public AppUpdate setSiteCode(String siteCode) {
        this.siteCode = siteCode;
        return this;
    }

    public AppUpdate setAppUpdateListener(AppUpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public boolean isUpdateChecking() {
        return updateChecking;
    }

    public boolean isDownloading() {
        return downloading;
    }

    private Context context() {
        return BestKit.get().getContext();
    }

    private int installedVersion() {
        return BestKit.get().apk().getVersionCode(context());
    }

    /**
     * Asks the update server for the newest release; answers through onCheckStart, then
     * onCheckSuccess or onCheckFail. A check already running is not started twice.
     */
    public void checkUpdate() {
        // Test and set under the lock so two callers can't both start a check; the worker clears
        // the volatile flag without the lock.
        synchronized (this) {
            if (updateChecking) {
                return;
            }
            updateChecking = true;
        }
        // post drops the call when no listener is set at the moment it runs.
        post(() -> listener.onCheckStart());
        final String base = apiUrl;
        executor.execute(() -> {
            try {
                int installed = installedVersion();
                HttpUrl url = HttpUrl.get(base).newBuilder(CHECK_PATH)
                        .addQueryParameter("appId", context().getPackageName())
                        .addQueryParameter("versionCode", String.valueOf(installed))
                        .addQueryParameter("siteCode", siteCode == null ? "" : siteCode)
                        .build();
                log("check", url);
                AppInfo info;
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    info = new Gson().fromJson(body.string(), AppInfo.class);
                }
                // Gson returns null for an empty body, which is reported as a failure.
                if (info == null) {
                    throw new IOException("empty answer");
                }
                // Example: installed 12 with miniVersion 15 forces the release whatever the server
                // said; the default miniVersion 0 never forces.
                if (installed < miniVersion) {
                    info.forceUpdate = true;
                }
                appInfo = info;
                // Only a strictly higher code counts as new; an equal code gives
                // onCheckSuccess(false), yet appInfo is still replaced.
                final boolean newVersion = info.versionCode > installed;
                log("found", info.versionCode, "installed", installed, "force", info.forceUpdate);
                // The flag is cleared before the callback is posted so the listener may start
                // another check from it.
                updateChecking = false;
                post(() -> listener.onCheckSuccess(newVersion));
            } catch (final Exception e) {
                log("check failed", e);
                updateChecking = false;
                post(() -> listener.onCheckFail(MODULE_CODE, e));
            }
        });
    }

    /**
     * The package file of the release found, in the app's cache.
     */
    private File apkFile() {
        // Example: package com.example.app with versionCode 42 gives update/com.example.app-42.apk
        // in the cache; with no release known the name ends in -0.apk. The name is returned
        // whether or not the file exists.
        AppInfo info = appInfo;
        File dir = new File(context().getCacheDir(), "update");
        return new File(dir, context().getPackageName() + "-" + (info == null ? 0 : info.versionCode) + ".apk");
    }

    /**
     * True when the package file of the release found is already complete on disk. Reads the
     * file: call it off the main thread.
     */
    public boolean isAppDownloaded() {
        AppInfo info = appInfo;
        if (info == null) {
            return false;
        }
        File file = apkFile();
        // The size is compared only when the server gave one above 0. An empty or missing md5
        // skips the hash; otherwise the comparison ignores case because md5 returns lower-case
        // hex.
        if (!file.isFile() || (info.size > 0 && file.length() != info.size)) {
            return false;
        }
        try {
            return info.md5 == null || info.md5.isEmpty() || info.md5.equalsIgnoreCase(md5(file));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Downloads the package file of the release found; answers through onDownloadStart,
     * onDownloadProgress, then onDownloadSuccess or onDownloadFail.
     */
    public void startDownload() {
        // The release is captured before the lock, so the download uses the one known at call
        // time.
        final AppInfo info = appInfo;
        synchronized (this) {
            if (downloading) {
                return;
            }
            downloading = true;
        }
        post(() -> listener.onDownloadStart());
        executor.execute(() -> {
            File file = apkFile();
            File part = new File(file.getPath() + ".part");
            try {
                // Without a prior successful check this ends in onDownloadFail before any request.
                if (info == null || info.url == null) {
                    throw new IOException("no release to download");
                }
                file.getParentFile().mkdirs();
                log("download", info.url);
                try (Response response = client.newCall(new Request.Builder().url(info.url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // When the server sends no length (-1) the size from the release is used; with
                    // neither, no progress is posted.
                    long total = body.contentLength() > 0 ? body.contentLength() : info.size;
                    long done = 0;
                    long shown = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // Progress is posted only when the whole percent changes, not per
                                // 8 KB chunk: 2,600,000 of 5,000,000 bytes gives 52.
                                final long progress = done * 100 / total;
                                if (progress != shown) {
                                    shown = progress;
                                    post(() -> listener.onDownloadProgress(progress));
                                }
                            }
                        }
                    }
                }
                // The body goes to a .part file and is renamed only once complete, so a broken
                // download never has the final name that isAppDownloaded checks.
                if (file.exists()) {
                    file.delete();
                }
                if (!part.renameTo(file)) {
                    throw new IOException("cannot keep " + file);
                }
                // Verifies size and hash against appInfo as it is now; a mismatch deletes the file
                // and fails.
                if (!isAppDownloaded()) {
                    file.delete();
                    throw new IOException("the downloaded file is incomplete");
                }
                downloading = false;
                post(() -> listener.onDownloadSuccess());
            } catch (final Exception e) {
                // Removes the partial file; a final file from an earlier success survives a
                // failure that happened before the rename.
                part.delete();
                log("download failed", e);
                downloading = false;
                post(() -> listener.onDownloadFail(MODULE_CODE, e));
            }
        });
    }

    /**
     * The downloaded package file as a uri the installer may read (through the app's file
     * provider).
     */
    public Uri getApkUri() {
        return BestProvider.getUriFile(context(), apkFile());
    }

    private void post(Runnable r) {
        // The listener is read on the main thread when the callback runs, so clearing it drops
        // callbacks still queued.
        handler.post(() -> {
            if (listener != null) {
                r.run();
            }
        });
    }

    /**
     * Joins the values with spaces and logs at debug level, only after setLog(true).
     */
    private void log(Object... texts) {
        if (!log) {
            return;
        }
        StringBuilder b = new StringBuilder();
        for (Object t : texts) {
            b.append(t).append(' ');
        }
        Log.d(TAG, b.toString());
    }

    /**
     * Hashes in 8 KB chunks and returns 32 lower-case hex digits.
     */
    private static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                digest.update(buf, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
