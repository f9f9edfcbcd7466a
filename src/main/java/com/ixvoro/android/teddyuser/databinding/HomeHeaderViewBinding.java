/*
 * Abstract binding for R.layout.home_header_view that exposes six views of that layout as public
 * final fields and offers static factories for creating or attaching the binding. The protected
 * constructor only stores the view references it receives after calling the ViewDataBinding
 * constructor, so a subclass must resolve each view before calling it. The inflate overloads route
 * to ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, each with
 * this layout id, so the concrete object returned comes from the data binding runtime.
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

public abstract class HomeHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout headerTopLl;

  @NonNull
  public final android.widget.ImageView homeMail;

  @NonNull
  public final android.widget.ImageView homeMineExpress;

  @NonNull
  public final android.widget.ImageView homeScanMail;

  /**
   * Typed as the androidx ViewPager, so callers can attach an adapter directly without a cast.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager homeVp;

  @NonNull
  public final android.widget.TextView mineExpressTv;

  /**
   * The views arrive already looked up; the fields are final, so they cannot be replaced later,
   * and every one must be supplied here.
   */
  protected HomeHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout headerTopLl,
      android.widget.ImageView homeMail,
      android.widget.ImageView homeMineExpress,
      android.widget.ImageView homeScanMail,
      androidx.viewpager.widget.ViewPager homeVp,
      android.widget.TextView mineExpressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTopLl = headerTopLl;
    this.homeMail = homeMail;
    this.homeMineExpress = homeMineExpress;
    this.homeScanMail = homeScanMail;
    this.homeVp = homeVp;
    this.mineExpressTv = mineExpressTv;
  }

  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHeaderViewBinding>inflateInternal(inflater, R.layout.home_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeHeaderViewBinding>inflateInternal(inflater, R.layout.home_header_view, null, false, component);
  }

  /**
   * Uses the default component, like the other overloads without a component argument.
   */
  public static HomeHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeHeaderViewBinding)bind(component, view, R.layout.home_header_view);
  }
}
