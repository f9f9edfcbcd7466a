/*
 * Wraps Android system services behind one object for device and build queries, identifiers,
 * telephony intents, vibration, clipboard, media playback and network state. Most public methods
 * come in pairs: one overload uses getContext() and the other takes an explicit Context, and the
 * real work happens in the Context overload. Telephony, connectivity, vibrator, clipboard and
 * media player objects are cached in instance fields. The first Context that creates a service
 * object therefore determines it for every later call. Most bodies run inside runSafely, and
 * Boolean results are compared by reference with Boolean.TRUE, so a null result reads as false.
 */
package com.ixvoro.android.kit.core;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.PermissionChecker;

import java.io.File;
import java.io.FileDescriptor;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Phone fast integrated functions
 *
 */
public class PhoneKit extends BestKit {

    /**
     * Created lazily by getTelephonyManager and reused afterwards; a Context passed later has no
     * effect once this is set.
     */
    private TelephonyManager telephonyManager;
    private ConnectivityManager connectivityManager;
    private Vibrator vibrator;
    /**
     * Holds the current player so the next play call can stop and release it before starting
     * another.
     */
    private MediaPlayer player;
    private ClipboardManager clipboardManager;

    PhoneKit() {
    }

    public String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public int getSdk() {
        return Build.VERSION.SDK_INT;
    }

    public boolean isAndroidL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public boolean isAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean isAndroidN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public boolean isAndroidO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public boolean isAndroidR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public boolean checkSelfPermission(String... permissions) {
        return checkSelfPermission(getContext(), permissions);
    }

    /**
     * Checks every permission in turn and stops at the first one that is not granted; an empty
     * permission list yields true.
     */
    public boolean checkSelfPermission(Context context, String... permissions) {
        // Below Android M permissions are granted at install time, so the loop is skipped and the
        // result is always true.
        if (isAndroidM()) {
            for (String permission : permissions) {
                if (PermissionChecker.checkSelfPermission(requireContext(context), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Tries sources in a fixed order: telephony device id, then Android id, then the cache, then a
     * file in the app's private files directory, and finally a new random UUID.
     */
    public String getUUID() {
        String id;

        id = getDeviceId();
        if (isNotEmpty(id)) {
            // nameUUIDFromBytes is deterministic, so the same device id always maps to the same
            // UUID string.
            return UUID.nameUUIDFromBytes(id.getBytes()).toString();
        }

        id = getAndroidId();
        // getAndroidId returns the sentinel "unknown" when the id is empty, so that value has to
        // be rejected here along with empty strings.
        if (!"unknown".equals(id) && isNotEmpty(id)) {
            return UUID.nameUUIDFromBytes(id.getBytes()).toString();
        }

        // This fixed name serves both as the cache key and as the file name, which keeps the two
        // stores in step.
        String UUID_NAME = "595D34F1BAC95EBD8D215EAE7F8B7201";

        id = (String) cache().get(UUID_NAME, String.class);
        if (isNotEmpty(id)) return id;

        // getFileStreamPath resolves the name inside the app's private files directory.
        File file = getContext().getFileStreamPath(UUID_NAME);

        String saved = file().readFile(file.getPath());
        if (isNotEmpty(saved)) {
            cache().put(UUID_NAME, saved);
            return saved;
        }

        // A newly generated id is written to both the cache and the file, so later calls return it
        // without generating another.
        String generate = java.util.UUID.randomUUID().toString();
        cache().put(UUID_NAME, generate);
        file().write(file.getPath(), generate.getBytes());
        return generate;
    }

    public TelephonyManager getTelephonyManager() {
        return getTelephonyManager(getContext());
    }

    public TelephonyManager getTelephonyManager(Context context) {
        if (isNull(telephonyManager)) {
            telephonyManager = (TelephonyManager) requireContext(context).getSystemService(Context.TELEPHONY_SERVICE);
        }
        return telephonyManager;
    }

    public String getImei() {
        return getImei(getContext());
    }

    /**
     * Returns null on Android Q and above, and also when READ_PHONE_STATE is missing.
     */
    public String getImei(final Context context) {
        return runSafely(new Callable<String>() {
            @Override
            public String call() {
                if (isAndroidQ()) {
                    return null;
                }
                // TelephonyManager.getImei exists only from API O, so older devices also get null
                // here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    return getTelephonyManager(context).getImei();
                }
                return null;
            }
        });
    }

    public String getMeid() {
        return getMeid(getContext());
    }

    public String getMeid(final Context context) {
        return runSafely(new Callable<String>() {
            @Override
            public String call() {
                if (isAndroidQ()) {
                    return null;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    return getTelephonyManager(context).getMeid();
                }
                return null;
            }
        });
    }

    public String getIMSI() {
        return getIMSI(getContext());
    }

    public String getIMSI(final Context context) {
        return runSafely(new Callable<String>() {
            @Override
            public String call() {
                if (isAndroidQ()) {
                    return null;
                }
                // Unlike getImei, there is no API O gate here, because getSubscriberId exists on
                // older versions.
                if (checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    return getTelephonyManager(context).getSubscriberId();
                }
                return null;
            }
        });
    }

    public String getDeviceId() {
        return getDeviceId(getContext());
    }

    public String getDeviceId(final Context context) {
        return runSafely(new Callable<String>() {
            @Override
            public String call() {
                if (isAndroidQ()) {
                    return null;
                }
                if (checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    return getTelephonyManager(context).getDeviceId();
                }
                return null;
            }
        });
    }

    public String getAndroidId() {
        return getAndroidId(getContext());
    }

    public String getAndroidId(final Context context) {
        return runSafely(new Callable<String>() {
            @Override
            public String call() {
                String androidId = Settings.Secure.getString(requireContext(context).getContentResolver(), Settings.Secure.ANDROID_ID);
                // Maps a null or empty id to "unknown", the same sentinel that getUUID checks for.
                return isEmpty(androidId) ? "unknown" : androidId;
            }
        }, "unknown");
    }

    public String getSerial() {
        return getSerial(getContext());
    }

    public String getSerial(final Context context) {
        String ser = runSafely(new Callable<String>() {
            @Override
            public String call() {
                if (isAndroidQ()) {
                    return null;
                }
                // Below O, Build.SERIAL is read without a permission check; from O up to P,
                // Build.getSerial is used and needs READ_PHONE_STATE.
                if (!isAndroidO()) {
                    return Build.SERIAL;
                } else if (checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    return Build.getSerial();
                }
                return null;
            }
        });
        // Every null or empty outcome, including the Q+ branch, becomes "unknown".
        return isEmpty(ser) ? "unknown" : ser;
    }

    public int getPhoneType() {
        return getPhoneType(getContext());
    }

    public int getPhoneType(final Context context) {
        return runSafely(new Callable<Integer>() {
            @Override
            public Integer call() {
                if (checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    return getTelephonyManager(context).getPhoneType();
                }
                // PHONE_TYPE_NONE is 0, which matches the fallback value passed to runSafely.
                return TelephonyManager.PHONE_TYPE_NONE;
            }
        }, 0);
    }

    public boolean hasSIM() {
        return hasSIM(getContext());
    }

    public boolean hasSIM(final Context context) {
        return runSafely(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only SIM_STATE_READY counts as having a SIM; absent, locked and unknown states
                // all return false.
                return getTelephonyManager(context).getSimState() == TelephonyManager.SIM_STATE_READY;
            }
        }) == Boolean.TRUE;
    }

    public void call(String number) {
        call(getContext(), number);
    }

    public void call(final Context context, String number) {
        // toNonNull turns a null number, or the text "null", into "", which gives "tel:".
        final String tel = "tel:" + string().toNonNull(number);
        // Without CALL_PHONE the code falls back to opening the dialer with the same tel: URI,
        // which needs no permission.
        if (checkSelfPermission(context, Manifest.permission.CALL_PHONE)) {
            runSafely(new Callable<Object>() {
                @Override
                public Object call() {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(tel));
                    // NEW_TASK is required to start an activity from a non-Activity Context, such
                    // as the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    requireContext(context).startActivity(intent);
                    return null;
                }
            });
        } else {
            dial(context, tel);
        }
    }

    public void dial(String number) {
        dial(getContext(), number);
    }

    /**
     * The argument is parsed as a URI as-is, so it must already carry the "tel:" scheme that
     * call() adds.
     */
    public void dial(final Context context, final String tel) {
        runSafely(new Callable<Object>() {
            @Override
            public Object call() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                requireContext(context).startActivity(intent);
                return null;
            }
        });
    }


    public void vibrate(long milliseconds) {
        vibrate(getContext(), milliseconds);
    }

    public void vibrate(final Context context, final long milliseconds) {
        runSafely(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The vibrator is looked up once and cached; if the service is unavailable, the
                // null check below skips the vibration.
                if (isNull(vibrator))
                    vibrator = (Vibrator) requireContext(context).getSystemService(Context.VIBRATOR_SERVICE);
                if (isNotNull(vibrator))
                    vibrator.vibrate(milliseconds);
                return null;
            }
        });
    }

    public ClipboardManager getClipboardManager() {
        return getClipboardManager(getContext());
    }

    public ClipboardManager getClipboardManager(Context context) {
        if (isNull(clipboardManager))
            clipboardManager = (ClipboardManager) requireContext(context).getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboardManager;
    }

    public boolean copyText(CharSequence text) {
        return copyText(getContext(), text);
    }

    public boolean copyText(final Context context, final CharSequence text) {
        return runSafely(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The clip label is left empty; only the text matters to readers of the primary
                // clip.
                getClipboardManager(context).setPrimaryClip(ClipData.newPlainText("", text));
                return true;
            }
        }) == Boolean.TRUE;
    }

    /**
     * play a raw resource id, Uri, File or FileDescriptor
     */
    public void play(Object model) {
        play(getContext(), model);
    }

    public void play(Context context, Object model) {
        play(context, model, null);
    }

    /**
     * Stops and releases any previous player first, then builds a new one from the model's type
     * and starts it; every failure is logged rather than thrown.
     */
    public void play(final Context context, final Object model, MediaPlayer.OnCompletionListener listener) {
        try {
            if (isNotNull(player)) {
                try {
                    player.stop();
                } finally {
                    // Release runs in finally so that the old player is freed even if stop throws,
                    // for example when it was never started.
                    player.release();
                }
            }
        } catch (Throwable e) {
            log(e);
        }

        try {
            // Clearing the field first means a failed creation below does not leave the released
            // player referenced.
            player = null;
            if (model instanceof Integer) { //R.raw
                player = MediaPlayer.create(requireContext(context), (Integer) model);
            } else if (model instanceof Uri) {
                player = MediaPlayer.create(requireContext(context), (Uri) model);
            } else if (model instanceof File) {
                player = MediaPlayer.create(requireContext(context), file().toUri((File) model));
            } else if (model instanceof FileDescriptor) {
                // A FileDescriptor has no MediaPlayer.create overload, so the player is built by
                // hand and prepared synchronously before start.
                player = new MediaPlayer();
                player.setDataSource((FileDescriptor) model);
                player.prepare();
            } else {
                // Thrown inside the try, so an unsupported model is only logged.
                throw new IllegalArgumentException("The model's type is not support" + model);
            }

            player.setOnCompletionListener(listener);
            player.start();
        } catch (Throwable e) {
            log(e);
        }
    }

    public ConnectivityManager getConnectivityManager(Context context) {
        if (isNull(connectivityManager))
            connectivityManager = (ConnectivityManager) requireContext(context).getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager;
    }

    public boolean isNetConnected() {
        return isNetConnected(getContext());
    }

    /**
     * A missing active network (null info) counts as disconnected.
     */
    public boolean isNetConnected(final Context context) {
        return runSafely(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    return true;
                }
                return false;
            }
        }) == Boolean.TRUE;
    }

    public boolean isWifi() {
        return isWifi(getContext());
    }

    public boolean isWifi(final Context context) {
        return runSafely(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ConnectivityManager manager = getConnectivityManager(context);
                NetworkInfo info = manager.getActiveNetworkInfo();
                // Requires a connected network whose legacy type is TYPE_WIFI; isMobile below
                // applies the same check to TYPE_MOBILE.
                if (info != null
                        && info.isConnected()
                        && info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
                return false;
            }
        }) == Boolean.TRUE;
    }


    public boolean isMobile() {
        return isMobile(getContext());
    }

    public boolean isMobile(final Context context) {
        return runSafely(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ConnectivityManager manager = getConnectivityManager(context);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null
                        && info.isConnected()
                        && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
                return false;
            }
        }) == Boolean.TRUE;
    }

    public String getWifiMac() {
        return getWifiMac(getContext());
    }

    public String getWifiMac(final Context context) {
        return runSafely(new Callable<String>() {
            @Override
            public String call() {
                // The WifiManager is taken from the application context, and a MAC address is read
                // only when ACCESS_WIFI_STATE is granted; otherwise the result is null.
                WifiManager wifimanager = (WifiManager) requireContext(context).getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifimanager != null && checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                    return wifimanager.getConnectionInfo().getMacAddress();
                }
                return null;
            }
        }, "unknown");
    }

    public CharSequence getClipboardText() {
        return getClipboardText(getContext());
    }

    public CharSequence getClipboardText(final Context context) {
        return runSafely(new Callable<CharSequence>() {
            @Override
            public CharSequence call() {
                ClipboardManager manager = getClipboardManager(context);
                if (manager == null) return null;
                ClipData clipData = manager.getPrimaryClip();
                // Only the text of the first clip item is returned; an absent or empty clip yields
                // null.
                if (clipData != null && clipData.getItemCount() != 0) {
                    return clipData.getItemAt(0).getText();
                }
                return null;
            }
        });
    }
}
