/*
 * Abstract binding for the blueth_device_fm layout. It exposes five views, a ProgressBar, a search
 * Button, a device RecyclerView and two TextViews, as final fields set once by the protected
 * constructor. Callers get an instance through the static inflate or bind overloads. The short
 * overloads add DataBindingUtil's default component, and the deprecated ones call inflateInternal
 * or bind with R.layout.blueth_device_fm and cast the result to this type.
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

public abstract class BluethDeviceFmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar bluethPb;

  @NonNull
  public final android.widget.Button btnSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDevices;

  @NonNull
  public final android.widget.TextView tvConnect;

  @NonNull
  public final android.widget.TextView tvDevice;

  /**
   * Field order follows the parameter order, which the implementing binding must match when it
   * passes its cast views.
   */
  protected BluethDeviceFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar bluethPb,
      android.widget.Button btnSearch,
      androidx.recyclerview.widget.RecyclerView rvDevices,
      android.widget.TextView tvConnect,
      android.widget.TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluethPb = bluethPb;
    this.btnSearch = btnSearch;
    this.rvDevices = rvDevices;
    this.tvConnect = tvConnect;
    this.tvDevice = tvDevice;
  }

  @NonNull
  public static BluethDeviceFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params; with attachToRoot true, the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluethDeviceFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id, not the type argument, decides which binding instance is created.
    return ViewDataBinding.<BluethDeviceFmBinding>inflateInternal(inflater, R.layout.blueth_device_fm, root, attachToRoot, component);
  }

  @NonNull
  public static BluethDeviceFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluethDeviceFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return ViewDataBinding.<BluethDeviceFmBinding>inflateInternal(inflater, R.layout.blueth_device_fm, null, false, component);
  }

  public static BluethDeviceFmBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluethDeviceFmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated blueth_device_fm for the cast to hold.
    return (BluethDeviceFmBinding)bind(component, view, R.layout.blueth_device_fm);
  }
}
