/*
 * Sets up BestKit and its locale and theme before the base context is attached, then hosts a
 * BestFragment for the activity's lifetime. The fragment comes from getBestFragment, else from
 * LogView.of. It is attached before super.onCreate and its view is added after it. Back, key,
 * new-intent and activity-result events go to the fragment first. If neither source yields a
 * fragment, the activity finishes right after creation.
 */
package com.ixvoro.android.kit.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.view.develop.LogView;

import java.util.Locale;

/**
 * 自带BestFragment的Activity
 */
public class BestActivity extends AppCompatActivity {

    private BestFragment bestFragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        // 用Application初始化BestKit (getApplication() is still null here, and the locale below reads the kit's context)
        BestKit.init(newBase.getApplicationContext());
        // -1 means no theme id, so only the locale is applied.
        int themeId = getNewLocaleThemeId();
        if (themeId == -1) {
            super.attachBaseContext(BestKit.get().apk().setLocale(newBase));
        } else {
            super.attachBaseContext(BestKit.get().apk().setLocale(newBase, themeId));
        }
    }

    protected int getNewLocaleThemeId() {
        return BestKit.get().getThemeId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bestFragment = getBestFragment();
        if (bestFragment == null) {
            bestFragment = LogView.of(this);
        }
        if (bestFragment != null) {
            // The order matters: attach comes before super.onCreate and addView comes after it.
            bestFragment.attach(this);
            super.onCreate(savedInstanceState);
            bestFragment.addView(this);
        } else {
            // super.onCreate must still run before finish, since Android requires every onCreate
            // to call through to super.
            super.onCreate(savedInstanceState);
            finish();
        }
    }

    protected BestFragment getBestFragment() {
        return BestFragment.get(this);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's locales into the override so the locale set in
        // attachBaseContext is kept; each branch uses the locale API of its platform level, and
        // the clone keeps the override from sharing the Locale object.
        if (overrideConfiguration != null) {
            Configuration baseConfiguration = getBaseContext().getResources().getConfiguration();
            if (BestKit.get().phone().isAndroidN()) {
                overrideConfiguration.setLocales(baseConfiguration.getLocales());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                overrideConfiguration.setLocale(
                        baseConfiguration.locale != null ? (Locale) baseConfiguration.locale.clone() : null);
            } else {
                overrideConfiguration.locale =
                        baseConfiguration.locale != null ? (Locale) baseConfiguration.locale.clone() : null;
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first; the default behaviour runs only when it returns false,
        // and its exceptions are logged.
        if (bestFragment == null || !bestFragment.onBackPressed()) {
            try {
                super.onBackPressed();
            } catch (Throwable e) {
                BestKit.get().log(e);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return (bestFragment != null && bestFragment.onKeyDown(keyCode, keyEvent)) ||
                super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (bestFragment != null) {
            bestFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // Exceptions from saving state are logged instead of thrown.
            super.onSaveInstanceState(outState);
        } catch (Throwable e) {
            BestKit.get().log(e);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so the fragment can intercept it too.
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (bestFragment != null) {
            bestFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
