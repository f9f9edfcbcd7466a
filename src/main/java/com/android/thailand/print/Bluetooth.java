/*
 * Process-wide Bluetooth helper that scans for devices, reports scan state and found devices
 * through LiveData, and creates the Printer used for a chosen device. getDevices enables the
 * adapter if needed, restarts discovery and posts the bonded devices; after that, the broadcast
 * receiver posts each newly found device on its own and updates the status value. openPrinter
 * picks a Printer class from the device name or a type code and remembers it so closePrint can
 * disconnect it. destroy unregisters the receiver and stops discovery.
 */
package com.android.thailand.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.core.BestKit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class Bluetooth {

    /**
     * Values posted to mBluetoothStatus; NONE is set at construction.
     */
    private static final int DISCOVERING = 1;
    private static final int DISCOVERY_FINISHED = 2;
    private static final int NONE = 0;
    /**
     * Devices already reported in the current scan, used to skip duplicates; cleared at the start
     * of each getDevices call.
     */
    private List<BluetoothDevice> mBluetoothList = new ArrayList<>();
    private MutableLiveData<List<BluetoothDevice>> mBluetoothDevices = new MutableLiveData<>();
    private MutableLiveData<Integer> mBluetoothStatus = new MutableLiveData<>();
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Guards against registering the receiver twice; destroy resets it so getDevices can register
     * again.
     */
    private boolean mRegisterReceiver = false;

    private BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                mBluetoothStatus.postValue(DISCOVERING);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                mBluetoothStatus.postValue(DISCOVERY_FINISHED);
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    // A device seen again in the same scan, including one already listed as
                    // bonded, is not posted twice.
                    if (device.getAddress() != null && !mBluetoothList.contains(device)) {
                        mBluetoothDevices.postValue(Arrays.asList(device));
                        mBluetoothList.add(device);


                    }
                }

            }

        }
    };

    private static Bluetooth bluetooth;
    private Context context;
    private Printer printer;

    private Bluetooth(Context context) {
        this.context = context;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // setValue runs synchronously on LiveData, so the first get call has to happen on the main
        // thread.
        mBluetoothStatus.setValue(NONE);
        registerReceiver(context);
    }

    public static Bluetooth get(Context context) {

        if (bluetooth == null) {
            // The application context is stored so the singleton does not keep an activity alive.
            bluetooth = new Bluetooth(context.getApplicationContext());
        }

        return bluetooth;


    }

    /**
     * Shared access to the kit that the printers use for logging, threads and toasts.
     */
    static BestKit getKit() {
        return BestKit.get();
    }

    private void registerReceiver(Context context) {
        if (!mRegisterReceiver && context != null) {
            mRegisterReceiver = true;
            IntentFilter mIntentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            mIntentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            mIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            mIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            context.registerReceiver(mBluetoothReceiver, mIntentFilter);

        }
    }

    public LiveData<List<BluetoothDevice>> getDevices() {

        try {
            registerReceiver(context);
            mBluetoothList.clear();
            if (!mBluetoothAdapter.isEnabled()) {
                int bluetoothEnableTimes = 0;

                // Blocks the calling thread: at most two enable attempts two seconds apart, ending
                // early once the adapter is on or turning on.
                while (true) {
                    try {
                        mBluetoothAdapter.enable();
                        bluetoothEnableTimes++;
                        Thread.sleep(2000L);
                    } catch (Exception e) {
                    }
                    if (mBluetoothAdapter.isEnabled() || mBluetoothAdapter.getState() == BluetoothAdapter.STATE_TURNING_ON || bluetoothEnableTimes >= 2) {
                        break;
                    }
                }
            }
            // Cancelling first makes startDiscovery begin a fresh scan.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }

            mBluetoothAdapter.startDiscovery();
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices != null) {
                for (BluetoothDevice device : pairedDevices) {
                    if (device != null) {
                        if (device.getAddress() != null && !mBluetoothList.contains(device)) {
                            mBluetoothList.add(device);
                        }
                    }
                }
            }

            // Posts the whole list here. Devices found later arrive as single-element posts from
            // the receiver. Any exception is logged, the list gathered so far is posted and the
            // same LiveData is still returned.
            mBluetoothDevices.postValue(mBluetoothList);

        } catch (Exception e) {
            getKit().logger().log(e);
            mBluetoothDevices.postValue(mBluetoothList);
        }
        return mBluetoothDevices;


    }

    public void destroy() {

        try {
            if (context != null) {
                context.unregisterReceiver(mBluetoothReceiver);
            }
        } catch (Exception e) {
            getKit().logger().log(e);
        }
        // Reset even when unregistering failed, so the next getDevices registers the receiver
        // again.
        mRegisterReceiver = false;
        try {
            if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }


        } catch (Exception e) {

        }


    }

    public LiveData<Integer> getStatus() {
        return mBluetoothStatus;
    }

    /**
     * Chosen by name: a name containing "Z3" gives HMPrinter, one containing "Peri" gives
     * AlisonPrinter, and anything else gives BYPrinter. The new printer replaces the stored one,
     * so closePrint only reaches the printer opened last.
     */
    public Printer openPrinter(String name, String address) {

        getKit().logger().log(name, address);
        if (getKit().string().contains(name, "Z3")) {
            printer = new HMPrinter(context, name,address);
        } else if (getKit().string().contains(name, "Peri")) {
            printer = new AlisonPrinter(context, name, address);
        } else {
            printer = new BYPrinter(context, name, address);
        }

        return printer;
    }

    public void closePrint() {
        if (printer != null) {
            printer.disconnect();
        }
    }

    /**
     * Type codes 0, 1 and 2 map to HMPrinter, AlisonPrinter and BYPrinter; any other code stores
     * and returns null, after which closePrint does nothing.
     */
    public Printer openPrinter(String name, String address, int type) {

        getKit().logger().log(name, address);
        if (type == 0) {
            printer = new HMPrinter(context, name, address);
        } else if (type == 1) {
            printer = new AlisonPrinter(context, name, address);
        } else if (type == 2) {
            printer = new BYPrinter(context, name, address);
        } else {
            printer = null;
        }

        return printer;
    }

}
