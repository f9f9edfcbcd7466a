/*
 * Abstract binding for the address_view layout. It exposes four views as final fields, set once by
 * the protected constructor, and offers static inflate and bind entry points. Each short overload
 * adds DataBindingUtil's default component and forwards to a deprecated overload. That overload
 * calls inflateInternal or bind with R.layout.address_view, and the cast relies on the instance
 * built for that layout being of this type.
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

public abstract class AddressViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressCreateTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView addressRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout addressSr;

  @NonNull
  public final android.widget.TextView addressTotalTv;

  /**
   * _localFieldCount is the number of observed fields passed to ViewDataBinding; the
   * implementation passes 0.
   */
  protected AddressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addressCreateTv,
      androidx.recyclerview.widget.RecyclerView addressRv,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout addressSr,
      android.widget.TextView addressTotalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCreateTv = addressCreateTv;
    this.addressRv = addressRv;
    this.addressSr = addressSr;
    this.addressTotalTv = addressTotalTv;
  }

  @NonNull
  public static AddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated view; with attachToRoot true, the view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the object built comes from the layout id.
    return ViewDataBinding.<AddressViewBinding>inflateInternal(inflater, R.layout.address_view, root, attachToRoot, component);
  }

  @NonNull
  public static AddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<AddressViewBinding>inflateInternal(inflater, R.layout.address_view, null, false, component);
  }

  public static AddressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated address_view; the result is cast to this type.
    return (AddressViewBinding)bind(component, view, R.layout.address_view);
  }
}
