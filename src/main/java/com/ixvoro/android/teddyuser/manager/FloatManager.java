/*
 * Process-wide singleton, plus static helpers, that show and remove overlay windows through
 * WindowManager. init must run first: it stores the context, the display size in pixels and an
 * inflated FloatDeliveryView in static fields. showView and closeView use mContext, and the screen
 * getters and showViewWithMeasuredSize use sPoint, so calling them before init throws
 * NullPointerException. canOpenFloat reports overlay permission to a listener, asking through
 * RxPermissions on API 23+ when it is missing. The showView variants build overlay LayoutParams
 * and can attach drag handling through moveView before adding the view.
 */
package com.ixvoro.android.teddyuser.manager;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.fragment.bubble.permission.PermissionListener;
import com.ixvoro.android.teddyuser.view.fragment.bubble.permission.RxPermissions;
import com.ixvoro.android.teddyuser.view.widget.FloatDeliveryView;

@SuppressWarnings("ALL")
public class FloatManager implements LifecycleObserver {

    /**
     * Percentage values on the same 0–100 scale that setWidthConfig accepts and showView uses for
     * px and py, where 0 means wrap content.
     */
    public static final int MATCH_PARENT = 100;
    public static final int WRAP_CONTENT = 0;
    /**
     * Runtime permission names grouped for a single phone-state and call-log request.
     */
    public static final String[] PHONE_PERMISSION = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG};
    private final static String TAG = "FloatManager";
    /**
     * Stored statically by the first init call and kept for the life of the process.
     */
    private static Context mContext;

    private View mView;
    /**
     * Inflated with a null parent, so root layout attributes in the XML are not applied until the
     * view is added with its own params.
     */
    private static FloatDeliveryView floatDeliveryView;
    private Lifecycle mLifeCycle;
    private ValueAnimator mAnimator;
    /**
     * Display size in pixels captured once at init; it is not updated afterwards.
     */
    private static Point sPoint;
    private boolean opsIsGranted = false;

    private static int widthConfig = 0;

    /**
     * Values outside 0..100 are ignored. For example, 150 leaves the previous value in place.
     */
    public static void setWidthConfig(int widthConfig) {
        if (widthConfig < 0 || widthConfig > 100) {
            return;
        }
        FloatManager.widthConfig = widthConfig;
    }

    public boolean isOpsIsGranted() {
        return opsIsGranted;
    }

    /**
     * The holder-class idiom creates the instance on the first getInstance call, and JVM class
     * initialization makes that thread-safe.
     */
    public static FloatManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static final FloatManager instance = new FloatManager();
    }


    /**
     * Runs only if this instance has been registered as an observer on some Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mLifeCycle = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }


    public FloatDeliveryView getFloatView() {
        return floatDeliveryView;
    }

    /**
     * Only the first call has any effect. Later calls return early even if they pass a different
     * context.
     */
    public static void init(Context context) {
        if (mContext != null) {
            return;
        }
        sPoint = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(sPoint);
        mContext = context;
        floatDeliveryView = (FloatDeliveryView) LayoutInflater.from(mContext).inflate(R.layout.float_delivery, null);
    }


    /**
     * Pixel height captured by init.
     */
    public int getScreenHeight() {
        return sPoint.y;
    }

    /**
     * Pixel width captured by init.
     */
    public int getScreenWidth() {
        return sPoint.x;
    }

    private void openFloat() {
        if (mContext == null) {
            return;
        }
        mView.getParent();
    }

    /**
     * mContext is dereferenced before the null checks, so this requires init.
     * WindowManager.removeView throws if the view is not currently attached.
     */
    public static void closeView(View view) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (view == null || wm == null) {
            return;
        }
        wm.removeView(view);
    }

    /**
     * Clearing mView after removal makes a second call return early instead of removing the view
     * twice.
     */
    public void closeFloat() {
        if (mContext == null) {
            return;
        }
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (mView == null || wm == null) {
            return;
        }
        wm.removeView(mView);
        mView = null;
    }

    /**
     * Below API 23 the listener gets true right away. If overlay permission is already granted it
     * gets true synchronously. If the fragment is detached, the listener is never called. A denial
     * gives false, plus a toast when init has run.
     */
    public  void canOpenFloat(Fragment fragment, final PermissionListener permissionListener) {
        RxPermissions rxPermissions = new RxPermissions(fragment);
        rxPermissions.get();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(fragment.getContext())) {
                permissionListener.isGranted(true);
            } else {
                if (fragment.isDetached()) {
                    return;
                }
                rxPermissions.requestFloatWindow(new PermissionListener() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        if (isGranted) {
                            permissionListener.isGranted(true);
                        } else {
                            permissionListener.isGranted(false);
                            if (mContext == null) {
                                return;
                            }
                            Toast.makeText(mContext, "悬浮窗权限未打开", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            permissionListener.isGranted(true);
        }
    }

    /**
     * Same flow as the Fragment version, except that a destroyed activity is the case that returns
     * without calling the listener.
     */
    public  void canOpenFloat(FragmentActivity activity, final PermissionListener permissionListener) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.get();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(activity)) {
                permissionListener.isGranted(true);
            } else {
                if (activity.isDestroyed()) {
                    return;
                }
                rxPermissions.requestFloatWindow(new PermissionListener() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        if (isGranted) {
                            permissionListener.isGranted(true);
                        } else {
                            permissionListener.isGranted(false);
                            if (mContext == null) {
                                return;
                            }
                            Toast.makeText(mContext, "悬浮窗权限未打开", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            permissionListener.isGranted(true);
        }
    }

    public static void showView(View view, boolean canFocus) {
        showView(view, canFocus, 0, 0, true);
    }

    /**
     * Here px and py are percentages of the display. For example, px=80 on a 1080-pixel-wide
     * display gives 1080*80/100 = 864 pixels, and 0 means wrap content. With CENTER gravity,
     * params.x and params.y shift the window relative to the centre.
     */
    public static void showView(View view, boolean canFocus, int px, int py, boolean canMove) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // API 26+ requires TYPE_APPLICATION_OVERLAY for app overlays; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.gravity = Gravity.CENTER;
        if (px == 0) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.width = wm.getDefaultDisplay().getWidth() * px / 100;
        }
        if (py == 0) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = wm.getDefaultDisplay().getHeight() * py / 100;
        }
        params.format = PixelFormat.RGBA_8888;

        // Leaving out FLAG_NOT_FOCUSABLE lets the window take key input. FLAG_NOT_TOUCH_MODAL
        // passes touches outside it to the windows behind, and FLAG_WATCH_OUTSIDE_TOUCH delivers
        // ACTION_OUTSIDE for them.
        if (canFocus) {
            view.setFocusableInTouchMode(true);
            params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }

        // The drag listener holds this same params object, so it must be attached before addView
        // to move the window that gets added.
        if (canMove) {
            moveView(view, wm, params);
        }

        // If addView fails, for example when overlay permission is missing, a toast is shown and
        // the view stays unattached.
        try {
            wm.addView(view, params);
        } catch (Exception e) {
            Toast.makeText(mContext, "检测到未打开悬浮窗权限，可前往\"’设置\">\"应用和通知\">\"权限管理\">\"悬浮窗\"重新开启", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Here px and py are absolute pixel sizes, not percentages, and the window is placed at the
     * screen centre from the top-left corner.
     */
    public static void showViewWithMeasuredSize(View view, boolean canFocus, int px, int py, boolean canMove) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 以屏幕中心为基准放置指定大小的窗口
        params.gravity = Gravity.TOP | Gravity.START;
        // Example: on a 1080x1920 screen with px=600 and py=400, x = 540-300 = 240 and y = 960-200
        // = 760, which centres the window.
        params.x = sPoint.x / 2 - px / 2;
        params.y = sPoint.y / 2 - py / 2;
        params.width = px;
        params.height = py;
        params.format = PixelFormat.RGBA_8888;

        if (canFocus) {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }

        if (canMove) {
            moveView(view, wm, params);
        }

        try {
            wm.addView(view, params);
        } catch (Exception e) {
            Toast.makeText(mContext, "检测到未打开悬浮窗权限，可前往\"’设置\">\"应用和通知\">\"权限管理\">\"悬浮窗\"重新开启", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The listener keeps the last raw pointer position, adds each move's delta to the shared
     * params and reapplies them. Because it always returns true, it consumes every touch, so the
     * view's own click handling does not run.
     */
    private static void moveView(final View view, final WindowManager wm, final WindowManager.LayoutParams params) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private int downX, downY, lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = lastX = (int) event.getRawX();
                        downY = lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: with lastX=100 and a move to raw x 130, dx=30 and the window
                        // shifts 30 pixels. lastX is then reset so the next delta is relative to
                        // 130.
                        int dx = (int) (event.getRawX() - lastX);
                        int dy = (int) (event.getRawY() - lastY);
                        params.x += dx;
                        params.y += dy;
                        wm.updateViewLayout(view, params);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int distanceX = (int) event.getRawX() - downX;
                        int distanceY = (int) event.getRawY() - downY;
                        int scrollX = Math.abs(distanceX);
                        int scrollY = Math.abs(distanceY);
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Cancels only while the animator is running; a null or idle animator is left alone.
     */
    private void cancelAnimator() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }
}
