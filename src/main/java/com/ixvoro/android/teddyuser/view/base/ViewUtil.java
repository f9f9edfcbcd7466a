/*
 * Static helpers shared by the app's screens for status bar styling, keyboard control, resource
 * lookup through the Language resources, Glide image loading, toasts and loading dialogs, settings
 * and dial intents, input checks, time and amount formatting, drawable tinting and barcode
 * decoding from a bitmap. Most resource and toast helpers read the app context from AppManager, so
 * that manager must be set up before they are called. The parcel helpers map numeric or
 * two-character status codes to ExpressStatus entries and colors. They also validate bill codes
 * with check-digit sums, and open a receipt-tracking fragment for matching deep-link URIs. Nothing
 * here keeps per-call state.
 */
package com.ixvoro.android.teddyuser.view.base;

import android.Manifest.permission;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.bscan.core.decoder.BDecoder;
import com.ixvoro.android.bscan.core.decoder.DecodeResult;
import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.view.LoadingView;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.manager.Language;
import com.ixvoro.android.teddyuser.model.address.LocalDto;
import com.ixvoro.android.teddyuser.model.express.ExpressStatus;
import com.ixvoro.android.teddyuser.model.packageInfo.RecptTrackData;
import com.ixvoro.android.teddyuser.view.fragment.recptrack.RecptTrackFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.Result;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ViewUtil {
    /**
     * Ten or eleven digits and nothing else; used by checkMobilePhone.
     */
    private static final String MOBILE_PHONE = "^\\d{10,11}$";
    private static final String PHONE = "^\\d{9,11}$";
    /**
     * Joda-Time patterns used by formatTime and formatTimeWithoutYear, e.g. 5 March 2024 14:07
     * prints as 05-03-2024 14:07 or 05-03 14:07.
     */
    private static final String THAILAND_TIME_FORMAT = "dd-MM-yyyy HH:mm";
    private static final String THAILAND_TIME_WITHOUT_YEAR_FORMAT = "dd-MM HH:mm";

    public static BestKit getKit() {
        return BestKit.get();
    }

    /**
     * Order matters: setStatusBarColor resets system UI visibility to 0, so the light-status-bar
     * flag must be applied after it or it would be cleared.
     */
    public static void setStatusBarWhite(Activity activity) {
        setStatusBarColor(activity, Color.WHITE);
        setStatusBarTextColor(activity);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        try {
            // Window.setStatusBarColor exists only from API 21, so older devices keep their
            // default bar; any failure is swallowed.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
                // Clears every system UI visibility flag, including a light-status-bar flag set
                // earlier.
                window.getDecorView().setSystemUiVisibility(0);
            }
        } catch (Exception e) {
        }
    }

    private static void setStatusBarTextColor(Activity activity) {
        try {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23; it draws dark icons on a light bar,
            // and the fullscreen-layout flag lets content extend under the bar.
            if (Build.VERSION.SDK_INT >= 23) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Throwable e) {
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // Sets the window's soft input mode rather than hiding the keyboard through
        // InputMethodManager; a null activity is ignored.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        if (view == null || context == null) {
            return;
        }
        // Hides the keyboard for the window that owns the given view; nothing happens if the view
        // or context is null.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int dpToPx(float dp) {
        // applyDimension multiplies dp by the screen density and the int cast truncates, e.g. 25
        // dp at density 1.5 gives 37.5, returned as 37.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    public static Context getContext() {
        // App-wide context from AppManager; every helper below that calls getContext depends on
        // it.
        return AppManager.get().getContext();
    }


    public static void toast(int resId) {
        toast(getString(resId));
    }

    public static void toast(String message) {
        // Shows the message through the kit's toast helper with the app context, so no Activity is
        // needed.
        AppManager.get().kit().toast().show(getContext(), message);
    }

    public static int getColor(int id) {
        // Resources come from Language, so colors, strings and arrays follow the language the app
        // has selected rather than only the system locale.
        return Language.get().getResources().getColor(id);
    }

    public static String getString(int id) {
        return Language.get().getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return Language.get().getResources().getStringArray(id);
    }

    public static Drawable getDrawable(int id) {
        try {
            // Returns null instead of throwing when the id has no drawable; callers must handle
            // null.
            return Language.get().getResources().getDrawable(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void loadImage(String url, ImageView imageView) {
        // DiskCacheStrategy.ALL caches both the original download and the resized result.
        loadImage(url, new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL), imageView);
    }

    public static void loadImageWithHolder(String url, ImageView imageView) {
        // Same as loadImage but shows a loading icon while fetching and an error icon on failure.
        loadImage(url, new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_icon_loading)
                        .error(R.drawable.ic_icon_loaded_error),
                imageView);
    }

    public static void loadImage(String url, RequestOptions options, ImageView imageView) {
        // A null or empty URL returns at once, leaving whatever the ImageView already shows.
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            Glide.with(getContext())
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model,
                                                       Target<Bitmap> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            // Exceptions thrown while building the request are printed and not rethrown.
            e.printStackTrace();
        }
    }

    public static Bitmap getBitmap(String path) {
        // Returns null for an empty path, a missing file, or a decode failure; BitmapFactory
        // itself returns null for a file it cannot decode.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (file.exists()) {
            try {
                return BitmapFactory.decodeFile(file.getPath());
            } catch (Throwable e) {
                AppManager.log(e, path);
                return null;
            }
        }
        return null;
    }

    public static Drawable getDrawable(String path) {
        // Wraps the decoded file in a BitmapDrawable with the app's resources so density scaling
        // applies; null if getBitmap fails.
        Bitmap bitmap = getBitmap(path);
        if (null != bitmap) {
            return new BitmapDrawable(getContext().getResources(), bitmap);
        }
        return null;
    }

    public static Spanned fromHtml(String message) {
        // From API 24 the one-argument fromHtml is deprecated; FROM_HTML_MODE_LEGACY gives the
        // same block separation as the older call.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(message);
        }
    }

    public static boolean checkEditTextInvaild(EditText edt, int min) {
        // True means invalid: a null EditText or fewer than min characters, e.g. min 6 with 5
        // characters returns true.
        return !(edt != null && edt.getText().length() >= min);
    }

    public static boolean checkSelfPermission(Context context, String... permissions) {
        // Runtime permissions exist only from API 23, so older devices are treated as granted.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {
            for (String permission : permissions) {
                // Returns false on the first permission not granted; an empty list returns true.
                if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker
                        .PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean isOpenGps() {
        try {
            // Any failure, such as a missing location service, is printed and reported as GPS off.
            LocationManager locationManager = (LocationManager) getContext().getSystemService
                    (Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 跳转到GPS设置页面
     */
    public static void openGpsSetting(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, e.g. the
        // application context.
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Fall back to the main system Settings.
            try {
                // Reuses the same intent with the general settings action; a second failure is
                // ignored.
                intent.setAction(Settings.ACTION_SETTINGS);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 跳转到NFC设置页面
     */
    public static void openNFCSetting(Context context) {
        Intent intent = new Intent();
        // Same fallback pattern as openGpsSetting but for the NFC settings screen.
        intent.setAction(Settings.ACTION_NFC_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Fall back to the main system Settings.
            try {
                intent.setAction(Settings.ACTION_SETTINGS);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }


    public static SpannableStringBuilder addImageString(TextView textView, Drawable drawable, String text) {
        // The icon is a square 1.25 times the text size, e.g. 40 px text gives a 50 × 50 px image.
        int textSize = (int) (1.25 * textView.getTextSize());
        drawable.setBounds(0, 0, textSize, textSize);
        // Three spaces with the image span over only the middle one, so the icon has a space on
        // each side before the appended text.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("   ");
        spannableString.setSpan(new ImageSpan(drawable), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(text);
        return spannableString;
    }


    public static void showLoadingDialog(Activity activity, String msg) {
        showLoadingDialog(activity, msg, false);
    }

    public static void showLoadingDialog(Activity activity, String message,
                                         boolean canceledOnTouchOutside) {
        // Nothing is shown when the activity is null or the message is empty.
        if (null != activity && !TextUtils.isEmpty(message)) {
            LoadingView.show(activity, message, canceledOnTouchOutside);
        }
    }


    public static void dismissLoadingDialog() {
        // Hides whatever LoadingView is showing; no Activity is passed.
        LoadingView.hide();
    }

    public static <T extends ViewDataBinding> T inflate(Context context, int layoutId) {
        // Inflated with no parent and not attached; the caller adds binding.getRoot() to a view
        // tree itself.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
    }

    public static String format(int res, Object... args) {
        return format(getString(res), args);
    }

    public static String format(String pattern, Object... args) {
        // Formats with the locale held by Language, so digits and separators follow the app's
        // selected language.
        return String.format(Language.get().getLocale(), pattern, args);
    }

    /**
     * 用法:ViewUtil.startCountDown(tv, 4);
     */
    public static void startCountDown(final TextView view, int countdownSecond) {
        // Copied into a final local so the anonymous map function can read it.
        final int count = countdownSecond;
        // interval emits 0, 1, 2, … with the first tick at once; take(n + 1) and the map turn this
        // into n down to 0, e.g. 4 shows 4, 3, 2, 1, 0 over about four seconds before onComplete.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(countdownSecond + 1L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return count - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the subscribing thread before the first tick, so the view is
                        // disabled for the whole countdown.
                        view.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The counter string is formatted with the remaining seconds and read as
                        // HTML, so its markup can style the number.
                        String format = String.format(getString(R.string.verify_code_counter), aLong);
                        view.setText(Html.fromHtml(format));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Re-enables the view and restores the prompt text once 0 has been shown.
                        view.setEnabled(true);
                        view.setText(getString(R.string.get_verify_code));
                        view.requestLayout();
                    }
                });
    }

    /**
     * Maps numeric status codes to a name string, a color and a description string; each key after
     * 0x00 sets one more low bit (0x01, 0x03, 0x07 … 0x1FF). 0x02 is absent, and the entries from
     * 0x0F to 0x7F pass -1 as the third argument instead of a description resource.
     */
    private static SparseArray<ExpressStatus> statusMap = new SparseArray<ExpressStatus>() {
        {
            put(0x00, new ExpressStatus(R.string.status_0x00, R.color.c_FBADAC, R.string.desc_0x00));
            put(0x01, new ExpressStatus(R.string.status_0x01, R.color.c_35CD8F, R.string.desc_0x01));
            put(0x03, new ExpressStatus(R.string.status_0x03, R.color.c_FBADAC, R.string.desc_0x03));
            put(0x07, new ExpressStatus(R.string.status_0x07, R.color.c_35CD8F, R.string.desc_0x07));
            put(0x0F, new ExpressStatus(R.string.status_0x0F, R.color.c_7D68FF, -1));
            put(0x1F, new ExpressStatus(R.string.status_0x1F, R.color.c_00AFFF, -1));
            put(0x3F, new ExpressStatus(R.string.status_0x3F, R.color.c_FFBE31, -1));
            put(0x7F, new ExpressStatus(R.string.status_0x7F, R.color.c_0AC9B7, -1));
            put(0xFF, new ExpressStatus(R.string.status_0xFF, R.color.c_999999, R.string.desc_0xFF));
            put(0x1FF, new ExpressStatus(R.string.status_0x1FF, R.color.c_999999, R.string.desc_0x1FF));
        }
    };

    /**
     * Two-character status codes mapped onto the same ExpressStatus values as statusMap, e.g. "00"
     * gets the 0x01 entry and "04" the 0x1FF entry; the insertion order has no effect because
     * TreeMap sorts its keys.
     */
    private static TreeMap<String, ExpressStatus> newStatusMap = new TreeMap<String, ExpressStatus>() {
        {
            put("00", new ExpressStatus(R.string.status_0x01, R.color.c_35CD8F, R.string.desc_0x01));
            put("02", new ExpressStatus(R.string.status_0x03, R.color.c_FBADAC, R.string.desc_0x03));
            put("01", new ExpressStatus(R.string.status_0x07, R.color.c_35CD8F, R.string.desc_0x07));
            put("03", new ExpressStatus(R.string.status_0x0F, R.color.c_7D68FF, -1));
            put("20", new ExpressStatus(R.string.status_0x1F, R.color.c_00AFFF, -1));
            put("16", new ExpressStatus(R.string.status_0x3F, R.color.c_FFBE31, -1));
            put("06", new ExpressStatus(R.string.status_0x7F, R.color.c_0AC9B7, -1));
            put("09", new ExpressStatus(R.string.status_0xFF, R.color.c_999999, R.string.desc_0xFF));
            put("04", new ExpressStatus(R.string.status_0x1FF, R.color.c_999999, R.string.desc_0x1FF));
        }
    };

    /**
     * 快件状态值映射
     *
     * @param status 服务接口返回的状态值
     */
    public static ExpressStatus getExpressStatus(int status) {
        // SparseArray.get returns null for codes not in the table, e.g. 2 or 5.
        return statusMap.get(status);
    }

    /**
     * 新快件状态值映射
     */
    public static ExpressStatus getExpressNewStatus(String status) {
        // Returns null for an unknown code; TreeMap with natural ordering throws
        // NullPointerException for a null key.
        return newStatusMap.get(status);
    }

    public static void addLongClickClipboard(TextView view, String text) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false when nothing is copied leaves the long press unconsumed, so
                // other handlers still see it.
                if (!TextUtils.isEmpty(text) && getKit().phone().copyText(getContext(), text)) {
                    toast(R.string.copy_success);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public static void copyToClipboard(String text)  {
        // From API 33 the system shows its own confirmation when content is copied, so the toast
        // appears only on older versions.
        if (getKit().phone().copyText(getContext(), text) && Build.VERSION.SDK_INT < 33) {
            toast(R.string.copy_success);
        }
    }

    public static void gotoDial(String phone) {
        try {
            // A null or empty number gives a bare tel: URI, which opens the dialer with nothing
            // filled in.
            phone = TextUtils.isEmpty(phone) ? "" : phone;
            // ACTION_DIAL only opens the dialer with the number; it does not place the call and
            // needs no permission.
            final Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.get().getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void gotoEmail(String email) {
        try {
            email = TextUtils.isEmpty(email) ? "" : email;
            // SENDTO with a mailto URI targets email apps only; failures such as no handler are
            // printed.
            final Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + email));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.get().getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean checkEmail(String email) {
        if (TextUtils.isEmpty(email))
            return false;
        // The only check is the presence of an @, e.g. "a@" passes.
        return email.contains("@");
    }

    /**
     * Exact, case-sensitive domain keys mapped to webmail URLs; any other domain falls back to the
     * generic form in getEmailWebUrl.
     */
    public static final Map<String, String> emailMap = new HashMap<String, String>() {
        {
            put("gmail.com", "https://mail.google.com");
            put("139.com", "https://mail.10086.cn");
            put("hotmail.com", "https://www.hotmail.com");
            put("foxmail.com", "https://www.foxmail.com");
            put("outlook.com", "https://www.outlook.com");
        }
    };

    public static String getEmailWebUrl(String email) {
        if (!checkEmail(email))
            return "";
        // The -1 limit keeps trailing empty parts, so "user@" gives an empty domain and returns
        // ""; with several @ signs only the text between the first and second is used, e.g.
        // "a@b@c" gives "b".
        String domain = email.split("@", -1)[1];
        if (domain.isEmpty())
            return "";
        String url = emailMap.get(domain);

        // Unknown domains get an https URL whose host is the domain with a "mail." prefix.
        return url != null ? url : "https://mail." + domain;
    }

    /**
     * 验证手机号码
     */
    public static boolean checkMobilePhone(String phone) {
        if (TextUtils.isEmpty(phone))
            return false;
        return phone.matches(MOBILE_PHONE);
    }

    /**
     * 检测用户名
     */
    public static boolean checkUserName(String userName) {
        // 5 to 20 characters and not all digits, e.g. "12345" fails and "user1" passes; a null
        // name throws because length() is called directly.
        return userName.length() >= 5 && userName.length() <= 20 && !userName.matches("[0-9]*");
    }

    /**
     * 验证密码
     */
    public static boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password))
            return false;
        // At least six ASCII letters or digits only, and neither all digits nor all letters, e.g.
        // "abc123" passes while "abcdef", "123456" and "abc_12" fail.
        String pszFormat = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,}$";
        return password.matches(pszFormat);
    }

    public static String formatTimeWithoutYear(DateTime dateTime) {
        return formatTime(dateTime, THAILAND_TIME_WITHOUT_YEAR_FORMAT);
    }

    public static String formatTime(DateTime dateTime) {
        return formatTime(dateTime, THAILAND_TIME_FORMAT);
    }

    public static String formatTime(DateTime dateTime, String format) {
        String result = "";
        // A null time or one at epoch millisecond 0 is treated as unset and yields an empty
        // string.
        if (dateTime == null || dateTime.getMillis() == 0) return result;
        // Printed in the device's default time zone, whatever zone the DateTime carries.
        DateTimeFormatter fmt = DateTimeFormat.forPattern(format).withZone(DateTimeZone.getDefault());
        result = fmt.print(dateTime);
        return result;
    }

    public static Drawable tintDrawable(Drawable drawable, int tint) {
        // Tinting is done on a separate mutated copy, so other drawables loaded from the same
        // resource keep their look.
        Drawable wrappedDrawable = getCanTintDrawable(drawable);
        DrawableCompat.setTint(wrappedDrawable, tint);
        return wrappedDrawable;
    }

    public static Drawable tintListDrawable(Drawable drawable, int tint) {
        // ColorStateList.valueOf applies the single color in every state.
        return tintListDrawable(drawable, ColorStateList.valueOf(tint));
    }

    public static Drawable tintListDrawable(Drawable drawable, ColorStateList tint) {
        Drawable wrappedDrawable = getCanTintDrawable(drawable);
        DrawableCompat.setTintList(wrappedDrawable, tint);
        return wrappedDrawable;
    }

    private static Drawable getCanTintDrawable(Drawable drawable) {
        // newDrawable makes a fresh instance from the shared constant state; without a constant
        // state the given drawable itself is wrapped and mutated.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState != null) drawable = constantState.newDrawable();
        // mutate gives the wrapper its own state so the tint does not spread to drawables that
        // share it.
        return DrawableCompat.wrap(drawable).mutate();
    }

    /**
     * 图片对象decode2条形码，二维码。
     */
    public static Result decode(Bitmap bP) {
        try {
            // Builds one grayscale byte per pixel in row-major order, the form BDecoder.decode
            // takes with the width and height.
            int w = bP.getWidth();
            int h = bP.getHeight();
            int[] pixels = new int[w * h];

            bP.getPixels(pixels, 0, w, 0, 0, w, h);

            byte[] data = new byte[w * h];
            for (int i = 0; i < w * h; i++) {
                int color = pixels[i];
                // (color >> 7) & 0x1FE equals twice the green channel, so green counts double and
                // dividing by 4 keeps the result within 0–255, e.g. white gives (255 + 510 + 255)
                // / 4 = 255.
                int r = (color >> 16) & 0xff;
                int g = (color >> 7) & 0x1FE;
                int b = color & 0xff;
                data[i] = (byte) ((r + g + b) / 4);
            }

            BDecoder bd = new BDecoder();

            DecodeResult decodeResult = bd.decode(data, w, h);
            // A null result means no code was found; any error, including running out of memory
            // for the pixel arrays, is logged and also gives null.
            if ((decodeResult == null) || (decodeResult.result == null)) {
                return null;
            }
            return (Result) decodeResult.result;

        } catch (Throwable e) {
            AppManager.log(e);
            return null;
        }
    }

    public static boolean checkBillCode(String billCode) {
        // A code passes if its check digit validates or, failing that, if it is simply 10 to 16
        // characters long, so a 14-character code with a wrong check digit is still accepted.
        return !TextUtils.isEmpty(billCode)
                && (isBillCode(billCode) || (billCode.length() >= 10 && billCode.length() <= 16));
    }


    /**
     * 检查运单号
     */
    public static boolean isBillCode(String billCode) {
        if (TextUtils.isEmpty(billCode)) {
            return false;
        }
        int len = billCode.length();
        // Only these three shapes are checked: 14 characters with one of two prefix sets, each
        // using its own key, or 16 characters starting with "56"; anything else returns false.
        if (len == 14 && (billCode.startsWith("6601") || billCode.startsWith("6685"))) {
            return checkBillCode(billCode, KEY_6601);
        } else if (len == 14 && billCode.startsWith("6680")) {
            return checkBillCode(billCode, KEY_6680);
        } else if (len == 16 && billCode.startsWith("56")) {
            // For 16-character codes the check digit sits at index 7; it is cut out and passed
            // separately, leaving the other 15 characters, e.g. "5612345X12345678" yields
            // "561234512345678" and "X".
            return checkCode(billCode.substring(0, len - 9) +
                    billCode.substring(len - 8), billCode.substring(len - 9, len - 8));
        }
        return false;
    }

    private static boolean checkBillCode(String billCode, String key) {
        // The character at index 7 is the check digit; the other characters plus the key form the
        // string that is summed.
        String checkCode = billCode.substring(7, 8);
        String code = billCode.substring(0, 7) + billCode.substring(8);
        String val = code + key;
        byte[] bytes = val.getBytes();
        int[] ids = new int[bytes.length];
        int sumFF = 0;
        for (int j = 0; j < bytes.length; j++) {
            // Walks the bytes from the last one backward, using each byte's value minus 48 (the
            // digit value for '0'–'9'); positions 0, 2, 4 … from the end are doubled, and 9 is
            // subtracted when the double is 10 or more, e.g. 7 becomes 14 − 9 = 5.
            int Asc = bytes[bytes.length - 1 - j] - 48;
            ids[j] = Asc;
            if (j % 2 == 0) {
                if (Asc * 2 >= 10) {
                    Asc = Asc * 2 - 9;
                } else
                    Asc = Asc * 2;
            }
            sumFF = sumFF + Asc;
        }
        // The expected digit is (10 − sum mod 10) mod 10, e.g. a sum of 37 expects "3" and a sum
        // of 40 expects "0".
        int F = 10 - sumFF % 10;
        return TextUtils.equals(checkCode, (F % 10) + "");
    }

    private static boolean checkCode(String billCode, String checkKey) {
        boolean isErrorCode;
        // The check digit is appended at the end so the sum below covers it, as a standard Luhn
        // check does.
        billCode = billCode + checkKey.substring(0, 1);
        int len = billCode.length();
        int parity = 0;
        int sum = 0;
        for (int i = len - 1; i >= 0; i--) {
            // Every character must be a digit; any other character makes Integer.valueOf throw
            // NumberFormatException, which this method does not catch.
            int key = Integer.valueOf(billCode.substring(i, i + 1));
            // Counting from the rightmost digit, which is not doubled, every second digit is
            // doubled and reduced by 9 when above 9, e.g. "18" gives 8 + 2 = 10.
            if ((parity % 2) != 0) {
                key = (key * 2);
                if (key > 9) {
                    key = (key - 9);
                }
            }
            parity++;
            sum += key;
        }
        // Returns true when the weighted sum is a multiple of ten, i.e. when the code is valid
        // despite the variable's name; "18" returns true.
        if ((sum % 10) == 0) {
            isErrorCode = true;
        } else {
            isErrorCode = false;
        }
        return isErrorCode;
    }

    /**
     * Key strings appended to the code before summing in checkBillCode(String, String); isBillCode
     * picks one by the code's prefix.
     */
    private static final String KEY_6680 = "80_iK&6aD(8aE%5wY*6gQ&7cK?2aB?2nF)4wA(1y";
    private static final String KEY_6601 = "01_gV@2nI&5zO?7fW#8fY(4pJ(6pM@7aC%9dJ$8r";

    public static boolean checkPasswordEt(EditText editText, TextInputLayout textInputLayout) {
        String password = editText.getText().toString();
        // Length is checked first, so a short password only reports the length message even if its
        // content is also rejected.
        if (password.length() < 6) {
            textInputLayout.setError(ViewUtil.getString(R.string.length_check));
            return false;
        }
        if (password.matches("[a-zA-z]*") || password.matches("[0-9]*")) {
            textInputLayout.setError(ViewUtil.getString(R.string.password_invalid));
            return false;
        }
        // An empty error string clears the message left by an earlier failed check.
        textInputLayout.setError("");
        return true;
    }

    public static void callPhone(Context context, String phone) {
        // With CALL_PHONE granted the call is placed at once; otherwise ACTION_DIAL only opens the
        // dialer. Below API 23 checkSelfPermission always reports granted.
        if (checkSelfPermission(context, permission.CALL_PHONE)) {
            try {
                // nonNull turns a null number into "", giving a bare tel: URI instead of
                // "tel:null".
                Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + nonNull(phone)));
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            } catch (Exception ex) {
                AppManager.log(ex);
            }
        } else {
            try {
                Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nonNull(phone)));
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            } catch (Exception ex) {
                AppManager.log(ex);
            }
        }
    }

    public static String nonNull(String str) {
        return str == null ? "" : str;
    }


    /**
     * string转double
     *
     * @return double
     */
    public static double toDouble(String s) {
        try {
            // Unparseable text such as "" or "abc" returns 0.0, so callers cannot tell it from a
            // real zero.
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * 根据状态码设置状态颜色
     */
    public static int getStateColor(Context context, int status) {
        int color = 0;
        Resources resources = context.getResources();
        // Cases are the decimal forms of the statusMap keys (15 = 0x0F, 31 = 0x1F …); 255 and 511
        // use a different grey from statusMap, and any other code falls back to the green used for
        // 1 and 7.
        switch (status) {
            case 0:
            case 3:
                color = resources.getColor(R.color.c_FBADAC);
                break;
            case 7:
            case 1:
                color = resources.getColor(R.color.c_35CD8F);
                break;
            case 15:
                color = resources.getColor(R.color.c_7D68FF);
                break;
            case 31:
                color = resources.getColor(R.color.c_00AFFF);
                break;
            case 63:
                color = resources.getColor(R.color.c_FFBE31);
                break;
            case 127:
                color = resources.getColor(R.color.c_0AC9B7);
                break;
            case 255:
                color = resources.getColor(R.color.c_D2CECE);
                break;
            case 511:
                color = resources.getColor(R.color.c_D2CECE);
                break;
            default:
                color = resources.getColor(R.color.c_35CD8F);
        }
        return color;
    }

    //格式化金额
    public static Float formatAmountNumber(double number) {
        float amount;
        DecimalFormat df = new DecimalFormat();
        try {
            // Rounds to two decimals with DecimalFormat's default HALF_EVEN mode, e.g. 3.14159
            // becomes "3.14" and 0.125 becomes "0.12", then parses the text back to a Float.
            String formatted = new DecimalFormat("0.00").format(number);
            // Both formatters use the default locale's symbols, so the separator written by the
            // first is the one the second expects; a parse failure gives 0.
            Number n = df.parse(formatted);
            amount = n.floatValue();
        } catch (ParseException e) {
            amount = 0;
            e.printStackTrace();
        }
        return amount;
    }

    public static String formatAmount(double amount) {
        // Drops trailing zeros up to two decimals, e.g. 5.0 gives "5" and 3.10 gives "3.1".
        return new DecimalFormat("0.##").format(amount);
    }

    public static boolean matchUri(Context context, Uri uri) {
        // The dev build accepts the test host over http and other builds the production host over
        // https; only the path "/scaninvoice" is handled, and every other URI returns false so the
        // caller can deal with it.
        if (Config.isDev()) {
            if (uri.getScheme() != null && uri.getScheme().equals("http")
                    && uri.getHost() != null && uri.getHost().equals("webtest.parcel.example")) {
                if (uri.getPath() != null) {
                    switch (uri.getPath()) {
                        case "/scaninvoice":
                            startRecptTrackFragment(uri);
                            return true;
                    }
                }
            }
        } else {
            if (uri.getScheme() != null && uri.getScheme().equals("https")
                    && uri.getHost() != null && uri.getHost().equals("www.parcel.example")) {
                if (uri.getPath() != null) {
                    switch (uri.getPath()) {
                        case "/scaninvoice":
                            startRecptTrackFragment(uri);
                            return true;
                    }
                }
            }
        }
        return false;
    }

    private static void startRecptTrackFragment(Uri uri) {
        RecptTrackData recptTrackData = new RecptTrackData();
        // Reads the invoice and receipt numbers from the BI and BR query parameters; a missing
        // parameter leaves the field null.
        String invoiceNum = uri.getQueryParameter("BI");
        String recptNum = uri.getQueryParameter("BR");
        recptTrackData.invoiceNum = invoiceNum;
        recptTrackData.recptNum = recptNum;
        // Shown with the app context from getContext rather than the context passed to matchUri.
        new RecptTrackFragment().setData(recptTrackData).show(getContext());
    }

    /**
     * @param tmp        金额
     * @param isShowBold 是否加粗前面金额
     */
    public static SpannableString getTHBFormat(String tmp, boolean isShowBold) {
        // Spans start at tmp.length(), so the "/THB" suffix alone is grey and 11 dp; bold, when
        // requested, covers only the amount, e.g. "120" gives a bold "120" followed by a small
        // grey "/THB".
        SpannableString spannableString = new SpannableString(tmp + "/THB");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8E8989")), tmp.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), tmp.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isShowBold) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static boolean checkLocalDto(List<LocalDto> localDtoList) {
        // True as soon as one entry reports available; a null or empty list gives false.
        if (localDtoList == null) return false;
        for (LocalDto localDto : localDtoList) {
            if (localDto.isAvailable()) return true;
        }
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        // 25 dp is the fallback when the system has no status_bar_height dimension; the system
        // value replaces it when present.
        int result = dpToPx(25);
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void addMaxLengthLimit(EditText et, int maxLength, int remind) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field directly rather than the callback's CharSequence, since setText
                // below changes it.
                Editable editable = et.getText();
                int len = editable.length();
                // setText triggers this listener again, but the new text is exactly maxLength
                // long, so the second call does nothing and there is no loop.
                if (len > maxLength) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLength);
                    et.setText(newStr);
                    editable = et.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        // The cursor is clamped to the new end, e.g. with maxLength 10 a paste
                        // that leaves 14 characters and the cursor at 14 is cut to 10 with the
                        // cursor at 10.
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                    // The remind resource is shown each time input is cut.
                    Toast.makeText(AppManager.get().getContext(), getString(remind), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            // Null arguments throw at once rather than failing inside FileProvider or Uri.
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.ixvoro.android.teddyuser.BestProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static void googleMapMove(GoogleMap googleMap, CameraUpdate cameraUpdate) {
        try {
            // Any exception from moveCamera is logged through AppManager instead of being thrown
            // to the caller.
            googleMap.moveCamera(cameraUpdate);
        } catch (Exception e) {
            AppManager.get().logException(e);
        }
    }


    public static void requestFocus(EditText v) {
        v.requestFocus();
        v.findFocus();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even when the focus did not come from a user tap.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }


    /**
     * 检查google服务
     */
    public static void checkGoogleService(Activity activity) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS, such as services missing or out of date, gets a generic
        // toast; the code is logged in every case.
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        Log.e("checkGoogleService", result + " ");
        if (result != ConnectionResult.SUCCESS) {
            ViewUtil.toast("google service unavailable");
        }
    }

    public static String getPattern() {
        // Date-only form of THAILAND_TIME_FORMAT.
        return "dd-MM-yyyy";
    }

}
