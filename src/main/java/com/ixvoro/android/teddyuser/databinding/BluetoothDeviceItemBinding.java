/*
 * Declares the typed handle for the bluetooth_device_item layout and exposes its single text view
 * as tvDevInfo. The inflate overloads that take no component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those call inflateInternal with the layout
 * resource, while bind wraps a view that is already inflated.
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

public abstract class BluetoothDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDevInfo;

  protected BluetoothDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDevInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and is set once here, from the view the subclass constructor took from
    // its mapped slot.
    this.tvDevInfo = tvDevInfo;
  }

  @NonNull
  public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BluetoothDeviceItemBinding>inflateInternal(inflater, R.layout.bluetooth_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated unattached and attachToRoot is fixed to false.
    return ViewDataBinding.<BluetoothDeviceItemBinding>inflateInternal(inflater, R.layout.bluetooth_device_item, null, false, component);
  }

  public static BluetoothDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the binding lookup pick the matching implementation class for the
    // view.
    return (BluetoothDeviceItemBinding)bind(component, view, R.layout.bluetooth_device_item);
  }
}
