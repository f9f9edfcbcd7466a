/*
 * Rebuilds a MyBluetoothDevice from a Parcel by reading the device, address, name, data bytes,
 * model, signal value and bonded flag in sequence; newArray sizes arrays for the Parcelable
 * machinery.
 */
package app.bt.parcel;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

public final class BluetoothDeviceCreator implements Parcelable.Creator<MyBluetoothDevice> {
    /**
     * Reads the fields in the order MyBluetoothDevice.writeToParcel writes them.
     */
    public MyBluetoothDevice createFromParcel(Parcel in) {
        MyBluetoothDevice dev;
        dev = new MyBluetoothDevice();
        dev.device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        dev.address = in.readString();
        dev.name = in.readString();
        dev.data = in.createByteArray();
        dev.model = in.readString();
        dev.rssi = in.readInt();
        // Bonded travels as an int, and any nonzero value reads back as true.
        dev.bonded = in.readInt() != 0;
        return dev;
    }
    public MyBluetoothDevice[] newArray( int size)
    {
        return new MyBluetoothDevice[size];
    }
}
