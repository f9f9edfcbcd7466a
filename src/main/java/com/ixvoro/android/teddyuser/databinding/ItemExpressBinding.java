/*
 * Exposes typed handles to the ten id'd views of the item_express layout, plus static entry points
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument supplies DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload calls the base class with R.layout.item_express and casts the
 * result to this type. The view fields are final and are set once in the constructor, in the order
 * the implementing class passes them.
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

public abstract class ItemExpressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCrossBorder;

  @NonNull
  public final android.widget.TextView tvAddresseeCounty;

  @NonNull
  public final android.widget.TextView tvAdresseeName;

  @NonNull
  public final android.widget.TextView tvDeliveryDetail;

  @NonNull
  public final android.widget.TextView tvExpressIdOrOrderId;

  @NonNull
  public final android.widget.TextView tvNoMore;

  @NonNull
  public final android.widget.TextView tvOrderTime;

  @NonNull
  public final android.widget.TextView tvSenderCounty;

  @NonNull
  public final android.widget.TextView tvSenderName;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * Views arrive in the order of slots 1 to 10 that the implementing class reads from its bindings
   * array, so the parameter order and that slot order must change together. _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  protected ItemExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCrossBorder,
      android.widget.TextView tvAddresseeCounty,
      android.widget.TextView tvAdresseeName,
      android.widget.TextView tvDeliveryDetail,
      android.widget.TextView tvExpressIdOrOrderId,
      android.widget.TextView tvNoMore,
      android.widget.TextView tvOrderTime,
      android.widget.TextView tvSenderCounty,
      android.widget.TextView tvSenderName,
      android.widget.TextView tvStatus) {
    // The super call has to come first in Java, so the fields are assigned only after the base
    // class has recorded the root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrossBorder = ivCrossBorder;
    this.tvAddresseeCounty = tvAddresseeCounty;
    this.tvAdresseeName = tvAdresseeName;
    this.tvDeliveryDetail = tvDeliveryDetail;
    this.tvExpressIdOrOrderId = tvExpressIdOrOrderId;
    this.tvNoMore = tvNoMore;
    this.tvOrderTime = tvOrderTime;
    this.tvSenderCounty = tvSenderCounty;
    this.tvSenderName = tvSenderName;
    this.tvStatus = tvStatus;
  }

  /**
   * Inflates into the given parent. With attachToRoot false, the parent only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated, and the generic type argument fixes the type
    // returned to the caller.
    return ViewDataBinding.<ItemExpressBinding>inflateInternal(inflater, R.layout.item_express, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are dropped and the view is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemExpressBinding>inflateInternal(inflater, R.layout.item_express, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_express instead of inflating a new one.
   */
  public static ItemExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding for this view, and the result is cast
    // to this type.
    return (ItemExpressBinding)bind(component, view, R.layout.item_express);
  }
}
