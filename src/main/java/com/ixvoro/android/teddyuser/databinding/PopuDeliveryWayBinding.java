/*
 * Gives typed handles to four views of the popu_delivery_way layout: a close ImageView, a Button
 * and two TextViews. The inflate overloads build a new tree and the bind overloads wrap an
 * existing one. Each resolves to R.layout.popu_delivery_way, and the forms without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the mapped views through the
 * protected constructor.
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

public abstract class PopuDeliveryWayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView deliveryWayCloseIv;

  @NonNull
  public final android.widget.Button popuDeliveryWayBtn;

  @NonNull
  public final android.widget.TextView popuReserveTv;

  @NonNull
  public final android.widget.TextView popuSelfSendTv;

  /**
   * Views come in the order of the subclass slots 1 to 4, which matches the field declaration
   * order.
   */
  protected PopuDeliveryWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView deliveryWayCloseIv,
      android.widget.Button popuDeliveryWayBtn,
      android.widget.TextView popuReserveTv,
      android.widget.TextView popuSelfSendTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryWayCloseIv = deliveryWayCloseIv;
    this.popuDeliveryWayBtn = popuDeliveryWayBtn;
    this.popuReserveTv = popuReserveTv;
    this.popuSelfSendTv = popuSelfSendTv;
  }

  @NonNull
  public static PopuDeliveryWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuDeliveryWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated forms take the component as a plain Object, which is handed straight to
    // inflateInternal.
    return ViewDataBinding.<PopuDeliveryWayBinding>inflateInternal(inflater, R.layout.popu_delivery_way, root, attachToRoot, component);
  }

  @NonNull
  public static PopuDeliveryWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuDeliveryWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<PopuDeliveryWayBinding>inflateInternal(inflater, R.layout.popu_delivery_way, null, false, component);
  }

  public static PopuDeliveryWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopuDeliveryWayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the view the caller already inflated; no new views are created.
    return (PopuDeliveryWayBinding)bind(component, view, R.layout.popu_delivery_way);
  }
}
