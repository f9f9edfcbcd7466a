/*
 * Binding type for R.layout.signed_pic_view that exposes a TabLayout and a ViewPager from that
 * layout, plus static inflate and bind factories. The constructor keeps the two views the concrete
 * subclass passes in. The overloads without a component use DataBindingUtil's default component
 * and forward to deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class SignedPicViewBinding extends ViewDataBinding {
  /**
   * TabLayout with id indicatorView, set once in the constructor.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout indicatorView;

  /**
   * ViewPager with id viewPager, set once in the constructor.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The concrete subclass passes bindings slot 1 as the TabLayout and slot 2 as the ViewPager, in
   * this order.
   */
  protected SignedPicViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout indicatorView,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SignedPicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignedPicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return ViewDataBinding.<SignedPicViewBinding>inflateInternal(inflater, R.layout.signed_pic_view, root, attachToRoot, component);
  }

  @NonNull
  public static SignedPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignedPicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the view is detached and gets no parent layout parameters.
    return ViewDataBinding.<SignedPicViewBinding>inflateInternal(inflater, R.layout.signed_pic_view, null, false, component);
  }

  public static SignedPicViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignedPicViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a signed_pic_view layout.
    return (SignedPicViewBinding)bind(component, view, R.layout.signed_pic_view);
  }
}
