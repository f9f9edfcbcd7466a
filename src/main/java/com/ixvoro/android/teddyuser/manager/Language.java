/*
 * Keeps the app's chosen UI language in one shared LiveData instance and builds Context and
 * Resources objects localized to it. The choice is stored under APP_LANGUAGE in the default
 * SharedPreferences as a bare language code; applyContext and getLocale read it lazily, and
 * changeLanguage writes it, rebuilds the cached Resources and posts true to observers. The static
 * initAppLanguage and realChangeLanguage path instead patches a given Context's configuration and
 * wraps it with the app theme.
 */
package com.ixvoro.android.teddyuser.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.fragment.main.MainFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Language extends MutableLiveData<Boolean> {

    public static final String APP_LANGUAGE = "app_language";

    /**
     * Only the language part is compared in the checks below, so CHINESE matches a stored zh
     * regardless of country.
     */
    public static Locale THAILAND = new Locale("th");
    public static Locale ENGLISH = Locale.ENGLISH;
    public static Locale CHINESE = Locale.SIMPLIFIED_CHINESE;

    /**
     * Single shared instance returned by get(); the fields below are its cached language state.
     */
    private static final Language mDefault = new Language();

    private String mLanguage;
    private Locale mLocale;
    private Resources mResources;

    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private boolean mChangeLoginLanguage;

    public static Language get() {
        return mDefault;
    }

    public Context applyContext(Context c) {
        // When nothing is stored yet, development builds fall back to Chinese and others to Thai.
        Locale defaultLocale = Config.isDev() ? CHINESE : THAILAND;
        mLanguage = PreferenceManager.getDefaultSharedPreferences(c)
                .getString(APP_LANGUAGE, defaultLocale.getLanguage());
        // Built from the language code alone, so a stored zh gives a Locale with no country.
        mLocale = new Locale(mLanguage);
        c = BestKit.get().apk().setLocale(c, mLocale);
        // Cached so getResources returns strings in this language without rebuilding the context.
        mResources = c.getResources();
        return c;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public List<String> getSupportLanguageList() {
        // Expects R.array.language to hold Thai first and English second; the Chinese label is
        // appended only in development builds.
        String[] strings = getResources().getStringArray(R.array.language);
        List<String> stringList = new ArrayList<>();
        stringList.add(strings[0]);
        stringList.add(strings[1]);
        if (Config.isDev()) {
            stringList.add("中文");
        }
        return stringList;
    }

    public String getLanguageText(Locale locale){
        List<String> list = getSupportLanguageList();
        // A language other than the three known ones gives an empty string.
        String text = "";
        if (TextUtils.equals(THAILAND.getLanguage(), locale.getLanguage())) {
            text = list.get(0);
        } else if (TextUtils.equals(ENGLISH.getLanguage(), locale.getLanguage())) {
            text = list.get(1);
        } else if (TextUtils.equals(CHINESE.getLanguage(), locale.getLanguage())) {
            text = list.get(2);
        }
        return text;
    }

    public void setChangeLoginLanguage(boolean changeLoginLanguage) {
        mChangeLoginLanguage = changeLoginLanguage;
    }

    public boolean isChangeLoginLanguage() {
        return mChangeLoginLanguage;
    }

    public void changeLanguageEnglish(Activity activity) {
        // Does nothing when English is already active, so observers and MainFragment are not reset
        // needlessly.
        if (!isEnglish()) {
            changeLanguage(activity, Language.ENGLISH);
            MainFragment.reset();
        }
    }

    public void changeLanguageThailand(Activity activity) {
        if (!isThailand()) {
            changeLanguage(activity, Language.THAILAND);
            MainFragment.reset();
        }
    }

    public void changeLanguage(Context context, Locale locale) {
        mLocale = locale;
        mLanguage = locale.getLanguage();
        // Resources are rebuilt from the application context; the passed context is only used for
        // the preferences below.
        mResources = BestKit.get().apk().setLocale(AppManager.get().getContext(), locale, R.style.AppTheme)
                .getResources();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes asynchronously, but the in-memory fields above already hold the new
        // value.
        sp.edit().putString(APP_LANGUAGE, mLanguage).apply();
        // postValue hands the value to the main thread, so this can be called from any thread;
        // observers see true after every change.
        postValue(true);
    }

    public Resources getResources() {
        if (mResources == null) {
            // Before any language is applied, this falls back to the application context's own
            // resources.
            mResources = AppManager.get().getContext().getResources();
        }
        return mResources;
    }

    public Locale getLocale() {
        if (mLocale == null) {
            // Also fills mLanguage and mResources as a side effect.
            applyContext(AppManager.get().getContext());
        }
        return mLocale;
    }

    public String getLangtype() {
        // Unknown languages fall through to EN, so a stored fr gives EN while zh gives zh-CN.
        String type = "EN";
        if (isEnglish()) {
            type = "EN";
        } else if (isThailand()) {
            type = "TH";
        } else if (isChinese()) {
            type = "zh-CN";
        }
        return type;
    }

    public boolean isThailand() {
        Locale locale = getLocale();
        return TextUtils.equals(THAILAND.getLanguage(), locale.getLanguage());
    }

    public boolean isChinese() {
        Locale locale = getLocale();
        return TextUtils.equals(CHINESE.getLanguage(), locale.getLanguage());
    }

    public boolean isEnglish() {
        Locale locale = getLocale();
        return TextUtils.equals(ENGLISH.getLanguage(), locale.getLanguage());
    }

    public Context changeLanguage(Context context) {
        context = realChangeLanguage(context, getLocale());
        return context;
    }

    public static Context initAppLanguage(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to Thai even in development builds, unlike applyContext.
        String language = sp.getString(APP_LANGUAGE, THAILAND.getLanguage());
        Locale locale = new Locale(language);
        context = realChangeLanguage(context, locale);
        return context;
    }

    public static Context realChangeLanguage(Context context, Locale locale) {
        Log.d("Locale", "realChangeLanguage:" + context);
        // Changes the process-wide default Locale, which affects formatting everywhere, not just
        // this context.
        Locale.setDefault(locale);
        if (!(context instanceof Application)) {
            Context c = context.getApplicationContext();
            // The application context is patched too, so resources read through it match the new
            // locale.
            if (c != null) updateConfiguration(c, locale);
        }
        Context baseContext = context;
        baseContext = updateConfiguration(baseContext, locale);
        Context final_baseContext = baseContext;
        // Read after updateConfiguration has run on the same Resources, so it carries the new
        // locale.
        final Configuration configuration = context.getResources().getConfiguration();
        Context new_baseContext = new ContextThemeWrapper(final_baseContext, R.style.AppTheme) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    // Overwrites whatever override the caller passes with the captured
                    // configuration, so a later override cannot restore the old locale.
                    overrideConfiguration.setTo(configuration);
                    Log.d("Locale", "applyOverrideConfiguration:" + configuration.locale.getLanguage() + "_______Context:" + this.toString());
                }
                Log.d("Locale", "applyOverrideConfiguration:" + overrideConfiguration);
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        };
        return new_baseContext;
    }

    private static Context updateConfiguration(Context baseContext, Locale locale) {
        Log.d("Locale", "updateConfiguration:" + locale.getLanguage() + "_______Context:" + baseContext.toString());
        Resources resources = baseContext.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the locale goes through setLocale and a new configuration context is
            // returned; older versions only set the field and keep the same context.
            configuration.setLocale(locale);
            baseContext = baseContext.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
        }
        // Updates the existing Resources as well, so code still holding the old context sees the
        // new locale.
        resources.updateConfiguration(configuration, displayMetrics);
        return baseContext;
    }

}
