/*
 * Offers typed ways to inflate the site_warning_service layout, or attach to it, through the data
 * binding runtime, and returns this abstract type. The runtime creates the concrete instance. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work. No view fields are exposed; callers reach the views only through
 * the root.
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

public abstract class SiteWarningServiceBinding extends ViewDataBinding {
  protected SiteWarningServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SiteWarningServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteWarningServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot go straight to the inflater. With a null root nothing is attached,
    // and the root view's layout params are not resolved against a parent.
    return ViewDataBinding.<SiteWarningServiceBinding>inflateInternal(inflater, R.layout.site_warning_service, root, attachToRoot, component);
  }

  @NonNull
  public static SiteWarningServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteWarningServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and false, so the view comes back detached and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<SiteWarningServiceBinding>inflateInternal(inflater, R.layout.site_warning_service, null, false, component);
  }

  public static SiteWarningServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SiteWarningServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view laid out from R.layout.site_warning_service, because the
    // runtime picks the binding class by that layout id.
    return (SiteWarningServiceBinding)bind(component, view, R.layout.site_warning_service);
  }
}
