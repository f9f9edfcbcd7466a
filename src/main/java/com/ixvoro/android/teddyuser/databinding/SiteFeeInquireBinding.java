/*
 * Exposes the views of the site_fee_inquire layout as typed public fields: four EditText inputs
 * (height, length, weight, width) and seven TextViews. Callers get an instance from one of the
 * static inflate or bind methods. Each of these ends in ViewDataBinding with
 * R.layout.site_fee_inquire, and the concrete subclass then fills the fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * so they all share one component unless a caller supplies another.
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

public abstract class SiteFeeInquireBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView endPlaceTv;

  @NonNull
  public final android.widget.EditText height;

  @NonNull
  public final android.widget.EditText length;

  @NonNull
  public final android.widget.TextView searchPrice;

  @NonNull
  public final android.widget.TextView startPlaceTv;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvShip;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvTipDetail;

  @NonNull
  public final android.widget.EditText weight;

  @NonNull
  public final android.widget.EditText width;

  /**
   * Receives views that the subclass has already found in the inflated tree, in the same order as
   * the fields. _localFieldCount goes to the base class, which sizes its observable-field listener
   * array from it.
   */
  protected SiteFeeInquireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView endPlaceTv,
      android.widget.EditText height,
      android.widget.EditText length,
      android.widget.TextView searchPrice,
      android.widget.TextView startPlaceTv,
      android.widget.TextView tvPrice,
      android.widget.TextView tvShip,
      android.widget.TextView tvTip,
      android.widget.TextView tvTipDetail,
      android.widget.EditText weight,
      android.widget.EditText width) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endPlaceTv = endPlaceTv;
    this.height = height;
    this.length = length;
    this.searchPrice = searchPrice;
    this.startPlaceTv = startPlaceTv;
    this.tvPrice = tvPrice;
    this.tvShip = tvShip;
    this.tvTip = tvTip;
    this.tvTipDetail = tvTipDetail;
    this.weight = weight;
    this.width = width;
  }

  @NonNull
  public static SiteFeeInquireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it; with true, it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteFeeInquireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. Component may be null when no default component has been
    // set.
    return ViewDataBinding.<SiteFeeInquireBinding>inflateInternal(inflater, R.layout.site_fee_inquire, root, attachToRoot, component);
  }

  @NonNull
  public static SiteFeeInquireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteFeeInquireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no container layout
    // params; the caller must add it somewhere itself.
    return ViewDataBinding.<SiteFeeInquireBinding>inflateInternal(inflater, R.layout.site_fee_inquire, null, false, component);
  }

  public static SiteFeeInquireBinding bind(@NonNull View view) {
    // Wraps a view already inflated from site_fee_inquire instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SiteFeeInquireBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning the binding class registered for
    // R.layout.site_fee_inquire.
    return (SiteFeeInquireBinding)bind(component, view, R.layout.site_fee_inquire);
  }
}
