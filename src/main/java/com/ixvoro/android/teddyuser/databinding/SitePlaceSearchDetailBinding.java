/*
 * Exposes the four TextViews of the site_place_search_detail layout: sendRange, siteCharger,
 * sitePhone and siteZipCode. Instances come only from the static inflate and bind overloads, which
 * resolve R.layout.site_place_search_detail through ViewDataBinding. The subclass fills the fields
 * via the protected constructor. Overloads that take no component use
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

public abstract class SitePlaceSearchDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sendRange;

  @NonNull
  public final android.widget.TextView siteCharger;

  @NonNull
  public final android.widget.TextView sitePhone;

  @NonNull
  public final android.widget.TextView siteZipCode;

  /**
   * The four views must arrive in field order, because the subclass passes them positionally;
   * swapping two arguments would put the wrong TextView in a field without any error.
   */
  protected SitePlaceSearchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView sendRange,
      android.widget.TextView siteCharger,
      android.widget.TextView sitePhone,
      android.widget.TextView siteZipCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendRange = sendRange;
    this.siteCharger = siteCharger;
    this.sitePhone = sitePhone;
    this.siteZipCode = siteZipCode;
  }

  @NonNull
  public static SitePlaceSearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SitePlaceSearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here with the layout id fixed; the component may be null.
    return ViewDataBinding.<SitePlaceSearchDetailBinding>inflateInternal(inflater, R.layout.site_place_search_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SitePlaceSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SitePlaceSearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller must add the returned root itself.
    return ViewDataBinding.<SitePlaceSearchDetailBinding>inflateInternal(inflater, R.layout.site_place_search_detail, null, false, component);
  }

  public static SitePlaceSearchDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from site_place_search_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SitePlaceSearchDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base lookup returning the class registered for this layout id.
    return (SitePlaceSearchDetailBinding)bind(component, view, R.layout.site_place_search_detail);
  }
}
