/*
 * Launcher activity whose content is MainFragment. The saved language is applied before the base
 * context attaches, and AppManager is initialized before the base onCreate runs. When a new intent
 * arrives, the activity recreates itself if MainFragment reports that the intent asks for it.
 * Otherwise a Logistics message in the extras opens ExpressInfoFragment, but only for a logged-in
 * user.
 */
package com.ixvoro.android.teddyuser.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.Language;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.view.fragment.express.info.ExpressInfoFragment;
import com.ixvoro.android.teddyuser.view.fragment.main.MainFragment;

public class LauncherActivity extends BestActivity {
    @Override
    protected BestFragment getBestFragment() {
        return new MainFragment();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved language (Thai when none is saved) goes on the application first: the base reads its locale.
        Language.get().applyContext(newBase.getApplicationContext());
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate, so the manager is set up before anything the base class
        // does during creation.
        AppManager.get().init(getApplication());
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The early return keeps a recreate intent from also being treated as a message.
        if (MainFragment.isRecreate(intent)) {
            recreate();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String sourceType = bundle.getString("MessageType");
            if (!TextUtils.isEmpty(sourceType)) {
                // Message navigation is only handled for logged-in users
                if (!UserManager.isLogin()){
                    return;
                }
                // Only Logistics is handled; any other MessageType is ignored.
                switch (sourceType) {
                    case "Logistics":
                        // QueryExpressType "Sent" maps to 0, and any other value, null included,
                        // maps to 1; OrderId and DataSource are passed through as given.
                        new ExpressInfoFragment().setParam(bundle.getString("OrderId"), "Sent".equals(bundle.getString("QueryExpressType")) ? 0 : 1, bundle.getString("DataSource"), false).show(this);
                        break;
                }
            }
        }
    }
    @Override
    protected int getNewLocaleThemeId() {
        return R.style.AppTheme;
    }
}
