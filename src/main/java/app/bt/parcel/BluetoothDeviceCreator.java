package app.bt.parcel;

import android.bluetooth.BluetoothClass;
import android.os.Parcel;
import android.os.Parcelable;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

public final class BluetoothDeviceCreator implements Parcelable.Creator<MyBluetoothDevice> {
    /**
     * Reads the constructor string, name, class and bond state in that order; the writer must use
     * the same order.
     */
    public MyBluetoothDevice createFromParcel(Parcel in) {
        MyBluetoothDevice dev;
        dev = new MyBluetoothDevice(in.readString());
        dev.setName(in.readString());
        dev.setBluetoothClass((BluetoothClass) in.readParcelable(null));
        dev.setBondState(in.readInt());
        return dev;
    }
    public MyBluetoothDevice[] newArray( int size)
    {
        return new MyBluetoothDevice[size];
    }
}
