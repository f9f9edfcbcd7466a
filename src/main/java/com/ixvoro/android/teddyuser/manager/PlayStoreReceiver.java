/*
 * Handles a broadcast that carries install data. It writes all of the intent's extras as one line
 * through FileUtil and passes the "referrer" extra to BSLogKit.uploadInstallInfo.
 */
package com.ixvoro.android.teddyuser.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.ixvoro.android.teddyuser.manager.util.FileUtil;

public class PlayStoreReceiver extends BroadcastReceiver {

    private String TAG = "PlayStoreReceiver";

    private Intent intent;
    private Context context;


    /**
     * Builds one line from all extras; for example, a single extra referrer=abc gives "Bundle{
     * referrer => abc; }Bundle".
     */
    public static void getBundleData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String data = "Bundle{";
        for (String key : bundle.keySet()) {
            data += (" " + key + " => " + bundle.get(key) + ";");
        }
        data += " }Bundle";
        FileUtil.writeGoogleInstall(data, "bundleInfo");

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The intent is kept in a field because getInstallReferrerData reads it from there, not
        // from a parameter.
        this.context = context;
        this.intent = intent;
        String action = intent.getAction();

        Bundle bundle = intent.getExtras();

        getBundleData(bundle);

        getInstallReferrerData();
    }

    private void getInstallReferrerData() {

        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            // getString yields null when the key is absent, and that null is passed on unchanged.
            String rawReferrerString = bundle.getString("referrer");

            BSLogKit.uploadInstallInfo(rawReferrerString);
        }

    }


    /**
     * Returns the version code of the com.android.vending package, not of this app, and -1 when
     * that package is missing or the lookup throws.
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

}
