/*
 * Declares the typed handle for the bluetooth_device_setting layout and exposes three text views:
 * tvConnect, tvDevice and tvDisconnect. The constructor only stores the views its subclass
 * supplies. The shorter inflate overloads fetch DataBindingUtil's default component and delegate
 * to the deprecated ones, which inflate the layout through inflateInternal. bind wraps a view that
 * is already inflated.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class BluetoothDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvConnect;

  @NonNull
  public final android.widget.TextView tvDevice;

  @NonNull
  public final android.widget.TextView tvDisconnect;

  protected BluetoothDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvConnect,
      android.widget.TextView tvDevice,
      android.widget.TextView tvDisconnect) {
    // The local field count is passed through so the parent knows how many observed fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConnect = tvConnect;
    this.tvDevice = tvDevice;
    this.tvDisconnect = tvDisconnect;
  }

  @NonNull
  public static BluetoothDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Either way the binding for
    // the layout is returned.
    return ViewDataBinding.<BluetoothDeviceSettingBinding>inflateInternal(inflater, R.layout.bluetooth_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static BluetoothDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BluetoothDeviceSettingBinding>inflateInternal(inflater, R.layout.bluetooth_device_setting, null, false, component);
  }

  public static BluetoothDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding implementation is created for the view.
    return (BluetoothDeviceSettingBinding)bind(component, view, R.layout.bluetooth_device_setting);
  }
}
