/*
 * Exposes the three TextViews of the site_service_main layout: toFeeSearch, toSendWarning and
 * toSiteSearch. Callers obtain the binding through the static inflate and bind overloads, each
 * resolving R.layout.site_service_main via ViewDataBinding. The concrete subclass supplies the
 * views through the protected constructor. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class SiteServiceMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView toFeeSearch;

  @NonNull
  public final android.widget.TextView toSendWarning;

  @NonNull
  public final android.widget.TextView toSiteSearch;

  /**
   * The three TextViews share one type, so their order is checked only by the subclass passing
   * them as toFeeSearch, toSendWarning, toSiteSearch.
   */
  protected SiteServiceMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView toFeeSearch,
      android.widget.TextView toSendWarning,
      android.widget.TextView toSiteSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toFeeSearch = toFeeSearch;
    this.toSendWarning = toSendWarning;
    this.toSiteSearch = toSiteSearch;
  }

  @NonNull
  public static SiteServiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteServiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call; component may be null if no default was set.
    return ViewDataBinding.<SiteServiceMainBinding>inflateInternal(inflater, R.layout.site_service_main, root, attachToRoot, component);
  }

  @NonNull
  public static SiteServiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteServiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root, for example through
    // setContentView.
    return ViewDataBinding.<SiteServiceMainBinding>inflateInternal(inflater, R.layout.site_service_main, null, false, component);
  }

  public static SiteServiceMainBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from site_service_main rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SiteServiceMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the base lookup maps R.layout.site_service_main to this binding type.
    return (SiteServiceMainBinding)bind(component, view, R.layout.site_service_main);
  }
}
