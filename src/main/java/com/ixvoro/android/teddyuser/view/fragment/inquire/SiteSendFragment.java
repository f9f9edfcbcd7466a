/*
 * A web page screen that, when created, loads the URL from HttpApi.getSiteWaringUrl() under the
 * site_service_warning title.
 */
package com.ixvoro.android.teddyuser.view.fragment.inquire;

import android.os.Bundle;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.view.web.WebviewFragment;

/**
 *  派件提醒
 *
 */

public class SiteSendFragment extends WebviewFragment{
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setWebView(getString(R.string.site_service_warning), HttpApi.getSiteWaringUrl());
    }
}
