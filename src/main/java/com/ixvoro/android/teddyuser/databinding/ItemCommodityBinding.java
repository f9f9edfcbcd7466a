/*
 * Abstract binding for R.layout.item_commodity that publishes eight views of that layout as public
 * final fields: a LinearLayout container, three TextViews, three EditTexts and an ImageView. The
 * protected constructor receives them all in declaration order and stores each after the
 * ViewDataBinding constructor runs, so callers reach the widgets through these fields. The static
 * inflate and bind overloads forward this layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class ItemCommodityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout commodityInfoLl;

  @NonNull
  public final android.widget.TextView commodityInfoTv;

  /**
   * Its view id is delivery_cod_et, unlike the camel-case ids of the other fields, as the id table
   * in ItemCommodityBindingImpl shows.
   */
  @NonNull
  public final android.widget.EditText deliveryCodEt;

  @NonNull
  public final android.widget.EditText deliveryInsureEt;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.TextView tvTipOverWeight;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.EditText weightEt;

  /**
   * Arguments are matched by position: a subclass that passed two views of the same type in
   * swapped order, for example two of the three EditTexts, would compile and still bind the wrong
   * fields.
   */
  protected ItemCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout commodityInfoLl,
      android.widget.TextView commodityInfoTv,
      android.widget.EditText deliveryCodEt,
      android.widget.EditText deliveryInsureEt,
      android.widget.ImageView ivDelete,
      android.widget.TextView tvTipOverWeight,
      android.widget.TextView tvTitle,
      android.widget.EditText weightEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commodityInfoLl = commodityInfoLl;
    this.commodityInfoTv = commodityInfoTv;
    this.deliveryCodEt = deliveryCodEt;
    this.deliveryInsureEt = deliveryInsureEt;
    this.ivDelete = ivDelete;
    this.tvTipOverWeight = tvTipOverWeight;
    this.tvTitle = tvTitle;
    this.weightEt = weightEt;
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommodityBinding>inflateInternal(inflater, R.layout.item_commodity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommodityBinding>inflateInternal(inflater, R.layout.item_commodity, null, false, component);
  }

  public static ItemCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommodityBinding)bind(component, view, R.layout.item_commodity);
  }
}
