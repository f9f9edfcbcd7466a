/*
 * Exposes seven TextViews of the site_place_search_item layout as typed fields. Instances are
 * obtained only through the static inflate and bind overloads, which all resolve
 * R.layout.site_place_search_item via ViewDataBinding. The subclass supplies the views through the
 * protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), so callers normally need not pass one.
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

public abstract class SitePlaceSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView callSite;

  @NonNull
  public final android.widget.TextView checkMapTv;

  @NonNull
  public final android.widget.TextView siteAddress;

  @NonNull
  public final android.widget.TextView siteDistance;

  @NonNull
  public final android.widget.TextView siteName;

  @NonNull
  public final android.widget.TextView toDetail;

  @NonNull
  public final android.widget.TextView toMap;

  /**
   * All seven parameters have the same type, so the compiler cannot catch a reordering. The
   * subclass must pass them in exactly this order: callSite, checkMapTv, siteAddress,
   * siteDistance, siteName, toDetail, toMap.
   */
  protected SitePlaceSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView callSite,
      android.widget.TextView checkMapTv,
      android.widget.TextView siteAddress,
      android.widget.TextView siteDistance,
      android.widget.TextView siteName,
      android.widget.TextView toDetail,
      android.widget.TextView toMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callSite = callSite;
    this.checkMapTv = checkMapTv;
    this.siteAddress = siteAddress;
    this.siteDistance = siteDistance;
    this.siteName = siteName;
    this.toDetail = toDetail;
    this.toMap = toMap;
  }

  @NonNull
  public static SitePlaceSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the view that parent's layout params while
    // leaving the adding to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SitePlaceSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; a null component is forwarded unchanged.
    return ViewDataBinding.<SitePlaceSearchItemBinding>inflateInternal(inflater, R.layout.site_place_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static SitePlaceSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SitePlaceSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no container layout params until the caller attaches
    // it.
    return ViewDataBinding.<SitePlaceSearchItemBinding>inflateInternal(inflater, R.layout.site_place_search_item, null, false, component);
  }

  public static SitePlaceSearchItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from site_place_search_item instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SitePlaceSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup registered for R.layout.site_place_search_item.
    return (SitePlaceSearchItemBinding)bind(component, view, R.layout.site_place_search_item);
  }
}
