/*
 * Reads and acts on the running app's package data: version, signatures, asset and raw text,
 * locale, process and task, other installed packages and the debug flag. Most methods have a
 * no-context overload that uses the context registered in BestKit, and several Context overloads
 * go through requireContext, so a null argument also falls back to that context. Most failures are
 * caught and logged, and the method then returns a fixed fallback such as null, false, an empty
 * string or -1. The setLocale methods return a Context that callers should use in place of the one
 * passed in.
 */
package com.ixvoro.android.kit.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.appcompat.view.ContextThemeWrapper;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc  : App 相关
 * </pre>
 */
public class ApkKit extends BestKit {

    ApkKit() {
    }

    public PackageInfo getPackageInfo() {
        return getPackageInfo(getContext());
    }

    public PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for basic package data only; requireContext swaps a null argument for
            // the registered application context.
            return requireContext(context).getPackageManager().getPackageInfo(requireContext(context).getPackageName(), 0);
        } catch (Exception e) {
            log(e);
        }
        // This null is what makes getVersionName return an empty string and getVersionCode return
        // -1.
        return null;
    }

    public String getVersionName() {
        return getVersionName(getContext());
    }

    public String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return isNull(packageInfo) ? "" : packageInfo.versionName;
    }

    public int getVersionCode() {
        return getVersionCode(getContext());
    }

    public int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return isNull(packageInfo) ? -1 : packageInfo.versionCode;
    }

    public boolean openSetting(Context context) {
        try {
            // Builds a package URI for this app so the settings screen opens on this app's own
            // detail page.
            Uri packageURI = Uri.fromParts("package", context.getPackageName(), null);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            // NEW_TASK lets this start from a non-Activity context such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Returns false without starting anything when no installed activity handles the
            // details-settings action.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            log(e);
        }
        return false;
    }

    public Signature getSignature(Context context) {
        Signature[] signatures = getSignatures(context);
        // Only the first signature is returned; a null or empty array yields null.
        return signatures == null || signatures.length == 0 ? null : signatures[0];
    }

    public Signature[] getSignatures(Context context) {
        try {
            String packageName = requireContext(context).getPackageName();
            // GET_SIGNATURES makes the package manager fill packageInfo.signatures, which basic
            // flags leave unset.
            PackageInfo packageInfo = requireContext(context).getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return packageInfo != null ? packageInfo.signatures : null;
        } catch (Exception e) {
            log(e);
        }
        return null;
    }

    public String getFromAssets(String assetsFilePath) {
        return getFromAssets(getContext(), assetsFilePath);
    }

    public String getFromAssets(Context context, String assetsFilePath) {
        try {
            // The opened asset stream goes to io().toString with a null second argument; any open
            // or read failure is logged with the path and gives null.
            return io().toString(requireContext(context).getAssets().open(assetsFilePath), null);
        } catch (Exception e) {
            log(assetsFilePath, e);
        }
        return null;
    }

    public String getFromRaw(int resId) {
        return getFromRaw(getContext(), resId);
    }

    public String getFromRaw(Context context, int resId) {
        try {
            // openRawResource throws for an unknown id, which lands in the catch and gives null.
            InputStream inputStream = requireContext(context).getResources().openRawResource(resId);
            return io().toString(inputStream, null);
        } catch (Exception e) {
            log(resId, e);
        }
        return null;
    }

    public Locale getLocale(Context context) {
        Locale value = null;
        try {
            Configuration configuration = context.getResources().getConfiguration();
            // From Android N the configuration holds a locale list whose first entry is the
            // primary one; earlier versions expose a single locale field. A null context throws
            // inside the try and gives null.
            value = phone().isAndroidN() ? configuration.getLocales().get(0) : configuration.locale;
        } catch (Exception e) {
            log(e);
        }
        return value;
    }

    public Context setLocale(Context context) {
        // The locale comes from the registered application context, not from the passed one, so
        // every caller follows the app-wide setting.
        return setLocale(context, getLocale(getContext()));
    }

    public Context setLocale(Context context, Locale locale) {
        try {
            // A null context or locale skips the update and returns the argument as is.
            if (isNotNull(context) && isNotNull(locale)) {
                Resources resources = context.getResources();
                Configuration configuration = resources.getConfiguration();
                // From API 17 the result is a new configuration context, so callers must use the
                // return value; below 17 the existing resources are updated in place and the same
                // context comes back.
                if (Build.VERSION.SDK_INT >= 17) {
                    configuration.setLocale(locale);
                    context = context.createConfigurationContext(configuration);
                } else {
                    configuration.locale = locale;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            }
        } catch (Exception e) {
            log(e);
        }
        return context;
    }

    public Context setLocale(Context context, int themeId) {
        return setLocale(context, getLocale(getContext()), themeId);
    }

    public Context setLocale(Context context, Locale locale, int themeId) {
        // Also changes the process-wide default locale, which affects locale-sensitive formatting
        // everywhere in the process.
        Locale.setDefault(locale);
        // The application context is updated too, unless the argument is itself the Application,
        // which the next call already covers.
        if (!(context instanceof Application)) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) setLocale(applicationContext, locale);
        }
        Context localeContext = setLocale(context, locale);
        // Read after the update so the wrapper below can force it over whatever override
        // configuration it later receives.
        Configuration configuration = context.getResources().getConfiguration();
        context = new ContextThemeWrapper(localeContext, themeId) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                // Copies the captured configuration into the override before passing it on, so an
                // override applied to this wrapper ends up matching that configuration.
                if (overrideConfiguration != null) overrideConfiguration.setTo(configuration);
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        };
        return context;
    }

    public boolean isMainProcess() {
        return isMainProcess(getContext());
    }

    public boolean isMainProcess(Context context) {
        try {
            int pid = Process.myPid();
            ActivityManager.RunningAppProcessInfo processInfo = getProcessInfo(context, pid);
            // Counts as main when the entry is missing, its name is empty, or it equals the
            // application's process name ignoring case; "com.app:push" against "com.app" gives
            // false. Any exception also counts as main.
            return processInfo == null || isEmpty(processInfo.processName) || processInfo.processName.equalsIgnoreCase(context.getApplicationInfo().processName);
        } catch (Exception e) {
            log(e);
        }
        return true;
    }

    public ActivityManager.RunningAppProcessInfo getProcessInfo(Context context, int pid) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // No service or no list yields null; otherwise a linear scan returns the first entry
            // with a matching pid.
            List<ActivityManager.RunningAppProcessInfo> processInfoList = manager != null ? manager.getRunningAppProcesses() : null;
            if (processInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                    if (processInfo.pid == pid) return processInfo;
                }
            }
        } catch (Exception e) {
            log(e);
        }
        return null;
    }

    public boolean moveTaskToFront(Activity activity) {
        try {
            // A negative task id is treated as no task and gives false.
            if (activity != null && activity.getTaskId() >= 0) {
                ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                if (manager != null) {
                    manager.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                    return true;
                }
            }
        } catch (Exception e) {
            log(e);
        }
        return false;
    }

    public boolean isInstalled(String packageName) {
        return isInstalled(getContext(), packageName);
    }

    public boolean isInstalled(Context context, String packageName) {
        try {
            // Scans every package the manager returns and compares names with the null-safe
            // string().equals; a null or empty list gives false.
            List<PackageInfo> packageInfos = requireContext(context).getPackageManager().getInstalledPackages(0);
            if (isEmpty(packageInfos)) return false;
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo != null && string().equals(packageName, packageInfo.packageName)) return true;
            }
        } catch (Exception e) {
            log(e, packageName);
        }
        return false;
    }

    public boolean startApp(String packageName) {
        return startApp(getContext(), packageName);
    }

    public boolean startApp(Context context, String packageName) {
        try {
            Intent intent = requireContext(context).getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            if (intent != null) {
                // NEW_TASK lets the launch start from a non-Activity context. Any exception from
                // startActivity is logged with the package name and gives false.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            requireContext(context).startActivity(intent);
            return true;
        } catch (Exception e) {
            log(e, packageName);
            return false;
        }
    }

    public boolean isDebug() {
        return isDebug(getContext());
    }

    public boolean isDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the app's flags; a null context or any other
            // exception gives false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ignore) {
            return false;
        }
    }
}
