/*
 * Lists Bluetooth devices reported by the shared Bluetooth helper and lets the user pick one.
 * Device lists arrive through LiveData and are merged into the adapter by mObserver, while a
 * status LiveData toggles the progress bar. Tapping a row saves the device in Config and, 50 ms
 * later, reports it through callback slot 0 and closes. The connect label opens the settings
 * screen, whose result marks the device disconnected and fires slot 1. The search button clears
 * the list and subscribes again, and the helper is destroyed together with the fragment.
 */
package com.ixvoro.android.teddyuser.view.fragment.print;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.thailand.print.Bluetooth;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.BluethDeviceFmBindingImpl;
import com.ixvoro.android.teddyuser.databinding.BluetoothDeviceItemBinding;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider;

import java.util.List;

public class BluethDeviceFragment extends ViewFragment<BluethDeviceFmBindingImpl> {
    /**
     * Kept in a field so the same observer instance is registered on open and again after each
     * search.
     */
    private Observer mObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.text_bluetooth_device);
        setContentView(R.layout.blueth_device_fm);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared Bluetooth helper when this screen is destroyed.
        Bluetooth.get(getContext()).destroy();
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.rvDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvDevices.addItemDecoration(new RecyclerItemDivider(getContext(), R.drawable.rv_divider).setEndEnable(false));
        mBinding.rvDevices.setAdapter(bindingAdapter);

        mObserver = (Observer<List>) list -> {
            // A null emission is ignored. When the adapter is empty it takes the list whole
            // through setDataList; otherwise the rows are appended without checking for devices
            // already shown.
            if (list != null) {
                if (bindingAdapter.getDataList().size() > 0) {
                    // The range starts at the old row count, e.g. 3 rows plus 2 new gives
                    // notifyItemRangeInserted(3, 2).
                    int size = bindingAdapter.getDataList().size();
                    bindingAdapter.getDataList().addAll(list);
                    bindingAdapter.notifyItemRangeInserted(size, list.size());
                } else
                    bindingAdapter.setDataList(list);
            }
        };

        // tvConnect is shown only once a saved device has been displayed. The settings screen's
        // result resets the label to "none paired", hides tvConnect and fires callback slot 1 with
        // true.
        mBinding.tvConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BluetoothDeviceSettingViewFragment()
                        .setFragmentResult(o -> {
                            mBinding.tvDevice.setText(R.string.text_none_paired);
                            mBinding.tvConnect.setVisibility(View.GONE);
                            onViewCallback(1, true);
                        })
                        .show(getActivity());
            }
        });

        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size is read before clearing so that the removal covers every old row, for
                // example 5 rows give notifyItemRangeRemoved(0, 5).
                int size = bindingAdapter.getDataList().size();
                bindingAdapter.getDataList().clear();
                bindingAdapter.notifyItemRangeRemoved(0, size);
                // Removing first means observe below registers again. LiveData then redelivers its
                // latest value, which refills the cleared list.
                Bluetooth.get(getContext()).getDevices()
                        .removeObservers(BluethDeviceFragment.this);

                hasPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        aBoolean -> Bluetooth.get(getContext()).getDevices()
                                .observe(BluethDeviceFragment.this, mObserver));
            }
        });

        // 1: searching, 2: search finished
        Bluetooth.get(getContext()).getStatus().observe(this, integer -> {
            // Status values other than 1 and 2 leave the progress bar as it is.
            switch (integer) {
                case 1:
                    mBinding.bluethPb.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mBinding.bluethPb.setVisibility(View.GONE);
                    break;
            }
        });

        // First subscription when the screen opens; the search button repeats it later.
        hasPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                aBoolean -> {
                    Bluetooth.get(getContext()).getDevices().observe(BluethDeviceFragment.this, mObserver);
                });
    }

    /**
     * Field initialised when the fragment is constructed, before initView attaches it. Its methods
     * refer back to this same field and to the fragment's mBinding.
     */
    BaseBindingAdapter<BluetoothDeviceItemBinding, BluetoothDevice> bindingAdapter =
            new BaseBindingAdapter<BluetoothDeviceItemBinding, BluetoothDevice>(R.layout.bluetooth_device_item) {
                @Override
                public void onBindView(BluetoothDeviceItemBinding binding, int position) {
                    BluetoothDevice device = bindingAdapter.getDataList().get(position);
                    // When the bound row matches the saved address, the header shows the saved
                    // name and address and reveals tvConnect. This only happens when that row is
                    // actually bound.
                    if (device.getAddress().equals(Config.getBluetoothDeviceAddress())) {
                        mBinding.tvDevice.setText(Config.getBluetoothDeviceName() + "\n" + Config.getBluetoothDeviceAddress());
                        mBinding.tvConnect.setVisibility(View.VISIBLE);
                    }
                    // Bonded devices get the match_succeed text after their name.
                    if (device.getBondState() == BluetoothDevice.BOND_BONDED)
                        binding.tvDevInfo.setText(device.getName() + getString(R.string.match_succeed) + "\n" + device.getAddress());
                    else
                        binding.tvDevInfo.setText(device.getName() + "\n" + device.getAddress());
                }

                @Override
                public void onItemClick(BluetoothDeviceItemBinding itemBinding, int position) {
                    super.onItemClick(itemBinding, position);
                    BluetoothDevice item = getItem(position);
                    // Saved to Config before the callback so that the settings screen and the
                    // header read the new device.
                    Config.saveBluetoothDevice(item);

                    mBinding.tvDevice.setText(item.getName() + "\n" + item.getAddress());
                    mBinding.tvConnect.setVisibility(View.VISIBLE);
                    // The callback and the close run 50 ms later on the UI thread, and the item at
                    // that position is fetched again at that time.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onViewCallback(0, getItem(position));
                            finish();
                        }
                    }, 50);
                }
            };

    /**
     * Slot 0 is the one the row click fires with the chosen device.
     */
    public BluethDeviceFragment setChoseCallBack(ViewCallback<BluetoothDevice> choseCallBack) {
        addViewCallback(0, choseCallBack);
        return this;
    }
    /**
     * Slot 1 is the one fired with true after disconnecting in the settings screen.
     */
    public BluethDeviceFragment setOnDisconnectCallBack(ViewCallback<Boolean> choseCallBack) {
        addViewCallback(1, choseCallBack);
        return this;
    }

}
