/*
 * Holds one Bluetooth device's address, name, model, raw data bytes, signal strength and bond
 * flag, and makes it Parcelable so it can be passed between Android components. Identity rests on
 * the address alone: equals and hashCode swap in the same fallback string for a null address, so
 * the two stay consistent.
 */
package com.example.sdk.BtUpdate;

import app.bt.parcel.BluetoothDeviceCreator;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MyBluetoothDevice
  implements Parcelable
{
  /**
   * Set in the static block to a BluetoothDeviceCreator, which Android uses to rebuild instances
   * from a Parcel.
   */
  public static final Parcelable.Creator<MyBluetoothDevice> CREATOR;
  public BluetoothDevice device;
  public String address;
  public byte[] data;
  public String name;
  public String model;
  public int rssi;
  public boolean bonded;
  
  static
  {
    new ArrayList<>();
    CREATOR = new BluetoothDeviceCreator();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == null) {
      return false;
    }
    if (!(paramObject instanceof MyBluetoothDevice)) {
      return false;
    }
    // Name, model, rssi and the other fields play no part, so two objects with the same address
    // are equal however else they differ; two objects with null addresses are also equal.
    String str1 = this.address;
    String str2 = str1;
    if (str1 == null) {
      str2 = "00:00:00:00:00:00";
    }
    String str3 = ((MyBluetoothDevice)paramObject).address;
    if (str3 == null) {
      str3 = "00:00:00:00:00:00";
    }
    return str2.equals(str3);
  }
  
  @Override
  public int hashCode()
  {
    return (this.address == null ? "00:00:00:00:00:00" : this.address).hashCode();
  }
  
  @Override
  public String toString()
  {
    String str2 = this.name;
    String str1 = str2;
    if (str2 == null) {
      str1 = "Device";
    }
    str2 = this.address;
    String str3 = str2;
    if (str2 == null) {
      str3 = "00:00:00:00:00:00";
    }
    // The prefix is Object's class-name@hash form, whose hash comes from the address-based
    // hashCode; a null name shows as "Device".
    return super.toString() + " [" + str1 + " - " + str3 + "]";
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // This write order is the parcel layout, so the CREATOR's reader has to read the fields in the
    // same order; bonded goes out as an int, 1 for true and 0 for false.
    paramParcel.writeParcelable(this.device, paramInt);
    paramParcel.writeString(this.address);
    paramParcel.writeString(this.name);
    paramParcel.writeByteArray(this.data);
    paramParcel.writeString(this.model);
    paramParcel.writeInt(this.rssi);
    paramParcel.writeInt(this.bonded ? 1 : 0);
  }
}
