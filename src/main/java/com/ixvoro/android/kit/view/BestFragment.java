/*
 * A dialog-capable fragment that acts as a screen controller and hands nearly every operation to a
 * BestDelegate created in its constructor. That covers showing itself as a page or dialog, layouts
 * and titles, click and view callbacks, permissions, loading views, threading, unit conversion and
 * results. Lifecycle overrides call the framework's super method first and then the matching
 * delegate method, so the delegate sees each stage after the fragment's own state is updated.
 * Static methods forward registration and lookup by prefix or class to BestDelegate. Subclasses
 * override hooks such as initView, onBackPressed and onKeyDown; BestDialog calls the back and key
 * hooks.
 */
package com.ixvoro.android.kit.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.core.BestKit;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 控制器
 */
public class BestFragment extends AppCompatDialogFragment {

    /**
     * Exposed to subclasses and to classes in this package such as BestDialog, which reads
     * hasOptionsMenu from it.
     */
    protected final BestDelegate getDelegate() {
        return delegate;
    }

    /**
     * Created once per instance in the constructor and never replaced; the forwarding methods
     * below all go through it.
     */
    private final BestDelegate delegate;

    protected Fragment getFragment() {
        return this;
    }

    public BestFragment() {
        // Creating the delegate here, before any lifecycle callback, keeps it non-null in every
        // override below.
        delegate = BestDelegate.create(this);
    }

    /**
     * 使用已有View创建控制器
     */
    public static BestFragment create(View view) {
        // Storing the view in the delegate makes onCreateView return it instead of inflating a
        // layout.
        BestFragment fragment = new BestFragment();
        fragment.delegate.view = view;
        return fragment;
    }

    /**
     * Package-private: resolves an activity to its BestFragment through BestDelegate.
     */
    static BestFragment get(Activity activity) {
        return BestDelegate.get(activity);
    }

    public static void finishAll() {
        BestDelegate.finishAll();
    }

    /**
     * Registers a fragment class under a prefix; the three-argument form also passes a singleton
     * flag, and get(prefix) looks up by the same prefix.
     */
    public static void register(String prefix, Class<? extends BestFragment> clazz) {
        BestDelegate.register(prefix, clazz);
    }

    public static void register(String prefix, Class<? extends BestFragment> clazz, boolean singleton) {
        BestDelegate.register(prefix, clazz, singleton);
    }

    public static BestFragment get(String prefix) {
        return BestDelegate.get(prefix);
    }

    public static BestFragment get(Class<? extends BestFragment> clazz) {
        return BestDelegate.get(clazz);
    }

    /**
     * fragments, first, last and finishAll all go through BestDelegate's static methods, so they
     * work without any particular instance.
     */
    public static List<BestFragment> fragments() {
        return BestDelegate.fragments();
    }

    public static BestFragment first() {
        return BestDelegate.first();
    }

    public static BestFragment last() {
        return BestDelegate.last();
    }

    @Deprecated
    protected void addSubscribe(Disposable subscribe) {
        getDelegate().addSubscribe(subscribe);
    }

    /**
     * 获取View数据
     */
    protected final LiveData<Object> getData() {
        return getDelegate().getData();
    }

    /**
     * 设置View数据
     */
    public final BestFragment setData(Object object) {
        // Returns this for chaining; LoadingView stores its message here before showing, and its
        // initView observes getData to display it.
        getDelegate().setData(object);
        return this;
    }

    protected final String getViewId() {
        return getDelegate().getViewId();
    }

    protected Intent getIntent(Context context) {
        return getDelegate().getIntent(context);
    }

    /**
     * 当前View显示
     */
    public BestFragment show() {
        // The show and showAsDialog overloads all return this so they can end a chain such as
        // setData(...).show().
        getDelegate().show();
        return this;
    }

    /**
     * 当前View显示
     *
     * @param activity 依附的Activity
     */
    public BestFragment show(Context activity) {
        getDelegate().show(activity);
        return this;
    }

    /**
     * 当前View以DialogFragment的形式显示
     */
    public BestFragment showAsDialog() {
        getDelegate().showAsDialog();
        return this;
    }

    /**
     * 当前View以DialogFragment的形式显示
     *
     * @param activity 依附的Activity
     */
    public BestFragment showAsDialog(Activity activity) {
        getDelegate().showAsDialog(activity);
        return this;
    }

    /**
     * 当前View以DialogFragment的形式显示
     */
    public BestFragment showAsDialog(@NonNull FragmentManager fragmentManager) {
        getDelegate().showAsDialog(fragmentManager);
        return this;
    }

    void attach(Activity activity) {
        // Order matters: the delegate attaches first, then onApplyTheme runs, which subclasses may
        // override to change how the theme reaches the activity.
        getDelegate().attach(activity);
        onApplyTheme(activity);
    }

    protected void onApplyTheme(Activity activity) {
        // A theme id of 0 means none was set, so the activity keeps its own theme.
        if (activity != null && getTheme() != 0) {
            activity.setTheme(getTheme());
        }
    }

    void addView(AppCompatActivity activity) {
        getDelegate().addView(activity);
    }

    protected AppCompatActivity getAppCompatActivity() {
        return getDelegate().getAppCompatActivity();
    }

    /**
     * 拥有ActionBar时,是否显示左上角返回
     */
    protected void setDisplayHomeAsUp(boolean isDisplay) {
        getDelegate().setDisplayHomeAsUp(isDisplay);
    }

    protected void setSupportActionBar(@NonNull Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    protected void setContentView(@LayoutRes int resource) {
        getDelegate().setContentView(resource);
    }

    protected int getLayoutId() {
        return getDelegate().getLayoutId();
    }

    /**
     * 设置主题
     */
    public BestFragment setTheme(int style) {
        getDelegate().setTheme(style);
        return this;
    }

    protected void setTitle(@StringRes int title) {
        getDelegate().setTitle(title);
    }

    protected void setTitle(CharSequence title) {
        getDelegate().setTitle(title);
    }

    protected boolean isShowsActivity() {
        return getDelegate().isShowsActivity();
    }

    protected boolean isShowsDialog() {
        return getDelegate().isShowsDialog();
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        // The flag is set on the framework fragment and mirrored into the delegate; BestDialog
        // checks the delegate's copy, so without the second call its menu would not be built.
        super.setHasOptionsMenu(hasMenu);
        getDelegate().setHasOptionsMenu(hasMenu);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View source order: a view given to create(View) wins even if a layout id is also set,
        // then a positive layout id is inflated, otherwise super decides.
        if (getDelegate().view != null) {
            return getDelegate().getView();
        } else if (getLayoutId() > 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(getLayoutId(), container, false);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return getDelegate().onCreateDialog(savedInstanceState);
    }

    /**
     * 初始化View
     */
    protected void initView() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs after the delegate's onActivityCreated, so subclass setup sees what the
        // delegate prepared in that step; LoadingView reads its views and data there.
        getDelegate().onActivityCreated(savedInstanceState);
        this.initView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    /**
     * 退出View
     */
    public void finish() {
        // Public so BestDialog and LoadingView can close the fragment; LoadingView overrides it to
        // also mark itself finished.
        getDelegate().finish();
    }

    @Deprecated
    protected void setEventInterval(int second) {
        getDelegate().setEventDelay(second);
    }

    @Deprecated
    protected boolean isFastEvent(int second) {
        return getDelegate().isFastEvent(second);
    }

    /**
     * 是否为快速触发事件
     */
    protected boolean isFastEvent() {
        return getDelegate().isFastEvent();
    }

    /**
     * 返回键监听
     */
    protected boolean onBackPressed() {
        // Return true to consume the back key; BestDialog then skips its default handling and, for
        // the up arrow, does not call finish().
        return false;
    }

    /**
     * 键盘监听
     */
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        // Receives key-down events other than back from BestDialog; returning true consumes them.
        return false;
    }

    protected void onNewIntent(Intent intent) {

    }

    /**
     * 创建DialogBuilder
     */
    protected AlertDialog.Builder newDialogBuilder() {
        return getDelegate().newDialogBuilder();
    }

    /**
     * Single-method callback used for clicks, view callbacks, permission answers, activity results
     * and fragment results; V is the payload type.
     */
    public interface ViewCallback<V> {
        void onViewCallback(V data);
    }

    /**
     * 注册回调类
     */
    protected <V> void addViewCallback(ViewCallback<V> viewCallback) {
        // The id-less and id-keyed overloads pair with the matching onViewCallback overloads,
        // which run the callbacks held by the delegate.
        getDelegate().addViewCallback(viewCallback);
    }

    /**
     * 注册回调类
     *
     * @param callbackId   唯一标识
     */
    protected <V> void addViewCallback(int callbackId, ViewCallback<V> viewCallback) {
        getDelegate().addViewCallback(callbackId, viewCallback);
    }

    /**
     * 执行所有回调
     */
    protected <V> void onViewCallback(V data) {
        getDelegate().onViewCallback(data);
    }

    /**
     * 执行所有回调
     *
     * @param callbackId 唯一标识
     */
    protected <V> void onViewCallback(int callbackId, V data) {
        getDelegate().onViewCallback(callbackId, data);
    }

    /**
     * 绑定View点击事件
     */
    protected void setOnClickListener(View view, ViewCallback<Integer> viewCallback) {
        // The click overloads take a ViewCallback<Integer> or a plain OnClickListener, with a
        // single view, an array or a list; the array, ordered-id and varargs forms are deprecated.
        getDelegate().setOnClickListener(view, viewCallback);
    }

    /**
     * 绑定View点击事件
     */
    @Deprecated
    protected void setOnClickListener(View[] view, ViewCallback<Integer> viewCallback) {
        getDelegate().setOnClickListener(view, viewCallback);
    }

    /**
     * 绑定View点击事件
     */
    protected void setOnClickListener(List<? extends View> view, ViewCallback<Integer> viewCallback) {
        getDelegate().setOnClickListener(view, viewCallback);
    }

    /**
     * 绑定View点击事件
     *
     * @param callbackOrderId 唯一标识
     */
    @Deprecated
    protected void setOnClickListener(List<? extends View> view, int callbackOrderId, ViewCallback<Integer> viewCallback) {
        getDelegate().setOnClickListener(view, callbackOrderId, viewCallback);
    }

    /**
     * 绑定View点击事件
     */
    protected void setOnClickListener(View view, View.OnClickListener onClickListener) {
        getDelegate().setOnClickListener(view, onClickListener);
    }

    /**
     * 绑定View点击事件
     */
    @Deprecated
    protected void setOnClickListener(View[] view, View.OnClickListener onClickListener) {
        getDelegate().setOnClickListener(view, onClickListener);
    }

    /**
     * 绑定View点击事件
     */
    protected void setOnClickListener(List<? extends View> view, View.OnClickListener onClickListener) {
        getDelegate().setOnClickListener(view, onClickListener);
    }

    /**
     * 绑定View点击事件
     *
     * @param callbackOrderId 唯一标识
     */
    @Deprecated
    protected void setOnClickListener(List<? extends View> view, int callbackOrderId, View.OnClickListener onClickListener) {
        getDelegate().setOnClickListener(view, callbackOrderId, onClickListener);
    }

    /**
     * 统一注册点击事件
     */
    @Deprecated
    protected void setOnClickListener(View.OnClickListener onClickListener, View... view) {
        getDelegate().setOnClickListener(onClickListener, view);
    }

    /**
     * 绑定View长按点击事件
     */
    @Deprecated
    protected void setOnLongClickListener(List<? extends View> view, ViewCallback<Integer> viewCallback) {
        getDelegate().setOnLongClickListener(view, viewCallback);
    }

    protected BestKit kit() {
        return getDelegate().kit();
    }

    protected void toast(@NonNull String message) {
        getDelegate().toast(message);
    }

    protected void toast(@StringRes int messageId) {
        getDelegate().toast(messageId);
    }

    protected void showLoadingView(@NonNull String message) {
        // The loading-view overloads accept a message string or string resource and optionally
        // whether the user may cancel it; dismissLoadingView closes it.
        getDelegate().showLoadingView(message);
    }

    protected void showLoadingView(@StringRes int message) {
        getDelegate().showLoadingView(message);
    }

    protected void showLoadingView(@StringRes int message, boolean canCancel) {
        getDelegate().showLoadingView(message, canCancel);
    }

    protected void showLoadingView(@NonNull String message, boolean canCancel) {
        getDelegate().showLoadingView(message, canCancel);
    }

    protected void dismissLoadingView() {
        getDelegate().dismissLoadingView();
    }

    protected void log(Object... text) {
        getDelegate().log(text);
    }

    protected void log(Throwable throwable, Object... text) {
        getDelegate().log(throwable, text);
    }

    /**
     * 在主线程中执行该代码
     */
    protected void runOnUiThread(@NonNull Runnable runnable) {
        getDelegate().runOnUiThread(runnable);
    }

    /**
     * 在主线程中延迟执行该代码
     */
    protected void runOnUiThread(@NonNull Runnable runnable, long second) {
        getDelegate().runOnUiThread(runnable, second);
    }

    protected void runOnIoThread(@NonNull Runnable runnable) {
        getDelegate().runOnIoThread(runnable);
    }

    public Handler getHandler() {
        return getDelegate().getHandler();
    }

    /**
     * 申请权限
     */
    protected void hasPermissions(String[] permissions, @NonNull ViewCallback<Boolean> callback) {
        // The answer arrives on the callback as a Boolean; the second overload also hands a
        // rationale string to the delegate.
        getDelegate().hasPermissions(permissions, callback);
    }

    /**
     * 申请权限
     */
    protected void hasPermissions(String[] permissions, String rationale, @NonNull ViewCallback<Boolean> callback) {
        getDelegate().hasPermissions(permissions, rationale, callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission result the fragment receives is passed to the delegate after super, so a
        // subclass override that skips super also cuts the delegate off.
        getDelegate().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 配置Dialog
     */
    @Deprecated
    protected void configDialog() {
        getDelegate().configDialog();
    }

    /**
     * 配置RecyclerView
     */
    @Deprecated
    protected void configRecyclerView(RecyclerView recyclerView) {
        getDelegate().configRecyclerView(recyclerView);
    }

    /**
     * 配置RecyclerView
     */
    @Deprecated
    protected void configRecyclerView(RecyclerView recyclerView, boolean scroll) {
        getDelegate().configRecyclerView(recyclerView, scroll);
    }

    /**
     * 存储权限
     */
    @Deprecated
    protected void storagePermission(ViewCallback<Boolean> callback) {
        getDelegate().storagePermission(callback);
    }

    /**
     * 相机权限
     */
    @Deprecated
    protected void cameraPermission(ViewCallback<Boolean> callback) {
        getDelegate().cameraPermission(callback);
    }

    /**
     * 电话权限
     */
    @Deprecated
    protected void callPhonePermission(ViewCallback<Boolean> callback) {
        getDelegate().callPhonePermission(callback);
    }

    /**
     * 像素转Dp
     */
    protected float pxdp(float pxValue) {
        return getDelegate().pxdp(pxValue);
    }

    /**
     * Dp转像素
     */
    protected float dppx(float dpValue) {
        return getDelegate().dppx(dpValue);
    }

    /**
     * Sp转像素
     */
    protected float sppx(float spValue) {
        return getDelegate().sppx(spValue);
    }

    /**
     * 获取Color值
     */
    public int getColor(int color) {
        return getDelegate().getColor(color);
    }

    protected Drawable getDrawable(int resId) {
        return getDelegate().getDrawable(resId);
    }

    /**
     * 判断View是否存活
     */
    public boolean isActive() {
        return getDelegate().isActive();
    }

    @Deprecated
    protected boolean isDestroyed() {
        return getDelegate().isDestroyed();
    }

    /**
     * 跳转页面
     */
    protected void startActivity(Intent intent, @NonNull ViewCallback<Pair<Boolean, Intent>> viewCallback) {
        // The callback receives a Pair of a Boolean and an Intent; onActivityResult below forwards
        // each result to the delegate after super.
        getDelegate().startActivity(intent, viewCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getDelegate().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置结果回调
     */
    public final BestFragment setFragmentResult(ViewCallback<Object> dataViewCallback) {
        // setFragmentResult stores a result callback and onFragmentResult passes data to it
        // through the delegate; both are final, and the setter returns this for chaining.
        getDelegate().setFragmentResult(dataViewCallback);
        return this;
    }

    /**
     * 结果回调
     */
    public final void onFragmentResult(Object data) {
        getDelegate().onFragmentResult(data);
    }

    protected <V> LiveData<V> asyncTask(Callable<V> callable) {
        // Returns LiveData typed to the callable's result, so callers observe the value instead of
        // blocking on it.
        return getDelegate().asyncTask(callable);
    }

    protected void setWaitForTask(boolean waitForTask) {
        getDelegate().setWaitForTask(waitForTask);
    }

    protected boolean isWaitForTask() {
        return getDelegate().isWaitForTask();
    }

    public final void setCanceledOnTouchOutside(boolean cancel) {
        getDelegate().setCanceledOnTouchOutside(cancel);
    }

    protected final <T extends View> T findViewById(@IdRes int id) {
        // The generic return is cast to whatever type the caller assigns, so a wrong target type
        // fails with ClassCastException at the call site; LoadingView checks the result for null
        // before use.
        return getDelegate().findViewById(id);
    }

    /**
     * 设置回调类, 可主动触发该类
     */
    public final <T> BestFragment setFragmentCallback(@NonNull ViewCallback<T> callback) {
        // Stores a callback that onFragmentCallback later invokes with data through the delegate;
        // returns this for chaining.
        getDelegate().setFragmentCallback(callback);
        return this;
    }

    /**
     * 执行回调
     */
    public final <T> void onFragmentCallback(T data) {
        getDelegate().onFragmentCallback(data);
    }
}
