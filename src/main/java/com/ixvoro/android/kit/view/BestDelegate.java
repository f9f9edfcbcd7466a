/*
 * Backs each BestFragment with a delegate that lets the same fragment be shown either inside a
 * host BestActivity or as a dialog, and gives it many view, toast, permission and threading
 * helpers. A static ordered registry maps a random per-delegate UUID to its fragment, and the UUID
 * travels as an Intent extra so the host activity can find its fragment again. The registry's
 * insertion order serves as the page stack for first(), last(), finishAll() and get(Class).
 * Callbacks kept under int ids carry permission, activity and fragment results back to callers,
 * and a timestamp map throttles repeated clicks. onDestroy removes the fragment from the registry
 * and disposes collected subscriptions.
 */
package com.ixvoro.android.kit.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.R;
import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.view.BestFragment.ViewCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Function : Fragment delegate class
 */
public final class BestDelegate {

    /**
     * Intent extra key under which getIntent and show store viewUUID, read back by get(Activity).
     */
    private static final String BEST_FRAGMENT_UUID = "best_fragment_uuid";

    /**
     * String key to fragment class, filled by register and read by get(String); writes are guarded
     * by locking this map.
     */
    private static final HashMap<String, Class<? extends BestFragment>> NAVIGATION = new HashMap<>();
    /**
     * Every live fragment keyed by its delegate's UUID; a LinkedHashMap keeps opening order, so
     * the last entry is the most recently opened page. Re-putting an existing key keeps its old
     * position.
     */
    private static final LinkedHashMap<String, BestFragment> BEST_FRAGMENTS = new LinkedHashMap<>();
    /**
     * Random per-instance id; it is the registry key, the Intent extra value and, through its
     * hashCode, the callback id for fragment results.
     */
    private final String viewUUID = UUID.randomUUID().toString();
    View view;

    private int layoutId;
    /**
     * Default throttle window in milliseconds for isFastEvent and the click wrappers.
     */
    private int eventDelay = 500;
    private boolean hasMenu;
    private boolean showsActivity;
    private CompositeDisposable compositeDisposable;
    private boolean waitForTask;
    private final BestFragment fragment;
    /**
     * Last event time per event key, used by isFastEvent; cleared when the view or the fragment is
     * destroyed.
     */
    private final HashMap<Object, Long> timeMillis = new HashMap<>();
    /**
     * Pending callbacks keyed by request id: 0 by default, callbacks.size() for permission and
     * activity requests, and hash codes for fragment results and fragment callbacks.
     */
    private final HashMap<Integer, BestFragment.ViewCallback<?>> callbacks = new HashMap<>();
    private final MutableLiveData<Object> data = new MutableLiveData<>();
    /**
     * Null means the dialog's own default is left alone; otherwise onActivityCreated applies the
     * stored value.
     */
    private Boolean canceledOnTouchOutside = null;

    /**
     * Registering in the constructor makes the fragment visible to get, first and finishAll as
     * soon as the delegate exists, before it is shown.
     */
    private BestDelegate(BestFragment fragment) {
        this.fragment = fragment;
        BEST_FRAGMENTS.put(viewUUID, fragment);
    }

    static BestDelegate create(BestFragment fragment) {
        return new BestDelegate(fragment);
    }

    /**
     * Detaches the cached view from any current parent so the caller can add it to a new
     * container; adding a view that still has a parent would throw.
     */
    View getView() {
        // 如果有父类先移除
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    BestFragment fragment() {
        return fragment;
    }

    /**
     * Collects the subscription
     */
    public void addSubscribe(Disposable disposable) {
        // Created lazily and set back to null in onDestroy, so a subscription added after destroy
        // starts a fresh container.
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    final LiveData<Object> getData() {
        return data;
    }

    /**
     * On the main thread the value is set at once; from other threads postValue hands it to the
     * main thread, where only the latest of several quick posts is delivered.
     */
    final void setData(Object data) {
        if (kit().executor().isMainThread()) {
            this.data.setValue(data);
        } else {
            this.data.postValue(data);
        }
    }

    /**
     * Get BestFragment from activity
     */
    static BestFragment get(Activity activity) {
        // Looks up the fragment by the UUID extra the host activity was started with; an activity
        // with no such extra gives a null key and so no fragment.
        if (activity != null && activity.getIntent() != null) {
            return BEST_FRAGMENTS.get(activity.getIntent().getStringExtra(BEST_FRAGMENT_UUID));
        } else {
            return null;
        }
    }

    /**
     * Closes every registered page from newest to oldest, working on a copy so entries removed by
     * onDestroy do not disturb the loop.
     */
    static void finishAll() {
        // Get all of AppViews
        ArrayList<BestFragment> list = new ArrayList<>(BEST_FRAGMENTS.values());
        // remove from the last one
        for (int i = list.size() - 1; i >= 0; i--) {
            BestFragment bestFragment = list.get(i);
            if (bestFragment != null) bestFragment.finish();
        }
    }

    /**
     * Register BestFragment.class
     */
    static void register(String key, Class<? extends BestFragment> fragmentClass) {
        register(key, fragmentClass, false);
    }

    /**
     * Register BestFragment.class
     */
    static void register(String key, Class<? extends BestFragment> fragmentClass, boolean isClear) {
        synchronized (NAVIGATION) {
            if (!isClear && NAVIGATION.containsKey(key)) {
                BestKit.get().logger().log(
                        new IllegalArgumentException("The key is already existed"), key, fragmentClass);
            } else {
                NAVIGATION.put(key, fragmentClass);
                BestKit.get().logger().log(key + " " + fragmentClass + " is registered " + isClear);
            }
        }
    }

    /**
     * Get BestFragment
     */
    static BestFragment get(String key) {
        // Unknown keys return null rather than creating anything.
        Class<? extends BestFragment> fragmentClass = NAVIGATION.get(key);
        return fragmentClass == null ? null : get(fragmentClass);
    }

    /**
     * Get BestFragment
     */
    static BestFragment get(Class<? extends BestFragment> fragmentClass) {
        // get all of fragments
        ArrayList<BestFragment> list = new ArrayList<>(BEST_FRAGMENTS.values());
        // fragments above the target, to be finished
        ArrayList<BestFragment> tmp = new ArrayList<>();
        BestFragment target = null;
        // search from the top fragment down to the target
        for (int i = list.size() - 1; i >= 0; i--) {
            BestFragment bestFragment = list.get(i);
            if (bestFragment != null && bestFragment.isShowsActivity()) {
                if (bestFragment.getClass() != fragmentClass) {
                    tmp.add(bestFragment);
                } else {
                    target = bestFragment;
                    break;
                }
            }
        }
        // When a match exists, every activity page opened after it is finished so the match comes
        // back to the top.
        if (target != null) {
            for (BestFragment bestFragment : tmp) bestFragment.finish();
        } else {
            try {
                // A class without a public no-argument constructor fails here; the error is logged
                // and null is returned.
                target = fragmentClass.newInstance();
            } catch (Throwable throwable) {
                BestKit.get().logger().log(throwable);
            }
        }

        return target;
    }

    /**
     * Gets all open pages
     */
    static List<BestFragment> fragments() {
        return new ArrayList<>(BEST_FRAGMENTS.values());
    }

    /**
     * Despite its name, returns the most recently opened page that is hosted in an activity, or
     * null if none is.
     */
    static BestFragment first() {
        // 按照打开顺序排序
        ArrayList<BestFragment> list = new ArrayList<>(BEST_FRAGMENTS.values());
        // last fragment
        for (int i = list.size() - 1; i >= 0; i--) {
            BestFragment bestFragment = list.get(i);
            if (bestFragment != null && bestFragment.isShowsActivity()) return bestFragment;
        }
        return null;
    }

    /**
     * Returns the earliest opened page that is still hosted in an activity, or null.
     */
    static BestFragment last() {
        // 按照打开顺序排序
        ArrayList<BestFragment> list = new ArrayList<>(BEST_FRAGMENTS.values());
        // first fragment
        for (BestFragment bestFragment : list) {
            if (bestFragment != null && bestFragment.isShowsActivity()) return bestFragment;
        }
        return null;
    }

    public final String getViewId() {
        return viewUUID;
    }

    /**
     * The host is always BestActivity; the UUID extra lets it find this fragment through
     * get(Activity).
     */
    Intent getIntent(Context context) {
        Intent intent = new Intent(context, BestActivity.class);
        intent.putExtra(BEST_FRAGMENT_UUID, viewUUID);
        return intent;
    }

    /**
     * show BestFragment
     */
    void show() {
        // Prefers the activity of the newest activity-hosted page as the launch context, then the
        // kit's context; with neither, only a hint is logged.
        BestFragment bestFragment = first();
        if (bestFragment != null && bestFragment.getActivity() != null) {
            show(bestFragment.getActivity());
        } else if (kit().getContext() != null) {
            show(kit().getContext());
        } else {
            log("Please use show(context)");
        }
    }

    /**
     * show BestFragment
     */
    void show(Context context) {
        try {
            // An already added fragment is not launched a second time.
            if (!fragment().isAdded()) {
                Intent intent = fragment().getIntent(context);
                intent.putExtra(BEST_FRAGMENT_UUID, viewUUID);
                // Puts the fragment back into the registry, since onDestroy may have removed it;
                // after a removal the entry is appended at the newest end.
                BEST_FRAGMENTS.put(viewUUID, fragment());

                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            log(e);
        }
    }

    /**
     * show BestFragment
     */
    void showAsDialog() {
        // Dialogs need a FragmentActivity, so there is no fallback to the kit's context here.
        BestFragment bestFragment = first();
        if (bestFragment != null && bestFragment.getActivity() != null) {
            showAsDialog(bestFragment.getActivity());
        } else {
            log("Please use showAsDialog(activity) or showAsDialog(fragmentManager)");
        }
    }

    /**
     * show BestFragment
     */
    void showAsDialog(Activity activity) {
        try {
            if (activity instanceof FragmentActivity) {
                showAsDialog(((FragmentActivity) activity).getSupportFragmentManager());
            } else {
                log("The activity must be FragmentActivity");
            }
        } catch (Exception e) {
            log(e);
        }
    }

    /**
     * show BestFragment
     */
    void showAsDialog(final FragmentManager manager) {
        try {
            if (manager.isDestroyed()) {
                log("Can't access AppView from onDestroy");
            } else if (fragment().getTag() != null || fragment().isAdded()) {
                log("this Fragment already added");
            } else {
                // A theme of 0 means setTheme was never called, so the kit's own dialog style is
                // used.
                if (fragment().getTheme() == 0) {
                    fragment().setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BestKitDialog);
                }
                fragment().show(manager, fragment().getClass().getCanonicalName());
            }
        } catch (Exception e) {
            // If show throws, for example after the host has saved its state, the fragment is
            // added again through a transaction that tolerates state loss.
            kit().runSafely(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(fragment(), fragment().getClass().getCanonicalName());
                    transaction.commitAllowingStateLoss();
                    return true;
                }
            });
        }
    }

    /**
     * Marks the fragment as hosted by an activity, which makes first, last, get(Class) and finish
     * treat it as a page and makes onCreate enable the home-as-up button.
     */
    void attach(Activity activity) {
        showsActivity = true;
    }

    /**
     * Added BestFragment to rootView
     */
    void addView(AppCompatActivity activity) {
        // Puts the fragment straight into the activity's content root and commits synchronously,
        // so it exists before this method returns.
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment(), fragment().getClass().getCanonicalName())
                    .commitNowAllowingStateLoss();
        }
    }

    Activity getActivity() {
        return fragment().getActivity();
    }

    Context getContext() {
        return fragment().getContext();
    }

    AppCompatActivity getAppCompatActivity() {
        if (getActivity() instanceof AppCompatActivity) {
            return (AppCompatActivity) getActivity();
        }

        return null;
    }

    /**
     * A BestDialog owns its own action bar, so it takes priority over the host activity's bar.
     */
    public void setDisplayHomeAsUp(boolean enable) {
        if (getBestDialog() != null) {
            getBestDialog().setDisplayHomeAsUpEnabled(enable);
        } else if (getAppCompatActivity() != null && getAppCompatActivity().getSupportActionBar() != null) {
            getAppCompatActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        if (getBestDialog() != null) {
            getBestDialog().setSupportActionBar(toolbar);
        } else if (getAppCompatActivity() != null && getAppCompatActivity().getSupportActionBar() == null) {
            getAppCompatActivity().setSupportActionBar(toolbar);
        }
    }

    /**
     * Only records the layout id; inflating it is left to whoever reads getLayoutId.
     */
    public void setContentView(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setTheme(int resId) {
        // Always drops the dialog title along with the new theme; showAsDialog skips its default
        // style once a nonzero theme is set.
        fragment().setStyle(DialogFragment.STYLE_NO_TITLE, resId);
    }

    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    public void setTitle(CharSequence title) {
        // A fragment shown as a dialog titles the dialog; otherwise the host activity's title is
        // changed.
        if (fragment().getDialog() != null) {
            fragment().getDialog().setTitle(title);
        } else if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    void setHasOptionsMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
    }

    boolean hasOptionsMenu() {
        return hasMenu;
    }

    public boolean isShowsActivity() {
        return showsActivity;
    }

    public boolean isShowsDialog() {
        return fragment().getShowsDialog();
    }

    public Fragment getFragment() {
        return fragment();
    }

    void onCreate(Bundle savedInstanceState) {
        // attach must run before onCreate for the home-as-up button to be enabled.
        if (showsActivity) setDisplayHomeAsUp(true);
    }

    Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each dialog is a BestDialog, which is what lets getBestDialog, setSupportActionBar and
        // setDisplayHomeAsUp reach it.
        return new BestDialog(fragment());
    }

    BestDialog getBestDialog() {
        Dialog dialog = fragment().getDialog();
        if (dialog instanceof BestDialog) return (BestDialog) dialog;
        return null;
    }

    void onActivityCreated(Bundle savedInstanceState) {
        // Applied here rather than when set, because the dialog only exists after onCreateDialog.
        if (fragment().getDialog() != null && canceledOnTouchOutside != null) {
            fragment().getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    void onSaveInstanceState(Bundle outState) {
    }

    void onDestroyView() {
        timeMillis.clear();
    }

    /**
     * Removing the registry entry stops finishAll and first from reaching a destroyed page; the
     * callbacks and timestamps held for it are dropped as well.
     */
    void onDestroy() {
        showsActivity = false;
        BEST_FRAGMENTS.remove(getViewId());
        callbacks.clear();
        timeMillis.clear();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    void finish() {
        // Dialog-shown fragments are dismissed and tolerate state loss; activity pages finish
        // their host; a fragment that is neither is left alone.
        kit().runSafely(new Callable<Object>() {
            @Override
            public Object call() {
                if (isShowsDialog() && fragment().getDialog() != null) {
                    fragment().dismissAllowingStateLoss();
                } else if (isShowsActivity() && getActivity() != null) {
                    getActivity().finish();
                }
                return null;
            }
        });
    }

    public void setEventDelay(int delay) {
        eventDelay = delay;
    }

    public boolean isFastEvent() {
        return isFastEvent(eventDelay);
    }

    public boolean isFastEvent(int delay) {
        return isFastEvent(fragment(), delay);
    }

    /**
     * @param o     event unique id
     * @param delay event interval
     * @return is the time interval less than delay
     */
    public boolean isFastEvent(final Object o, int delay) {
        // A key seen for the first time counts from 0, so the gap is the whole epoch time and the
        // event is never fast.
        Long precTime = timeMillis.get(o);
        if (precTime == null) precTime = 0L;
        long currTime = System.currentTimeMillis();
        // abs guards against the clock moving backwards. With delay 500, taps at 1000 ms and 1300
        // ms give a gap of 300, so the second tap is fast.
        boolean isFast = Math.abs(currTime - precTime) < delay;
        // The time is stored even for fast events, so a steady stream of taps 300 ms apart stays
        // blocked instead of passing every 500 ms.
        timeMillis.put(o, currTime);
        return isFast;
    }

    public AlertDialog.Builder newDialogBuilder() {
        return new AlertDialog.Builder(getActivity());
    }

    public <V> void addViewCallback(ViewCallback<V> callback) {
        addViewCallback(0, callback);
    }

    /**
     * A second callback under the same id replaces the first one.
     */
    public <V> void addViewCallback(final int id, final ViewCallback<V> callback) {
        synchronized (callbacks) {
            BestKit.get().runSafely(new Callable<Object>() {
                @Override
                public Object call() {
                    callbacks.put(id, callback);
                    return null;
                }
            });
        }
    }

    public <V> void onViewCallback(V v) {
        onViewCallback(0, v);
    }

    public <V> void onViewCallback(final int id, final V v) {
        synchronized (callbacks) {
            // With no callbacks registered nothing runs; an id with no callback is ignored.
            if (!callbacks.isEmpty()) {
                kit().runSafely(new Callable<Object>() {
                    @Override
                    public Object call() {
                        // The cast is unchecked, so the value type must match the type the
                        // callback was registered with.
                        BestFragment.ViewCallback<V> callback = (BestFragment.ViewCallback<V>) callbacks.get(id);
                        if (callback != null) callback.onViewCallback(v);
                        return null;
                    }
                });
            }
        }
    }

    public void setOnClickListener(View view, ViewCallback<Integer> callback) {
        setOnClickListener(Collections.singletonList(view), callback);
    }

    public void setOnClickListener(View[] views, ViewCallback<Integer> callback) {
        setOnClickListener(Arrays.asList(views), callback);
    }

    public void setOnClickListener(List<? extends View> views, ViewCallback<Integer> callback) {
        setOnClickListener(views, eventDelay, callback);
    }

    /**
     * Throttling is tracked per clicked View, and the callback receives the view's position in the
     * list.
     */
    public void setOnClickListener(final List<? extends View> views, int delay, final ViewCallback<Integer> callback) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastEvent(v, delay)) {
                    if (callback != null) callback.onViewCallback(views.indexOf(v));
                }
            }
        };

        kit().view().setOnClickListener(views, listener);
    }

    public void setOnClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(Collections.singletonList(view), listener);
    }

    public void setOnClickListener(View[] views, View.OnClickListener listener) {
        setOnClickListener(Arrays.asList(views), listener);
    }

    public void setOnClickListener(List<? extends View> views, View.OnClickListener listener) {
        setOnClickListener(views, eventDelay, listener);
    }

    /**
     * Same throttling as above, but the plain listener gets the clicked view instead of an index.
     */
    public void setOnClickListener(final List<? extends View> views, int delay, final View.OnClickListener listener) {
        View.OnClickListener wrappedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastEvent(v, delay)) {
                    if (listener != null) listener.onClick(v);
                }
            }
        };

        kit().view().setOnClickListener(views, wrappedListener);
    }

    /**
     * Varargs form that always uses the current eventDelay.
     */
    public void setOnClickListener(final View.OnClickListener listener, View... view) {
        View.OnClickListener wrappedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastEvent(v, eventDelay)) {
                    if (listener != null) listener.onClick(v);
                }
            }
        };

        kit().view().setOnClickListener(Arrays.asList(view), wrappedListener);
    }

    /**
     * Long clicks are not throttled, and they count as handled only when a callback exists.
     */
    public void setOnLongClickListener(final List<? extends View> views, final ViewCallback<Integer> callback) {
        View.OnLongClickListener listener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (callback != null) {
                    callback.onViewCallback(views.indexOf(v));
                    return true;
                }
                return false;
            }
        };

        kit().view().setOnLongClickListener(views, listener);
    }

    public BestKit kit() {
        return BestKit.get();
    }

    public void toast(String message) {
        kit().toast().show(getContext(), message);
    }

    public void toast(int resourceId) {
        kit().toast().show(getContext(), resourceId);
    }

    public LoadingView showLoadingView(String message) {
        return showLoadingView(message, true);
    }

    public LoadingView showLoadingView(int resourceId) {
        return showLoadingView(getString(resourceId), true);
    }

    public LoadingView showLoadingView(int resourceId, boolean cancelable) {
        return showLoadingView(getString(resourceId), cancelable);
    }

    public LoadingView showLoadingView(String message, boolean cancelable) {
        return kit().view().showLoadingView(getActivity(), message, cancelable);
    }

    public void dismissLoadingView() {
        kit().view().dismissLoadingView();
    }

    public void log(Object... objects) {
        kit().logger().log(objects);
    }

    public void log(Throwable throwable, Object... objects) {
        kit().logger().log(throwable, objects);
    }

    public void runOnUiThread(Runnable r) {
        runOnUiThread(r, 0);
    }

    public void runOnUiThread(Runnable r, long delay) {
        kit().executor().runOnUiThread(r, delay);
    }

    public void runOnIoThread(Runnable r) {
        kit().executor().runOnIoThread(r);
    }

    public Handler getHandler() {
        return kit().executor().getHandler();
    }

    /**
     * Check permission and request permission
     */
    public void hasPermissions(String[] permissions, ViewCallback<Boolean> callback) {
        // Uses the kit's default permission explanation text.
        hasPermissions(permissions, getString(R.string.permission_message), callback);
    }

    /**
     * Check permission and request permission
     */
    public void hasPermissions(String[] permissions, String message, ViewCallback<Boolean> callback) {
        // An empty permission list is treated as already granted.
        if (kit().isEmpty(permissions)) {
            if (callback != null) callback.onViewCallback(true);
        } else {
            // The request code is the current number of callbacks; with two callbacks registered,
            // this request uses id 2 and onRequestPermissionsResult routes back to it.
            int id = callbacks.size();
            // If everything is already granted the callback runs at once; otherwise it waits for
            // the permission result under the same id.
            if (kit().view().hasRequestPermissions(fragment(), message, id, permissions)) {
                if (callback != null) callback.onViewCallback(true);
            } else {
                addViewCallback(id, callback);
            }
        }
    }

    /**
     * The request code doubles as the callback id chosen in hasPermissions.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean verified = kit().view().verifyPermissions(grantResults);
        onViewCallback(requestCode, verified);
    }

    public void configDialog() {
        kit().view().configDialog(fragment().getDialog());
    }

    public void configDialog(int screenWidth) {
        kit().view().configDialog(fragment().getDialog(), screenWidth);
    }

    public void configRecyclerView(RecyclerView view) {
        kit().view().configRecyclerView(view);
    }

    public void configRecyclerView(RecyclerView view, boolean autoOptimize) {
        kit().view().configRecyclerView(view, autoOptimize);
    }

    public void storagePermission(ViewCallback<Boolean> callback) {
        hasPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,}, callback);
    }

    public void cameraPermission(ViewCallback<Boolean> callback) {
        hasPermissions(new String[]{Manifest.permission.CAMERA,}, callback);
    }

    public void callPhonePermission(ViewCallback<Boolean> callback) {
        hasPermissions(new String[]{Manifest.permission.CALL_PHONE,}, callback);
    }

    public float pxdp(float fpx) {
        return kit().view().pxdp(getContext(), fpx);
    }

    public float dppx(float fdp) {
        return kit().view().dppx(getContext(), fdp);
    }

    public float sppx(float fsp) {
        return kit().view().sppx(getContext(), fsp);
    }

    public int getColor(int resId) {
        return kit().view().getColor(getContext(), resId);
    }

    public String getString(int resId) {
        return kit().view().getString(getContext(), resId);
    }

    public Drawable getDrawable(int resId) {
        return kit().image().getDrawable(getContext(), resId);
    }

    /**
     * True while the fragment is STARTED or RESUMED.
     */
    public boolean isActive() {
        return fragment().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public boolean isDestroyed() {
        return fragment().getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    /**
     * Chooses the request code the same way as hasPermissions, so onActivityResult can find the
     * callback by it.
     */
    public void startActivity(final Intent intent, final ViewCallback<Pair<Boolean, Intent>> callback) {
        kit().runSafely(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int id = callbacks.size();
                addViewCallback(id, callback);
                fragment().startActivityForResult(intent, id);
                return true;
            }
        });
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The raw result code is copied into the returned Intent, because the callback's pair only
        // carries whether it was RESULT_OK.
        if (data != null) data.putExtra("result_code", resultCode);
        // The Intent in the pair may be null when the started activity returned no data.
        onViewCallback(requestCode, Pair.create(resultCode == Activity.RESULT_OK, data));
    }

    final void setFragmentResult(ViewCallback<Object> onViewCallback) {
        // Keyed by the UUID's hash, so onFragmentResult on this same delegate reaches the
        // callback.
        addViewCallback(getViewId().hashCode(), onViewCallback);
    }

    final void onFragmentResult(Object data) {
        onViewCallback(getViewId().hashCode(), data);
    }

    public <V> LiveData<V> asyncTask(Callable<V> callable) {
        return kit().executor().asyncTask(callable);
    }

    public void setWaitForTask(boolean waitForTask) {
        this.waitForTask = waitForTask;
    }

    public boolean isWaitForTask() {
        return waitForTask;
    }

    public final <T extends View> T findViewById(int id) {
        // Null before the fragment's view is created or after it is destroyed.
        if (fragment().getView() == null) return null;
        return fragment().getView().findViewById(id);
    }

    public void logEvent(String name, Map<String, Object> params) {
        kit().event().logEvent(name, params);
    }

    public void hideSoftKeyboard() {
        kit().view().hideSoftKeyboard(getActivity());
    }

    public void hideSoftKeyboard(EditText editText) {
        kit().view().hideSoftKeyboard(editText);
    }

    public void showSoftKeyboard() {
        kit().view().showSoftKeyboard(getActivity());
    }

    public void showSoftKeyboard(EditText editText) {
        kit().view().showSoftKeyboard(editText);
    }

    public void toast(String message, long vibratorTime) {
        kit().toast().show(getContext(), message);
        // Vibration only happens for a positive duration; 0 or less shows the toast alone.
        if (vibratorTime > 0) {
            kit().phone().vibrate(getContext(), vibratorTime);
        }
    }

    /**
     * Uses the child fragment manager, so the new fragment is nested inside this one.
     */
    public void replace(int id, BestFragment fragment) {
        replace(fragment().getChildFragmentManager(), id, fragment);
    }

    public void replace(final FragmentManager manager, final int id, final BestFragment fragment) {
        kit().runSafely(new Callable<Void>() {
            @Override
            public Void call() {
                // Tagging by canonical class name means a replaced fragment can later be found by
                // its class name.
                manager.beginTransaction().replace(id, fragment, fragment.getClass().getCanonicalName())
                        .commitAllowingStateLoss();
                return null;
            }
        });
    }

    void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    final <T> void setFragmentCallback(BestFragment.ViewCallback<T> callback) {
        // Keyed by this delegate's own hashCode, separate from the UUID hash used for fragment
        // results.
        addViewCallback(hashCode(), callback);
    }

    final <T> void onFragmentCallback(Object data) {
        onViewCallback(hashCode(), data);
    }
}
