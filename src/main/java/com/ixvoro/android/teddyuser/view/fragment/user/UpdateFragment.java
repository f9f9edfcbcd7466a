/*
 * Shows an in-app update dialog that checks a server for a newer version, downloads the package
 * and hands it to the system installer. initView and onResume both configure the shared AppUpdate
 * singleton and start a check, and the single updateListener then moves the message text through
 * checking, progress, failure or the install prompt. Listener callbacks bail out once the fragment
 * is destroyed or the binding is gone. The background flag decides whether the window is hidden in
 * onStart and whether failures toast and close the dialog. installApp branches on SDK level, and
 * on Android 8 and later it loops through the unknown-sources settings screen until install is
 * allowed.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.ixvoro.android.appupdate.AppInfo;
import com.ixvoro.android.appupdate.AppUpdate;
import com.ixvoro.android.appupdate.AppUpdateListener;
import com.ixvoro.android.kit.view.BestFragment.ViewCallback;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.UpdateBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

import java.util.Arrays;

public class UpdateFragment extends ViewFragment<UpdateBinding> {

    /**
     * MIME type the system installer expects for an APK, set on every install intent regardless of
     * SDK branch.
     */
    private final static String ANDROID = "application/vnd.android.package-archive";
    /**
     * Defaults to true, so unless setBackground(false) is called the window is hidden in onStart
     * and check or download failures neither toast nor close the dialog.
     */
    private boolean background = true;
    /**
     * Kept in a field so onStart can unregister the previous listener; without it each restart
     * would stack another listener on the same view tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /****
     * 是否在前后台
     */
    public UpdateFragment setBackground(boolean background) {
        // Returns this for chaining; it must be set before onStart and before any failure
        // callback, since both read the flag at that moment.
        this.background = background;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update);
    }

    @Override
    protected void initView() {
        startUpdate();
        viewClicks();
    }

    private void viewClicks() {
        // Case 0 closes the dialog and case 1 starts the install; btnCancel and btnOk are passed
        // in that order.
        setOnClickListener(Arrays.asList(mBinding.btnCancel, mBinding.btnOk), new ViewCallback<Integer>() {
            @Override
            public void onViewCallback(Integer type) {
                switch (type) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        installApp();
                        break;
                }

            }
        });
    }

    private void installApp() {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri = AppUpdate.get().getApkUri();
        // Android 8 and later require the app to hold permission to install unknown sources before
        // the installer intent is started.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            intent.setDataAndType(apkUri, ANDROID);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // When installs are already allowed the installer opens at once and this dialog
            // closes.
            if (com.ixvoro.android.teddyuser.manager.AppManager.get().getContext().getPackageManager().canRequestPackageInstalls()) {
                startActivity(intent);
                finish();
            } else {
                // Asks for REQUEST_INSTALL_PACKAGES first; only a denial falls through to the
                // settings screen.
                hasPermissions(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, new ViewCallback<Boolean>() {
                    @Override
                    public void onViewCallback(Boolean has) {
                        if (has == Boolean.TRUE) {
                            startActivity(intent);
                            finish();
                        } else { //有未允许
                            // Sends the user to the per-app unknown-sources settings page.
                            Intent settingIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                            startActivity(settingIntent, new ViewCallback<Pair<Boolean, Intent>>() {
                                @Override
                                public void onViewCallback(Pair<Boolean, Intent> data) {
                                    // On return from settings installApp runs again from the top,
                                    // so canRequestPackageInstalls is rechecked and the settings
                                    // page reopens if the user still has not allowed it.
                                    installApp();
                                }
                            });
                        }
                    }
                });
            }

        } else if (android.os.Build.VERSION.SDK_INT >= 24) {
            // Android 7 branch: grants the installer read access to the URI but skips the
            // unknown-sources permission check.
            intent.setDataAndType(apkUri, ANDROID);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
            finish();
        } else {
            intent.setDataAndType(apkUri, ANDROID);
            // Below Android 7 only the new-task flag is set; setFlags replaces rather than adds,
            // so no URI grant is included here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void startUpdate() {
        AppUpdate appUpdate = AppUpdate.get();
        // The same configuration is repeated in onResume, so both the first check and every later
        // one register updateListener and use the current user id.
        appUpdate.setLog(kit().logger().isLoggable());
        appUpdate.setMiniVersion(0);
        appUpdate.setApiUrl(HttpApi.getUpdateBaseUrl()).setSiteCode(UserManager.getUserId());
        appUpdate.setAppUpdateListener(updateListener);
        //检查
        appUpdate.checkUpdate();
        // Shows the checking state right away and hides vBottom until an install prompt is ready.
        mBinding.tvMessage.setGravity(Gravity.CENTER);
        mBinding.tvMessage.setText(R.string.update_checking);
        mBinding.vBottom.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, for example after returning from the unknown-sources
        // settings, so a fresh check restarts the callback sequence.
        AppUpdate appUpdate = AppUpdate.get();
        appUpdate.setLog(kit().logger().isLoggable());
        appUpdate.setMiniVersion(0);
        appUpdate.setApiUrl(HttpApi.getUpdateBaseUrl()).setSiteCode(UserManager.getUserId());
        appUpdate.setAppUpdateListener(updateListener);
        //检查
        appUpdate.checkUpdate();
    }

    private AppUpdateListener updateListener = new AppUpdateListener() {
        @Override
        public void onCheckStart() {
            // Every callback starts with these two guards because a check or download can finish
            // after the fragment is destroyed or its binding cleared.
            if (isDestroyed()) {
                return;
            }
            if (mBinding == null) {
                return;
            }
            mBinding.tvMessage.setGravity(Gravity.CENTER);
            mBinding.tvMessage.setText(R.string.update_checking);
            mBinding.vBottom.setVisibility(View.GONE);
        }

        @Override
        public void onCheckFail(String moduleCode, Throwable e) {
            // Logging happens before the guards so the failure is recorded even when there is no
            // view left to update.
            log(e, moduleCode);
            if (isDestroyed()) {
                return;
            }
            if (mBinding == null) {
                return;
            }
            mBinding.tvMessage.setGravity(Gravity.CENTER);
            mBinding.tvMessage.setText(R.string.update_checking_fail);
            mBinding.vBottom.setVisibility(View.GONE);

            // In foreground mode the user sees a toast and the dialog closes after a 500 delay; in
            // background mode the failure text just stays.
            if (!background) {
                toast(R.string.update_checking_fail);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        }

        @Override
        public void onCheckSuccess(boolean isNewVersion) {
            if (isDestroyed()) {
                return;
            }
            if (mBinding == null) {
                return;
            }
            // No newer version: show the notice and close after a 1000 delay.
            if (!isNewVersion) {//非新版本
                mBinding.tvMessage.setGravity(Gravity.CENTER);
                mBinding.tvMessage.setText(R.string.update_non_newversion);
                mBinding.vBottom.setVisibility(View.GONE);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                return;
            }

            //有新版本
            runOnIoThread(new Runnable() {
                @Override
                public void run() {
                    // The downloaded check runs on the IO thread, and the result is posted back to
                    // the UI thread because showInstallView changes views.
                    boolean downloaded = AppUpdate.get().isAppDownloaded();
                    if (downloaded) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInstallView();
                            }
                        });
                    } else {
                        // No local package yet, so a download starts; progress and completion then
                        // arrive through onDownloadProgress and onDownloadSuccess.
                        AppUpdate.get().startDownload();
                    }
                }
            });

        }

        @Override
        public void onDownloadStart() {
            if (isDestroyed()) {
                return;
            }
            if (mBinding == null) {
                return;
            }
            mBinding.tvMessage.setGravity(Gravity.CENTER);
            // Shows 1 immediately so the progress text appears before the first progress callback.
            mBinding.tvMessage.setText(ViewUtil.format(R.string.update_download_progress, 1));
            mBinding.vBottom.setVisibility(View.GONE);
        }

        @Override
        public void onDownloadProgress(long progress) {
            if (isDestroyed()) {
                return;
            }
            if (mBinding == null) {
                return;
            }
            // Values of 100 or more are ignored, so the text holds the last value below 100, e.g.
            // 99, until onDownloadSuccess replaces it with the install prompt.
            if (progress >= 100) {
                return;
            }
            mBinding.tvMessage.setGravity(Gravity.CENTER);
            mBinding.tvMessage.setText(ViewUtil.format(R.string.update_download_progress, progress));
            mBinding.vBottom.setVisibility(View.GONE);
        }

        @Override
        public void onDownloadFail(String moduleCode, Throwable e) {
            log(e, moduleCode);
            if (isDestroyed()) {
                return;
            }
            if (mBinding == null) {
                return;
            }
            mBinding.tvMessage.setGravity(Gravity.CENTER);
            mBinding.tvMessage.setText(R.string.update_download_fail);
            mBinding.vBottom.setVisibility(View.GONE);

            if (!background) {
                toast(R.string.update_download_fail);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        }

        @Override
        public void onDownloadSuccess() {
            if (isDestroyed()) {
                return;
            }
            if (mBinding == null) {
                return;
            }
            // The download finished, so the prompt is shown without re-checking isAppDownloaded.
            showInstallView();
        }
    };

    private void showInstallView() {
        // Without app info the method returns early and the previous message stays on screen.
        AppInfo app = AppUpdate.get().getAppInfo();
        if (app == null) {
            return;
        }
        mBinding.vBottom.setVisibility(View.VISIBLE);

        // A forced update hides the cancel button and makes the dialog non-cancelable, leaving
        // install as the only way out.
        boolean forceUpdate = app.forceUpdate;

        StringBuilder builder = new StringBuilder();
        builder.append(ViewUtil.getString(R.string.app_update_message));
        // The description goes on its own line under the fixed message only when it is non-empty.
        if (!TextUtils.isEmpty(app.description)) {
            builder.append('\n');
            builder.append(app.description);
        }
        // Switches from centered status text to top-start aligned so a multi-line description
        // reads as a paragraph.
        mBinding.tvMessage.setGravity(Gravity.START | Gravity.TOP);
        mBinding.tvMessage.setText(builder.toString());
        mBinding.btnCancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        if (getDialog() != null) {
            getDialog().setCancelable(!forceUpdate);
            // Touching outside never dismisses the prompt, even when it is cancelable by back
            // press.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            Window window = getDialog().getWindow();
            // In background mode the decor view is hidden, so checking and downloading run with no
            // visible dialog.
            if (background && window != null) {
                window.getDecorView().setVisibility(View.GONE);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            // Dialog width is 80% of the screen width, e.g. 1080 px gives 864 px; the height
            // follows content.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            //高度超过屏幕一半时限制为屏幕一半
            final View view = getView();
            if (view != null) {
                // Runs on every layout pass and is replaced on each start, so the height cap is
                // applied again whenever the content grows.
                if (layoutListener != null) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
                layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The cap is half the screen height: with 2340 px the limit is 1170, so a
                        // 1400 px view is cut to 1170 while a 900 px view is left alone.
                        int height = view.getHeight();
                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                        if (displayMetrics.heightPixels / 2 < height) {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    view.getWidth(), displayMetrics.heightPixels / 2
                            );
                            // New FrameLayout params keep the current width and replace only the
                            // height with the cap.
                            view.setLayoutParams(layoutParams);
                        }
                    }
                };
                view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }
    }

}
