/*
 * Gives typed access to the two views of the coupon_view layout: a TabLayout and a ViewPager. The
 * inflate overloads create the tree from R.layout.coupon_view and return the binding, while bind
 * wraps an existing tree. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() on to the overload that does the work.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.teddyuser.R;
import com.google.android.material.tabs.TabLayout;

public abstract class CouponViewBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout myCouponTl;

  @NonNull
  public final ViewPager myCouponVp;

  /**
   * Parameter order must match the casts in CouponViewBindingImpl, which pass slot 1 as the tab
   * layout and slot 2 as the pager.
   */
  protected CouponViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout myCouponTl, ViewPager myCouponVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myCouponTl = myCouponTl;
    this.myCouponVp = myCouponVp;
  }

  /**
   * attachToParent true adds the new root to parent right away; false uses parent only for layout
   * parameters.
   */
  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CouponViewBinding>inflateInternal(inflater, R.layout.coupon_view, parent, attachToParent, component);
  }

  /**
   * Uses no parent, so the returned root is detached and must be added to a container by the
   * caller.
   */
  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponViewBinding>inflateInternal(inflater, R.layout.coupon_view, null, false, component);
  }

  @NonNull
  public static CouponViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponViewBinding)bind(component, view, R.layout.coupon_view);
  }
}
