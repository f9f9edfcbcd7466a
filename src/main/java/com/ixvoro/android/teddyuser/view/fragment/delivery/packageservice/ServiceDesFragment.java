/*
 * Shows the package service description screen, opened from the package service menu item; on
 * creation it sets its title and content layout.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery.packageservice;

import android.os.Bundle;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

public class ServiceDesFragment extends ViewFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.service_des));
        setContentView(R.layout.service_des_view);
    }
}
