package com.ixvoro.android.teddyuser.view.base;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.kit.view.BindingFragment;
import com.ixvoro.android.teddyuser.R;

/**
 * The app's screen: a BestFragment whose layout (set with setContentView) is inflated into
 * mBinding, with the loading dialog, the MD5 of passwords and the permission requests its screens
 * share.
 *
 * @param <B> binding of the screen's layout
 */
public class ViewFragment<B extends ViewDataBinding> extends BindingFragment<B> {

    protected void showLoadingDialog(@NonNull String message) {
        showLoadingView(message);
    }

    protected void showLoadingDialog(@StringRes int message) {
        showLoadingView(message);
    }

    /**
     * The loading view with the app's usual text.
     */
    protected void showDefaultLoadingView() {
        showLoadingView(R.string.text_loading);
    }

    protected void dismissLoadingDialog() {
        dismissLoadingView();
    }

    /**
     * Hex MD5 of the text, as the kit's cipher gives it.
     */
    protected String md5(String text) {
        return kit().cipher().md5(text);
    }

    /**
     * Lays the action bar flat on the content (no shadow).
     */
    protected void setElevation() {
        if (getAppCompatActivity() != null) {
            ActionBar actionBar = getAppCompatActivity().getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(0);
            }
        }
    }

    protected void requestStoragePermission(@NonNull ViewCallback<Boolean> callback) {
        storagePermission(callback);
    }

    protected void requestCameraAndStoragePermission(@NonNull ViewCallback<Boolean> callback) {
        hasPermissions(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, callback);
    }

    protected void contactsPermission(@NonNull ViewCallback<Boolean> callback) {
        hasPermissions(new String[]{Manifest.permission.READ_CONTACTS}, callback);
    }

    /**
     * Bluetooth scan and connect from Android 12, location before it (needed to find devices).
     */
    protected void blueToothPermission(@NonNull ViewCallback<Boolean> callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, callback);
        } else {
            hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, callback);
        }
    }

    /**
     * Notifications need asking from Android 13; before it they are granted. The callback may be
     * null.
     */
    protected void requestPostNotificationsPermission(@Nullable ViewCallback<Boolean> callback) {
        final ViewCallback<Boolean> result = granted -> {
            if (callback != null) callback.onViewCallback(granted);
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, result);
        } else {
            result.onViewCallback(true);
        }
    }
}
