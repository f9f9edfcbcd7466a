/*
 * Gives typed access to the coupon_detail layout, whose eight child views are public final fields
 * set once in the constructor. The subclass reads them from the binding array and passes them in
 * the order the constructor declares. Each inflate overload either looks up the default component
 * and forwards, or passes R.layout.coupon_detail to ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that already holds this layout.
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

public abstract class CouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountLabel;

  @NonNull
  public final android.widget.ImageView barIv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout couponCl;

  @NonNull
  public final android.widget.TextView couponDiscountTv;

  @NonNull
  public final android.widget.TextView couponIdTv;

  /**
   * Filled from the view whose id is coupon_name_tv; the other fields' ids match their names.
   */
  @NonNull
  public final android.widget.TextView couponNameTv;

  @NonNull
  public final android.widget.Button couponSaveBtn;

  @NonNull
  public final android.widget.ImageView qrIv;

  /**
   * Argument order must match the casts in CouponDetailBindingImpl, which pass bindings[1] through
   * bindings[8] in this sequence. Swapping two arguments of the same type, such as the TextViews,
   * would still compile but attach the wrong view to a field.
   */
  protected CouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountLabel,
      android.widget.ImageView barIv,
      androidx.constraintlayout.widget.ConstraintLayout couponCl,
      android.widget.TextView couponDiscountTv,
      android.widget.TextView couponIdTv,
      android.widget.TextView couponNameTv,
      android.widget.Button couponSaveBtn,
      android.widget.ImageView qrIv) {
    // Called first because Java requires it; the super constructor records the component, root and
    // field count before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLabel = amountLabel;
    this.barIv = barIv;
    this.couponCl = couponCl;
    this.couponDiscountTv = couponDiscountTv;
    this.couponIdTv = couponIdTv;
    this.couponNameTv = couponNameTv;
    this.couponSaveBtn = couponSaveBtn;
    this.qrIv = qrIv;
  }

  @NonNull
  public static CouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, which may be null, and forwards to the deprecated overload
    // that does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponDetailBinding>inflateInternal(inflater, R.layout.coupon_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and not attached; the caller places binding.getRoot()
    // wherever it is needed.
    return ViewDataBinding.<CouponDetailBinding>inflateInternal(inflater, R.layout.coupon_detail, null, false, component);
  }

  public static CouponDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a coupon_detail tree; the library's result is cast to
    // CouponDetailBinding.
    return (CouponDetailBinding)bind(component, view, R.layout.coupon_detail);
  }
}
