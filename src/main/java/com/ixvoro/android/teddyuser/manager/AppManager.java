package com.ixvoro.android.teddyuser.manager;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.core.CipherKit;
import com.ixvoro.android.kit.core.JsonKit;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.BuildConfig;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.QueryHistory;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.verify.VerifyConfig;
import com.ixvoro.android.verify.VerifyRes;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The app's entry to the kit (BestKit): context, logging, cipher and JSON, toasts and events, and
 * the state shared by the screens (the sender and receiver of the order being written, the last
 * clipboard text read, the waybill query history).
 */
public class AppManager {

    private static final String KEY_QUERY_HISTORY = "key_query_history";

    /**
     * The last clipboard text already offered for parsing.
     */
    private static String sClipText;

    /**
     * Sender and receiver of the order being written, shared by the delivery screens.
     */
    public Sender mCurrentSender;
    public Receiver mCurrentReceiver;

    private AppManager() {
    }

    public static AppManager get() {
        return AppManagers.MANAGER;
    }

    /**
     * Registers the application with the kit; the first registration wins.
     */
    public void init(Application application) {
        BestKit.init(application);
        kit().logger().setLoggable(BuildConfig.DEBUG);
    }

    public Context getContext() {
        return kit().getContext();
    }

    public static BestKit kit() {
        return BestKit.get();
    }

    public static String log(Object... args) {
        return kit().log(args);
    }

    public static String log(Throwable e, Object... args) {
        return kit().log(e, args);
    }

    public static CipherKit getCipher() {
        return kit().cipher();
    }

    public static JsonKit getJsonKit() {
        return kit().json();
    }

    public static String toJson(Object object) {
        return getJsonKit().toJson(object);
    }

    public static String getClipText() {
        return sClipText;
    }

    public static void updateClipText(String clipText) {
        sClipText = clipText;
    }

    /**
     * Stores a user who has just logged in (with its account level) and loads the profile. Runs
     * off the main thread; delivers whether the user was stored.
     */
    public static LiveData<Boolean> loginInInit(UserResult user) {
        return kit().asyncTask(() -> {
            boolean saved = UserManager.saveUser(user);
            if (saved) {
                UserManager.saveAccountLevel(user.level);
                UserManager.loadUserInfo();
            }
            return saved;
        });
    }

    /**
     * Push messages for a user come on the topic named by the user's id.
     */
    public void subscribeFcm(String userId) {
        if (kit().isNotEmpty(userId)) {
            FirebaseMessaging.getInstance().subscribeToTopic(userId);
        }
    }

    public void unSubscribeFcm(String userId) {
        if (kit().isNotEmpty(userId)) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(userId);
        }
    }

    public void toast(@StringRes int messageId) {
        kit().toast().show(getContext(), Language.get().getResources().getString(messageId));
    }

    public void logException(Throwable e) {
        log(e);
        kit().event().logEvent("exception", e);
    }

    /**
     * Sends an event with the bundle's values as its parameters.
     */
    public void logEvent(String name, Bundle bundle) {
        Map<String, Object> param = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                param.put(key, bundle.get(key));
            }
        }
        kit().event().logEvent(name, param);
    }

    /**
     * Returns true when the answer needs no check. When the server asks for one (risk_001), it
     * shows the verify dialog of the server's type and returns false; a passed check calls retry
     * with the result to attach to the repeated request, a failed one shows its message.
     */
    public boolean verify(Fragment fragment, HttpResult<?> result, BestFragment.ViewCallback<VerifyRes> retry) {
        if (result == null || !result.isNeedVerify()) {
            return true;
        }
        if (fragment != null && fragment.isAdded()) {
            new VerifyConfig(HttpApi.getApiServer().getApiBaseUrls()[1])
                    .setLoggable(BuildConfig.DEBUG)
                    .show(fragment.getChildFragmentManager(), res -> {
                        if (res != null && res.isSuccess()) {
                            retry.onViewCallback(res);
                        } else if (res != null && kit().isNotEmpty(res.message)) {
                            kit().toast().show(getContext(), res.message);
                        }
                    });
        }
        return false;
    }

    /**
     * Newest first; read off the main thread.
     */
    public LiveData<List<QueryHistory>> getQueryHistories() {
        return kit().asyncTask(this::readQueryHistories);
    }

    /**
     * Puts the number at the top of the history; an earlier entry for it is dropped.
     */
    public void addQueryHistory(String number) {
        kit().executor().runOnIoThread(() -> {
            List<QueryHistory> histories = readQueryHistories();
            Iterator<QueryHistory> iterator = histories.iterator();
            while (iterator.hasNext()) {
                if (number.equals(iterator.next().queryOrderNumber)) {
                    iterator.remove();
                }
            }
            histories.add(0, new QueryHistory(number, System.currentTimeMillis()));
            kit().cache().put(KEY_QUERY_HISTORY, histories);
        });
    }

    public void clearQueryHistories() {
        kit().cache().asyncRemove(KEY_QUERY_HISTORY);
    }

    private List<QueryHistory> readQueryHistories() {
        List<QueryHistory> histories = kit().cache().getList(KEY_QUERY_HISTORY, QueryHistory.class);
        return histories != null ? new ArrayList<>(histories) : new ArrayList<>();
    }

    private static class AppManagers {
        private static final AppManager MANAGER = new AppManager();
    }
}
