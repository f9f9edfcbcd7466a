/*
 * Collects view, window and system-UI helpers for Android screens: unit conversion, resource
 * lookup, soft keyboard control, spans, padding and sizing, action bar and status bar styling,
 * compound drawables, permission requests, dialog and WebView setup, and decor-view child
 * management. Most methods take a View, Activity or Context and act on it at once, and many wrap
 * their work in runSafely or a try/catch that hands failures to log, so they return a fallback
 * instead of throwing. The one piece of shared state is a weak map from decor views to the
 * status-bar layout listener installed last. Overloads without a Context fall back to getContext
 * from the base class.
 */
package com.ixvoro.android.kit.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.R;
import com.ixvoro.android.kit.view.LoadingView;
import com.ixvoro.android.kit.view.widget.LinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public class ViewKit extends BestKit {

    /**
     * Maps each window's decor view to the status-bar listener last registered on it, so a repeat
     * call to setStatusBarBackground can unregister the old listener before adding a new one.
     * Because the map has weak keys, an entry goes away once its decor view is collected, and the
     * weak value leaves the listener reachable only through the observer it is registered with.
     */
    private final Map<View, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>> statusBarListeners =
            new WeakHashMap<>();

    /**
     * Package-private, so instances can only be created from inside this package.
     */
    ViewKit() {
        super();
    }

    /**
     * Gives every non-null view in the list the same listener; null entries are skipped, but a
     * null list throws.
     */
    public void setOnClickListener(List<? extends View> views, View.OnClickListener listener) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void setOnLongClickListener(List<? extends View> views, View.OnLongClickListener listener) {
        for (View view : views) {
            if (view != null) {
                view.setOnLongClickListener(listener);
            }
        }
    }

    /**
     * Converts a pixel value to dp using the default context.
     */
    public float pxdp(float pxValue) {
        return pxdp(getContext(), pxValue);
    }

    /**
     * Divides by display density and rounds to the nearest whole number; for example, 45 px at
     * density 2.0 is 22.5 and rounds to 23. Negative values are returned as given, so layout
     * constants such as -1 pass through unchanged.
     */
    public float pxdp(Context context, float pxValue) {
        context = requireContext(context);

        float scale = context.getResources().getDisplayMetrics().density;
        if (pxValue < 0) {
            return pxValue;
        }

        return Math.round(pxValue / scale);
    }

    /**
     * Truncates the already rounded result of dppx to an int.
     */
    public int dp(float dpValue) {
        return (int) dppx(dpValue);
    }

    public float dppx(float dpValue) {
        return dppx(getContext(), dpValue);
    }

    /**
     * Multiplies by display density and rounds; for example, 10 dp at density 2.75 is 27.5 and
     * rounds to 28. Negative inputs are returned as given, so constants like MATCH_PARENT and
     * WRAP_CONTENT survive the conversion.
     */
    public float dppx(Context context, float dpValue) {
        context = requireContext(context);

        float scale = context.getResources().getDisplayMetrics().density;
        if (dpValue < 0) {
            return dpValue;
        }

        return Math.round(dpValue * scale);
    }

    public float sppx(float spValue) {
        return sppx(getContext(), spValue);
    }

    /**
     * Scales by scaledDensity, which includes the user's font size setting. Unlike dppx, the
     * result is not rounded and negative values are scaled too.
     */
    public float sppx(Context context, float spValue) {
        context = requireContext(context);

        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;

        return spValue * fontScale;
    }

    public int getColor(int colorResId) {
        return getColor(getContext(), colorResId);
    }

    /**
     * Any failure, such as an unknown resource id, is logged and Color.WHITE is returned in place
     * of the resource color.
     */
    public int getColor(Context context, int colorResId) {
        try {
            context = requireContext(context);
            return ContextCompat.getColor(context, colorResId);
        } catch (Exception e) {
            log(e);
        }

        return Color.WHITE;
    }

    public String getString(int resId) {
        return getString(getContext(), resId);
    }

    /**
     * A resource id of 0 returns an empty string without touching resources; any other id not
     * found makes getString throw.
     */
    public String getString(Context context, int resId) {
        if (resId == 0) {
            return "";
        }

        context = requireContext(context);
        return context.getResources().getString(resId);
    }

    /**
     * Copies the view's trimmed text through phone().copyText. It returns false for a null view or
     * for text that is empty once trimmed, such as whitespace only.
     */
    public boolean copyTextView(TextView textView) {
        if (isNull(textView)) {
            return false;
        }

        Context context = textView.getContext();
        String text = textView.getText().toString().trim();
        if (isNotEmpty(text)) {
            phone().copyText(context, text);
            return true;
        }

        return false;
    }

    public InputMethodManager inputMethodManager(Context context) {
        context = requireContext(context);
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Toggles the input method and then sets the window's soft input mode to always visible, so
     * the keyboard is also requested when the window gains focus later. Both steps run inside
     * runSafely, so a null activity does not throw here.
     */
    public void showSoftKeyboard(final Activity activity) {
        runSafely(new Callable() {
            @Override
            public Object call() {
                inputMethodManager(activity).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                activity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                return null;
            }
        });
    }

    /**
     * Only changes the window's soft input mode; it does not ask the input method manager to close
     * a keyboard that is already showing.
     */
    public void hideSoftKeyboard(Activity activity) {
        if (isNull(activity)) {
            return;
        }

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Focus and the show request are posted with a 50 ms delay, so they run on the view's UI
     * thread after work already queued there. The view is made focusable in touch mode first,
     * since requestFocus fails on a view that cannot take focus.
     */
    public void showSoftKeyboard(EditText editText) {
        if (isNull(editText)) {
            return;
        }

        if (isNull(editText.getContext())) {
            return;
        }

        final EditText fEditText = editText;
        fEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                runSafely(new Callable() {
                    @Override
                    public Object call() {
                        fEditText.setFocusable(true);
                        fEditText.setFocusableInTouchMode(true);
                        fEditText.requestFocus();
                        inputMethodManager(fEditText.getContext()).showSoftInput(
                                fEditText, InputMethodManager.SHOW_IMPLICIT);

                        return null;
                    }
                });
            }
        }, 50);
    }

    /**
     * Hides through the view's window token, so the view must be attached to a window; failures
     * are logged rather than thrown.
     */
    public void hideSoftKeyboard(EditText editText) {
        if (isNull(editText)) {
            return;
        }

        if (isNull(editText.getContext())) {
            return;
        }

        try {
            inputMethodManager(editText.getContext()).hideSoftInputFromWindow(
                    editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            log(e);
        }
    }

    public SpannableStringBuilder appendTextColor(String text, int colorId) {
        return appendTextColor(new SpannableStringBuilder(), text, colorId);
    }

    /**
     * The int is used as the color value itself, not resolved as a resource. The span covers only
     * the newly appended text; for example, appending "cd" to "ab" spans 2 to 4. Its end is
     * inclusive, so text appended later at that end also falls inside it.
     */
    public SpannableStringBuilder appendTextColor(SpannableStringBuilder builder, String text, int colorId) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(colorId), start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }

    public SpannableStringBuilder appendTextSize(String text, int size) {
        return appendTextSize(new SpannableStringBuilder(), text, size);
    }

    /**
     * Same range logic as appendTextColor. AbsoluteSizeSpan with one argument treats size as
     * pixels.
     */
    public SpannableStringBuilder appendTextSize(SpannableStringBuilder builder, String text, int size) {
        int posCurrent = builder.length();
        builder.append(text);
        int posNext = builder.length();
        builder.setSpan(new AbsoluteSizeSpan(size), posCurrent, posNext,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }

    /**
     * Tests the FLAG_FULLSCREEN bit in the window attributes. Any exception, such as a null
     * activity, is logged and reported as not fullscreen.
     */
    public boolean isFullScreen(Activity activity) {
        try {
            return (activity.getWindow().getAttributes().flags &
                    WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        } catch (Exception e) {
            log(e);
        }

        return false;
    }

    /**
     * setFlags with the same value as flag and mask sets just that bit and leaves the other window
     * flags as they are.
     */
    public void fullscreen(Activity activity) {
        if (activity == null) {
            return;
        }

        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void cancelFullscreen(Activity activity) {
        if (activity == null) {
            return;
        }

        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Applies the same padding to all four sides; the view must not be null.
     */
    public void setPadding(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    /**
     * Each single-side setter keeps the other three paddings and skips setPadding when the
     * requested value already matches.
     */
    public void setPaddingLeft(View view, int padding) {
        if (padding != view.getPaddingLeft()) {
            view.setPadding(padding, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public void setPaddingTop(View view, int padding) {
        if (padding != view.getPaddingTop()) {
            view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public void setPaddingRight(View view, int padding) {
        if (padding != view.getPaddingRight()) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), padding, view.getPaddingBottom());
        }
    }

    public void setPaddingBottom(View view, int padding) {
        if (padding != view.getPaddingBottom()) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
        }
    }

    /**
     * setBackground exists from API 16; older releases use the deprecated setBackgroundDrawable. A
     * null drawable clears the background.
     */
    public void setViewBackground(View view, Drawable background) {
        if (view == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    public void setStatusBarBackground(Activity activity, int resId) {
        setStatusBarBackground(activity, image().getDrawable(activity, resId));
    }

    /**
     * The framework's status bar background view is found by its "android" id name and its
     * background is set again on every global layout pass, so the drawable stays applied when the
     * framework redraws that view. Failures, including a missing id, are logged.
     */
    public void setStatusBarBackground(final Activity activity, final Drawable drawable) {
        try {
            final int id = activity.getResources().getIdentifier("statusBarBackground", "id", "android");
            // A one-element array lets the anonymous listener cache the found view, since a
            // captured local variable cannot be reassigned.
            final View[] holder = new View[1];
            final Window window = activity.getWindow();
            // The status bar background view is looked up lazily once the layout exists
            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (holder[0] == null) {
                        holder[0] = window.findViewById(id);
                    }
                    setViewBackground(holder[0], drawable);
                }
            };

            // Unregister any listener from an earlier call on the same decor view so listeners do
            // not pile up and fight over the background.
            View decorView = window.getDecorView();
            WeakReference<ViewTreeObserver.OnGlobalLayoutListener> previous = statusBarListeners.get(decorView);
            ViewTreeObserver.OnGlobalLayoutListener previousListener = previous != null ? previous.get() : null;
            if (previousListener != null) {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(previousListener);
            }

            decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            statusBarListeners.put(decorView, new WeakReference<>(listener));
        } catch (Throwable t) {
            log(t);
        }
    }

    /**
     * Both bars are handled: an AppCompatActivity has its support action bar changed and then also
     * goes through the framework action bar check. A null bar in either branch is skipped.
     */
    public void setActionBar(Activity activity, boolean hide) {
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                if (hide) {
                    actionBar.hide();
                } else {
                    actionBar.show();
                }
            }
        }

        if (isNotNull(activity)) {
            android.app.ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                if (hide) {
                    actionBar.hide();
                } else {
                    actionBar.show();
                }
            }
        }
    }

    /**
     * For an AppCompatActivity with a support action bar, only that bar gets the elevation and the
     * method returns. Otherwise the framework action bar is used, and only when
     * phone().isAndroidL() is true.
     */
    public void setActionBar(Activity activity, float elevation) {
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(elevation);
                return;
            }
        }

        if (isNotNull(activity)) {
            android.app.ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                if (phone().isAndroidL()) {
                    actionBar.setElevation(elevation);
                }
            }
        }
    }

    public void setActionBar(Activity activity, Drawable background) {
        setActionBarBackground(activity, background);
    }

    /**
     * An AppCompatActivity always returns after the support branch, even when it has no support
     * action bar, so its framework action bar is never touched.
     */
    public void setActionBarBackground(Activity activity, Drawable background) {
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(background);
            }
            return;
        }

        if (isNotNull(activity)) {
            android.app.ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(background);
            }
        }
    }

    /**
     * The drawable lookup and the call are wrapped so a bad resource id or null view is logged
     * instead of thrown.
     */
    public void setDrawableLeft(TextView view, @DrawableRes int resId) {
        try {
            setDrawableLeft(view, image().getDrawable(view.getContext(), resId));
        } catch (Exception e) {
            log(e);
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the drawable is sized to its intrinsic
     * width and height first. The array holds left, top, right and bottom at indices 0 to 3; only
     * index 0 is replaced, and null clears that side.
     */
    public void setDrawableLeft(TextView view, Drawable drawable) {
        try {
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }

            Drawable[] drawables = view.getCompoundDrawables();
            drawables[0] = drawable;

            view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        } catch (Exception e) {
            log(e);
        }
    }

    public void setDrawableTop(TextView view, @DrawableRes int resId) {
        try {
            setDrawableTop(view, image().getDrawable(view.getContext(), resId));
        } catch (Exception e) {
            log(e);
        }
    }

    /**
     * Same as setDrawableLeft but replaces index 1, the top slot, and keeps the other three.
     */
    public void setDrawableTop(TextView view, Drawable drawable) {
        try {
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }

            Drawable[] drawables = view.getCompoundDrawables();
            drawables[1] = drawable;

            view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        } catch (Exception e) {
            log(e);
        }
    }

    public void setDrawableRight(TextView view, @DrawableRes int resId) {
        try {
            setDrawableRight(view, image().getDrawable(view.getContext(), resId));
        } catch (Exception e) {
            log(e);
        }
    }

    /**
     * Same as setDrawableLeft but replaces index 2, the right slot, and keeps the other three.
     */
    public void setDrawableRight(TextView view, Drawable drawable) {
        try {
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }

            Drawable[] drawables = view.getCompoundDrawables();
            drawables[2] = drawable;

            view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        } catch (Exception e) {
            log(e);
        }
    }

    public void setDrawableBottom(TextView view, @DrawableRes int resId) {
        try {
            setDrawableBottom(view, image().getDrawable(view.getContext(), resId));
        } catch (Exception e) {
            log(e);
        }
    }

    /**
     * Same as setDrawableLeft but replaces index 3, the bottom slot, and keeps the other three.
     */
    public void setDrawableBottom(TextView view, Drawable drawable) {
        try {
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }

            Drawable[] drawables = view.getCompoundDrawables();
            drawables[3] = drawable;

            view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        } catch (Exception e) {
            log(e);
        }
    }

    /**
     * Makes the status bar transparent and uses layout flags that let content draw under it, then
     * gives the action bar a transparent background. Nothing happens below API 16.
     */
    public void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setStatusBarColor(activity, Color.TRANSPARENT,
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setActionBar(activity, new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setStatusBarColor(Activity activity, @ColorInt int color) {
        setStatusBarColor(activity, color, 0);
    }

    /**
     * Runs only when phone().isAndroidL() is true. The translucent status flag is cleared and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added because setStatusBarColor has no effect otherwise.
     * The system UI visibility value replaces every current flag, so passing 0 also clears earlier
     * layout and light-bar flags.
     */
    public void setStatusBarColor(Activity activity, @ColorInt final int color, final int systemUiVisibility) {
        try {
            if (phone().isAndroidL()) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(systemUiVisibility);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            log(e);
        }
    }

    /**
     * Replaces all system UI flags with fullscreen layout plus light status bar, so dark status
     * icons are drawn over content laid out under the bar. Runs only when phone().isAndroidM() is
     * true.
     */
    public void setLightStatusBar(Activity activity) {
        try {
            if (phone().isAndroidM()) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            log(e);
        }
    }

    /**
     * Defaults to a cancelable loading view.
     */
    public LoadingView showLoadingView(Context context, final String text) {
        return showLoadingView(context, text, true);
    }

    /**
     * LoadingView.show needs an Activity; any other context is logged and gets null back, so
     * callers must handle a null result.
     */
    public LoadingView showLoadingView(Context context, final String text, boolean cancelable) {
        if (context instanceof Activity) {
            return LoadingView.show((Activity) context, text, cancelable);
        } else {
            log("showLoadingView Context is not Activity");
            return null;
        }
    }

    public void dismissLoadingView() {
        LoadingView.hide();
    }

    /**
     * Cursor visibility and both focus flags are switched together, so passing false makes the
     * field show no cursor and refuse focus.
     */
    public void setEditText(final EditText editText, final boolean visible) {
        runSafely(new Callable() {
            @Override
            public Object call() {
                editText.setCursorVisible(visible);
                editText.setFocusable(visible);
                editText.setFocusableInTouchMode(visible);

                return null;
            }
        });
    }

    public void configRecyclerView(RecyclerView recyclerView) {
        configRecyclerView(recyclerView, false);
    }

    /**
     * Installs the kit's LinearLayoutManager and, if asked, a divider that follows its
     * orientation. Each call with enableDivider true adds another decoration, so repeat calls
     * stack dividers.
     */
    public void configRecyclerView(final RecyclerView recyclerView, final boolean enableDivider) {
        runSafely(new Callable() {
            @Override
            public Object call() {
                Context context = requireContext(recyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(layoutManager);
                if (enableDivider) {
                    DividerItemDecoration dividerItemDecoration =
                            new DividerItemDecoration(context, layoutManager.getOrientation());
                    recyclerView.addItemDecoration(dividerItemDecoration);
                }

                return null;
            }
        });
    }

    /**
     * Returns true when nothing needs requesting: always below API 23, or when every permission is
     * granted with no rationale pending. It returns false when the fragment has no activity, or
     * after starting a request. A permission is requested if it is not granted or if the system
     * wants a rationale shown. The dialog is used when at least one requested permission does not
     * call for a rationale; otherwise the request goes straight to the fragment.
     */
    public boolean hasRequestPermissions(final Fragment target, String message,
                                         final int requestCode, final String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        final FragmentActivity activity = target.getActivity();
        if (activity == null) {
            return false;
        }

        List<String> listPermissions = new ArrayList<>();
        boolean isOpenRationale = false;
        for (String permission : permissions) {
            int check = PermissionChecker.checkSelfPermission(activity, permission);
            if (check != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                listPermissions.add(permission);
                // The flag is set once and then stays set, so one such permission is enough to
                // route through the dialog.
                if (!isOpenRationale && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    isOpenRationale = true;
                }
            }
        }

        if (!listPermissions.isEmpty()) {
            final String[] requestPermissions = listPermissions.toArray(
                    new String[listPermissions.size()]);
            // An empty message falls back to the library's default permission text. The dialog
            // cannot be dismissed by back or outside touch, and Cancel simply closes it without a
            // request.
            if (isOpenRationale) {
                new AlertDialog.Builder(activity)
                        .setMessage(isEmpty(message) ?
                                getString(target.getContext(), R.string.permission_message) : message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.permission_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The fragment may have detached while the dialog was open;
                                // requestPermissions on a fragment without a host would throw, so
                                // the request is dropped instead.
                                Object host = target.getHost();
                                if (host != null) {
                                    target.requestPermissions(requestPermissions, requestCode);
                                }
                            }
                        })
                        .setNegativeButton(R.string.permission_cancel, null)
                        .show();
            } else {
                Object host = target.getHost();
                if (host != null) {
                    target.requestPermissions(requestPermissions, requestCode);
                }
            }

            return false;
        }

        return true;
    }

    /**
     * An empty array, as delivered when a request is interrupted, counts as not granted; otherwise
     * every entry must be PERMISSION_GRANTED.
     */
    public boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }

        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Defaults to a full-width, wrap-content dialog pinned to the bottom.
     */
    public void configDialog(Dialog dialog) {
        configDialog(dialog, Gravity.BOTTOM);
    }

    public void configDialog(Dialog dialog, int gravity) {
        configDialog(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }

    /**
     * A null dialog or a dialog without a window is ignored. Touches outside the dialog no longer
     * cancel it, and the changed attributes are written back with setAttributes so the window
     * applies them.
     */
    public void configDialog(Dialog dialog, int width, int height, int gravity) {
        if (dialog == null) {
            return;
        }

        if (dialog.getWindow() == null) {
            return;
        }

        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
    }

    public void setWebSettings(WebView webView) {
        setWebSettings(webView, true, false);
    }

    /**
     * setWebContentsDebuggingEnabled is static and affects every WebView in the process, not just
     * this one. Mixed content uses compatibility mode from API 21.
     */
    public void setWebSettings(final WebView webView, boolean hardwareAccelerated, boolean debugWebView) {
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debugWebView);
        }

        if (hardwareAccelerated) {
            runSafely(new Callable() {
                @Override
                public Object call() {
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                    return null;
                }
            });
        }

        // Wide viewport with overview mode fits page width to the screen, and text zoom 100 keeps
        // page text at 100 percent of its own size.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(100);
        settings.setAllowFileAccess(true);
        settings.setSavePassword(false);
        // On API 11 through 16 three named JavaScript interfaces are removed from the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            runSafely(new Callable() {
                @Override
                public Object call() {
                    webView.removeJavascriptInterface("searchBoxJavaBridge_");
                    webView.removeJavascriptInterface("accessibility");
                    webView.removeJavascriptInterface("accessibilityTraversal");

                    return null;
                }
            });
        }
        // From API 16, file URLs may not read other files or content from other origins, while
        // plain file access stays enabled above.
        settings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    public boolean startActionView(String url) {
        return startActionView(getContext(), url);
    }

    /**
     * Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK or startActivity throws. The callable
     * returns true, autoboxed to Boolean.TRUE, so the identity check is true only when runSafely
     * hands that value back.
     */
    public boolean startActionView(final Context context, final String url) {
        Object result = runSafely(new Callable() {
            @Override
            public Object call() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);

                return true;
            }
        });

        return result == Boolean.TRUE;
    }

    /**
     * Adds the view as the last, top-most child of the decor view, above the activity content. It
     * returns true only when runSafely hands back the callable's Boolean.TRUE.
     */
    public boolean addContentView(final Activity activity, final View view) {
        return runSafely(new Callable() {
            @Override
            public Object call() {
                ((ViewGroup) activity.getWindow().getDecorView()).addView(view);

                return Boolean.TRUE;
            }
        }) == Boolean.TRUE;
    }

    public boolean removeContentView(final Activity activity, final View view) {
        return runSafely(new Callable() {
            @Override
            public Object call() {
                // Removes children that are the same object or share the view's id, where the id
                // is non-zero.
                ViewGroup decorView = ((ViewGroup) activity.getWindow().getDecorView());
                // Walking from the last child downward means removing one never shifts the indices
                // still to be visited.
                for (int i = decorView.getChildCount() - 1; i > 0; i--) {
                    View child = decorView.getChildAt(i);
                    if (child == view || view.getId() != 0 && view.getId() == child.getId()) {
                        decorView.removeViewAt(i);
                    }
                }

                return Boolean.TRUE;
            }
        }) == Boolean.TRUE;
    }

    /**
     * Uses system resources, so the value does not depend on any Context passed in.
     */
    public int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * An ImageView gets the drawable as its image; any other non-null view gets it as its
     * background.
     */
    public void setViewResource(View view, Drawable source) {
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setImageDrawable(source);
        } else if (view != null) {
            setViewBackground(view, source);
        }
    }

    /**
     * Looks up the framework's status_bar_height dimension by name and returns 0 when it is not
     * found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        Resources resources = Resources.getSystem();

        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Does nothing when the view has no layout params yet; otherwise reassigning them makes the
     * new width take effect on the next layout.
     */
    public void setViewWidth(View view, int width) {
        if (view.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Does nothing when the view has no layout params yet; setLayoutParams applies the new height.
     */
    public void setViewHeight(View view, int height) {
        if (view.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets both dimensions with a single setLayoutParams call; a view without layout params is
     * left unchanged.
     */
    public void setViewSize(View view, int width, int height) {
        if (view.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }
}
