/*
 * Holds typed references to the views of the coupon_item layout, so callers reach the card's text
 * views, image and guidelines without looking up ids themselves. Each static inflate method builds
 * the view tree from R.layout.coupon_item and returns the binding. Each bind method wraps a tree
 * that already exists. The overloads without a component forward to the ones that take
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding.inflateInternal or bind
 * with this one layout id.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

/**
 * Abstract so the fields and factory methods live here while CouponItemBindingImpl does the view
 * lookup and the rebind bookkeeping.
 */
public abstract class CouponItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout couponItemCl;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final TextView couponNameTypeTv;

  @NonNull
  public final TextView couponTimeTv;

  @NonNull
  public final TextView couponToDetailTv;

  @NonNull
  public final ImageView couponUnableIv;

  /**
   * The four guidelines are exposed like any other view with an id, even though they only position
   * other views inside the ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  /**
   * Only stores what it receives; the subclass decides which mapped view goes into each parameter,
   * so this parameter order must match the casts in CouponItemBindingImpl.
   */
  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout couponItemCl, TextView couponNameTv, TextView couponNameTypeTv,
      TextView couponTimeTv, TextView couponToDetailTv, ImageView couponUnableIv,
      Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponItemCl = couponItemCl;
    this.couponNameTv = couponNameTv;
    this.couponNameTypeTv = couponNameTypeTv;
    this.couponTimeTv = couponTimeTv;
    this.couponToDetailTv = couponToDetailTv;
    this.couponUnableIv = couponUnableIv;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
  }

  /**
   * With attachToParent true the inflated root is added to parent at once; with false, parent only
   * supplies layout parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.coupon_item, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and attachToParent false, so the root is not added anywhere and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.coupon_item, null, false, component);
  }

  /**
   * The view must be the root of a coupon_item tree; it is passed on together with the default
   * component.
   */
  @NonNull
  public static CouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponItemBinding)bind(component, view, R.layout.coupon_item);
  }
}
