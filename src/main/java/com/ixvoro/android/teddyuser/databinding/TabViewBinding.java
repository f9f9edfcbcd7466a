/*
 * Typed binding for the tab_view layout, exposing four views for delivery, home, site and user,
 * all typed as plain View. Because the fields use the base View type, any widget class at those
 * ids works without casts failing. The static methods inflate or bind the layout through the data
 * binding runtime, passing the default component unless one is given.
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

public abstract class TabViewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View vDelivery;

  @NonNull
  public final android.view.View vHome;

  @NonNull
  public final android.view.View vSite;

  @NonNull
  public final android.view.View vUser;

  /**
   * The subclass supplies the views in the order delivery, home, site, user. They share one type,
   * so a swapped argument would compile silently.
   */
  protected TabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View vDelivery,
      android.view.View vHome,
      android.view.View vSite,
      android.view.View vUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDelivery = vDelivery;
    this.vHome = vHome;
    this.vSite = vSite;
    this.vUser = vUser;
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The binding class returned depends on R.layout.tab_view, which is the layout id the runtime
    // looks up.
    return ViewDataBinding.<TabViewBinding>inflateInternal(inflater, R.layout.tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller is responsible for adding the root
    // to a container.
    return ViewDataBinding.<TabViewBinding>inflateInternal(inflater, R.layout.tab_view, null, false, component);
  }

  public static TabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been laid out from tab_view, or the cast fails.
    return (TabViewBinding)bind(component, view, R.layout.tab_view);
  }
}
