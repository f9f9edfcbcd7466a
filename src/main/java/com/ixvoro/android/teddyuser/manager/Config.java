/*
 * Static holder for app-wide code constants and accessors over the default SharedPreferences,
 * which are reached through AppManager's context. Getters read one key with a fallback default.
 * Setters write with apply, which is asynchronous, or commit, which is synchronous and returns
 * whether the write succeeded. The user, advert, account and password values pass through
 * AppManager's cipher with true on write and false on read, and objects are turned into JSON
 * before that. Keys built with isDev get a dev or release suffix, so the two variants keep
 * separate values.
 */
package com.ixvoro.android.teddyuser.manager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ixvoro.android.teddyuser.model.FilterData;
import com.ixvoro.android.teddyuser.model.advert.AdvertImageResponse;
import com.ixvoro.android.teddyuser.model.login.UserResult;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@SuppressWarnings("ALL")
public class Config {



    /**
     * Order-type codes: 0 for domestic and 1 for cross-border.
     */
    public final static int ORDER_DOMESTIC = 0;
    // 国际
    public final static int ORDER_CROSS_BORDER = 1;

    /**
     * Role codes start at 1, so a stored 0 matches neither SENDER nor RECEIVE.
     */
    public final static int SENDER = 1;
    public final static int RECEIVE = 2;


    // 手机
    public final static int RETRIEVE_PHONE = 1;
    // 邮箱
    public final static int RETRIEVE_EMAIL = 0;


    // 普通打印
    public final static int NORMAL_PRINTER = 0;
    /**
     * The printer codes are 0, 1 and 2 across the three constants; getLastPrint falls back to 1,
     * which is MIAOMIAO.
     */
    public final static int BY_PRINTER = 2;
    // 秒秒打印机
    public final static int MIAOMIAO = 1;

    // 删除普通账单
    public final static int DELETE_NORMAL = 0;
    // 删除选中的账单
    public final static int DELETE_SELECTED = 1;

    /**
     * Preference keys. Only KEY_USER_ACCOUNT is public, and saveUserAccout stores the ciphered
     * text under it, so reading the key directly gives that text rather than the account.
     */
    private static final String KEY_LOGIN_USER = "key_login_user";
    private static final String KEY_TOKEN_ERROR = "key_token_error";
    private static final String KEY_IS_AGREE = "key_is_agree";
    public static final String KEY_USER_ACCOUNT = "key_user_account";
    private static final String KEY_USER_PASSWORD = "key_user_password";
    private static final String KEY_WHITE_LIST = "key_white_list";
    private static final String KEY_ADVERT = "key_advert";
    /**
     * This is a prefix, not a full key: saveApiServer and getApiServer append "dev" or "release",
     * giving for example "api_server_release".
     */
    private static final String API_SERVER = "api_server_";

    private static final String APP_RESET_COUNT = "APP_RESET_COUNT";
    private static final String AUTO_LOGIN_WHEN_TOKEN_ERROR = "auto_login_when_token_error";
    private static final String AUTO_LOGIN_WHEN_TOKEN_ERROR_COUNT = "auto_login_when_token_error_count";
    private static final String BILLCODE_REGEX = "BILLCODE_REGEX";
    private static final String INSTALL_REFERRER = "install_referrer";
    /**
     * The suffix is appended with no separator, so the stored key becomes
     * "key_account_levelrelease" or "key_account_leveldev".
     */
    private static final String KEY_ACCOUNT_LEVEL = "key_account_level";

    public static final String App_DataSource="VIAPP";
    public static String UserAgent=null;

    public static final int ID_CARD = 1;
    public static final int PASSPORT = 2;

    /**
     * Public so callers can use the same key names that saveBluetoothDevice writes and the
     * Bluetooth getters read.
     */
    public static final String  BLUETOOTH_DEVICE_NAME = "device_name";

    public static final String  BLUETOOTH_DEVICE_ADDRESS = "device_address";
    private static final String LAST_PRINT = "last_print";

    /**
     * Arrays.asList gives a fixed-size list. Elements can be replaced, but add or remove throws
     * UnsupportedOperationException.
     */
    public static List<FilterData> codArrays = Arrays.asList(
            FilterData.PreReturnMoney,
            FilterData.InReturnMoney,
            FilterData.AfterReturnMoney
    );

    public Config() {
    }
    /**
     * Builds the directory path with no trailing slash, in order of preference: the app's external
     * files directory, then a path assembled by hand under the external storage root if that
     * directory is null, then the internal files directory.
     */
    public static String getCacheDir() {
        StringBuilder path = new StringBuilder();
        // The OR means non-removable primary storage is treated as usable even when its state is
        // not MEDIA_MOUNTED.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalFilesDir = AppManager.get().getContext().getExternalFilesDir(null);
            if (externalFilesDir != null) {
                path.append(externalFilesDir.getAbsolutePath());
            } else {
                path.append(Environment.getExternalStorageDirectory().getPath()).append("/Android/data/").append(AppManager.get().getContext().getPackageName()).append("/files");
            }
        } else {
            path.append(AppManager.get().getContext().getFilesDir().getAbsolutePath());
        }
        return path.toString();
    }


    public static SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppManager.get().getContext());
    }

    /**
     * A null or "" name falls back to the default preferences rather than opening a file with an
     * empty name.
     */
    public static SharedPreferences getPreferences(String name) {
        if (TextUtils.isEmpty(name)) {
            return getDefaultPreferences();
        } else {
            return AppManager.get().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns null both when the key was never written and when saveUser(null) stored "", because
     * TextUtils.isEmpty covers both cases.
     */
    public static UserResult getUser() {
        String json = getDefaultPreferences().getString(KEY_LOGIN_USER, null);
        UserResult user = null;
        if (!TextUtils.isEmpty(json)) {
            user = AppManager.getJsonKit().fromJson(AppManager.getCipher().aes(json, false), UserResult.class);
        }
        return user;
    }

    public static boolean saveUser(UserResult user) {
        // Clearing writes "" instead of removing the key; getUser treats that value as no user.
        // Both paths commit synchronously and return the result.
        if (user == null) return getDefaultPreferences().edit().putString(KEY_LOGIN_USER, "").commit();
        String userStr = AppManager.getCipher().aes(AppManager.toJson(user), true);
        return getDefaultPreferences().edit().putString(KEY_LOGIN_USER, userStr).commit();
    }


    public static boolean isTokenError() {
        return getDefaultPreferences().getBoolean(KEY_TOKEN_ERROR, false);
    }

    public static void setTokenError(boolean tokenError) {
        getDefaultPreferences().edit().putBoolean(KEY_TOKEN_ERROR, tokenError).apply();
    }


    /**
     * A null device stores "" for both name and address, the same value the getters return by
     * default, so a cleared device reads the same as one never saved.
     */
    public static void saveBluetoothDevice(BluetoothDevice device) {
        getDefaultPreferences().edit()
                .putString(BLUETOOTH_DEVICE_NAME, device != null ? device.getName() : "")
                .putString(BLUETOOTH_DEVICE_ADDRESS, device != null ? device.getAddress() : "")
                .apply();
    }


    public static String getInstallReferer() {
        return getDefaultPreferences().getString(INSTALL_REFERRER, "");
    }

    public static void setInstallReferer(String instRef) {
        getDefaultPreferences().edit().putString(INSTALL_REFERRER, instRef).commit();
    }


    public static Set<String> getWhiteList() {
        return getDefaultPreferences().getStringSet(KEY_WHITE_LIST, null);
    }

    public static void setWhiteList(Set<String> list) {
        getDefaultPreferences().edit().putStringSet(KEY_WHITE_LIST, list).apply();
    }

    /**
     * A null whitelist means no list was configured, so every URL passes. A non-null but empty set
     * lets nothing pass. A host that matches any entry returns true, and an exception is logged
     * and yields false.
     */
    public static boolean checkInWhiteList(String url) {
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            Set<String> set = getWhiteList();
            if (set == null) return true; // 如果server没给配置,直接不限制
            for (String s : set) {
                if (matchesHost(host, s)) {
                    return true;
                }
            }
        } catch (Exception e) {
            AppManager.log(e);
        }
        return false;
    }

    /**
     * Case-insensitive host test. An entry ".foo.com" matches "foo.com" and "a.foo.com". An entry
     * "foo.com" matches "foo.com" and "a.foo.com" but not "barfoo.com", because the suffix check
     * adds the dot. A null host, as for a URL with no authority, never matches.
     */
    private static boolean matchesHost(String host, String domain) {
        if (host == null || TextUtils.isEmpty(domain)) return false;
        String h = host.toLowerCase();
        String d = domain.toLowerCase();
        if (d.startsWith(".")) {
            return h.endsWith(d) || h.equals(d.substring(1));
        }
        return h.equals(d) || h.endsWith("." + d);
    }

    public static int getAppRestCount() {
        return getDefaultPreferences().getInt(APP_RESET_COUNT, 0);
    }

    /**
     * Uses commit, so the count is on disk before this returns.
     */
    public static void setAppRestCount(int count) {
        getDefaultPreferences().edit().putInt(APP_RESET_COUNT, count).commit();
    }


    public static String getBillCodeRegex() {
        return getDefaultPreferences().getString(BILLCODE_REGEX, "");
    }

    public static void setBillCodeRegex(String regex) {
        getDefaultPreferences().edit().putString(BILLCODE_REGEX, regex).apply();
    }


    /**
     * If the cipher throws, the failure is logged and nothing is written, which leaves any earlier
     * value in place.
     */
    public static void saveUserAccout(String account) {
        try {
            String encryption = AppManager.getCipher().aes(account, true);
            getDefaultPreferences().edit().putString(KEY_USER_ACCOUNT, encryption).apply();
        } catch (Exception e) {
            AppManager.log(e);
        }
    }

    /**
     * A missing key passes the "" default through the cipher. Any exception during reading or
     * deciphering is logged and gives null.
     */
    public static String getUserAccout() {
        try {
            String encryption = getDefaultPreferences().getString(KEY_USER_ACCOUNT, "");
            return AppManager.getCipher().aes(encryption, false);
        } catch (Exception e) {
            AppManager.log(e);
        }
        return null;
    }

    /**
     * One-way flag: nothing here sets KEY_IS_AGREE back to false.
     */
    public static void hasAgree() {
        getDefaultPreferences().edit().putBoolean(KEY_IS_AGREE, true).apply();
    }

    public static boolean isAgree() {
        return getDefaultPreferences().getBoolean(KEY_IS_AGREE, false);
    }

    /**
     * Same flow as saveUserAccout: if ciphering fails, the stored password is left unchanged.
     */
    public static void savePassword(String password) {
        try {
            String encryption = AppManager.getCipher().aes(password, true);
            getDefaultPreferences().edit().putString(KEY_USER_PASSWORD, encryption).apply();
        } catch (Exception e) {
            AppManager.log(e);
        }
    }

    /**
     * Same flow as getUserAccout, returning null on any exception.
     */
    public static String getPassword() {
        try {
            String encryption = getDefaultPreferences().getString(KEY_USER_PASSWORD, "");
            return AppManager.getCipher().aes(encryption, false);
        } catch (Exception e) {
            AppManager.log(e);
        }
        return null;
    }


    public static boolean isAutoLoginWhenTokenError() {
        return getDefaultPreferences().getBoolean(AUTO_LOGIN_WHEN_TOKEN_ERROR, false);
    }

    public static void setAutoLoginWhenTokenError(boolean value) {
        getDefaultPreferences().edit().putBoolean(AUTO_LOGIN_WHEN_TOKEN_ERROR, value).apply();
    }

    public static int getAutoLoginCount() {
        return getDefaultPreferences().getInt(AUTO_LOGIN_WHEN_TOKEN_ERROR_COUNT, 0);
    }

    public static void setAutoLoginCount(int count) {
        getDefaultPreferences().edit().putInt(AUTO_LOGIN_WHEN_TOKEN_ERROR_COUNT, count).apply();
    }

    public static int getLastPrint(){
        // With nothing saved this returns 1, so MIAOMIAO is the default printer type.
        return getDefaultPreferences().getInt(LAST_PRINT, 1);
    }
    public static void setLastPrint(int type){
        getDefaultPreferences().edit().putInt(LAST_PRINT, type).apply();
    }
    public static String getBluetoothDeviceName(){
        return getDefaultPreferences().getString(BLUETOOTH_DEVICE_NAME, "");
    }
    public static String getBluetoothDeviceAddress(){
        return getDefaultPreferences().getString(BLUETOOTH_DEVICE_ADDRESS, "");
    }

    /**
     * The stored key is "First_" plus the given key. For example, "guide" becomes "First_guide".
     * The flag is only ever set to true.
     */
    public static void saveFirstKey(String key) {
        getDefaultPreferences().edit().putBoolean("First_"+key, true).apply();
    }

    /**
     * Returns a boxed Boolean autoboxed from the primitive, so it is never null and stays false
     * until saveFirstKey runs for the same key.
     */
    public static Boolean getFirstKey(String key) {
        return getDefaultPreferences().getBoolean("First_"+key, false);
    }

    /**
     * Picks between two fixed chat URLs by isDev. With isDev returning false, the else branch is
     * taken.
     */
    public static String getOnlineServiceUrl(){
        String url;
        if (isDev()) {
            url="https://chat-test.example/#/chat?eid=DEV_CHAT_EID_PLACEHOLDER";
        }else{
            url="https://chat.example/#/chat?eid=RELEASE_CHAT_EID_PLACEHOLDER";
        }
        return url;
    }
    // 广告数据
    public static AdvertImageResponse getAdvert() {
        // Mirrors getUser: an empty or missing value gives null, and otherwise the stored text is
        // deciphered and parsed from JSON.
        String json = getDefaultPreferences().getString(KEY_ADVERT, null);
        AdvertImageResponse advertImageResponse = null;
        if (!TextUtils.isEmpty(json)) {
            advertImageResponse = AppManager.getJsonKit().fromJson(AppManager.getCipher().aes(json, false), AdvertImageResponse.class);
        }
        return advertImageResponse;
    }

    public static boolean saveAdvert(AdvertImageResponse advertImageResponse) {
        // A null advert stores "", which getAdvert reads back as null.
        if (advertImageResponse == null) return getDefaultPreferences().edit().putString(KEY_ADVERT, "").commit();
        String advertImageResponseStr = AppManager.getCipher().aes(AppManager.toJson(advertImageResponse), true);
        return getDefaultPreferences().edit().putString(KEY_ADVERT, advertImageResponseStr).commit();
    }

    /**
     * The key is "api_server_" plus the variant, so a dev build and a release build on one device
     * do not overwrite each other.
     */
    public static boolean saveApiServer(String url){
        return getDefaultPreferences().edit().putString(API_SERVER+(isDev() ? "dev" : "release"),url).commit();
    }
    public static String getApiServer(){
       // Returns null until saveApiServer has run for the current variant.
       return getDefaultPreferences().getString(API_SERVER+(isDev() ? "dev" : "release"),null);
    }

    public static int getAccountLevel() {
        // Defaults to level 0 when no level was saved for the current variant.
        return getDefaultPreferences().getInt(KEY_ACCOUNT_LEVEL+(isDev() ? "dev" : "release"),0);
    }
    public static boolean saveAccountLevel(int level) {
        return getDefaultPreferences().edit().putInt(KEY_ACCOUNT_LEVEL+(isDev() ? "dev" : "release"),level).commit();
    }

    /**
     * Returns false, so every variant-suffixed key here resolves to "release".
     */
    public static boolean isDev(){
        return false;
    }

     public static String getUserAgent(){
         // Returns a fixed literal and does not read the mutable UserAgent field.
         return "com.ixvoro.android.teddyuser-1.41.0";
    }
}
