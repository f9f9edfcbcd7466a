/*
 * Shows the saved Bluetooth device and a disconnect action. Disconnecting clears the saved device
 * in Config, closes the print connection, sends a null fragment result to the opener and closes
 * the screen.
 */
package com.ixvoro.android.teddyuser.view.fragment.print;

import android.os.Bundle;
import android.view.View;

import com.android.thailand.print.Bluetooth;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.BluetoothDeviceSettingBinding;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

public class BluetoothDeviceSettingViewFragment extends ViewFragment<BluetoothDeviceSettingBinding> implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluetooth_device_setting);
        setTitle(getString(R.string.text_mine_device));
    }

    @Override
    protected void initView() {
        super.initView();
        setOnClickListener(this, mBinding.tvDisconnect);
        // Reads the "device_name" and "device_address" preference keys directly; missing keys give
        // empty strings, so with no device saved only a newline is shown.
        mBinding.tvDevice.setText(Config.getDefaultPreferences().getString("device_name", "") + "\n" +
                Config.getDefaultPreferences().getString("device_address", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDisconnect:
                mBinding.tvConnect.setText(getString(R.string.text_unconnect));
                // Exceptions from clearing or closing are only logged. The result is still sent
                // and the screen closed, so the opener updates its display either way.
                try {
                    Config.saveBluetoothDevice(null);
                    Bluetooth.get(getContext()).closePrint();
                } catch (Exception e) {
                    log(e);
                }
                onFragmentResult(null);
                finish();
                break;
        }
    }
}
