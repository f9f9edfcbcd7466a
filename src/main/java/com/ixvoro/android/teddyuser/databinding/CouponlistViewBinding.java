/*
 * Exposes the two views of the couponlist_view layout: a RecyclerView and a
 * SelfSwipeRefreshLayout. The inflate overloads build the tree from R.layout.couponlist_view, and
 * bind wraps a tree that already exists. Overloads without a component hand
 * DataBindingUtil.getDefaultComponent() to the overload that calls ViewDataBinding.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.SelfSwipeRefreshLayout;

public abstract class CouponlistViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponRv;

  /**
   * The refresh layout is also the root view of this tree, as the Impl fills it from slot 0.
   */
  @NonNull
  public final SelfSwipeRefreshLayout couponSr;

  /**
   * Parameter order must follow the casts in CouponlistViewBindingImpl: slot 1 goes to couponRv,
   * and slot 0 goes to couponSr.
   */
  protected CouponlistViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView couponRv, SelfSwipeRefreshLayout couponSr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponRv = couponRv;
    this.couponSr = couponSr;
  }

  /**
   * With attachToParent false, parent only supplies layout parameters and the root stays detached.
   */
  @NonNull
  public static CouponlistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponlistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CouponlistViewBinding>inflateInternal(inflater, R.layout.couponlist_view, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the caller adds getRoot() to a container afterwards.
   */
  @NonNull
  public static CouponlistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponlistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponlistViewBinding>inflateInternal(inflater, R.layout.couponlist_view, null, false, component);
  }

  @NonNull
  public static CouponlistViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a couponlist_view tree.
   */
  @Deprecated
  @NonNull
  public static CouponlistViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponlistViewBinding)bind(component, view, R.layout.couponlist_view);
  }
}
