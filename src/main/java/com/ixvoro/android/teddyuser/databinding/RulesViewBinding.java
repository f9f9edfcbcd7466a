/*
 * Binding type for R.layout.rules_view that exposes three TextViews found in that layout, plus
 * static inflate and bind factories. The constructor stores the views the concrete subclass passes
 * in. The factories without a component use DataBindingUtil's default component and delegate to
 * deprecated overloads. Those overloads give the layout id to ViewDataBinding.inflateInternal or
 * bind.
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

public abstract class RulesViewBinding extends ViewDataBinding {
  /**
   * TextView with id rulesCouponDesTv, set once by the constructor.
   */
  @NonNull
  public final android.widget.TextView rulesCouponDesTv;

  /**
   * TextView with id rulesCouponNameTv, set once by the constructor.
   */
  @NonNull
  public final android.widget.TextView rulesCouponNameTv;

  /**
   * TextView with id rulesCouponTimeTv, set once by the constructor.
   */
  @NonNull
  public final android.widget.TextView rulesCouponTimeTv;

  /**
   * The concrete subclass passes these views from bindings slots 1, 2 and 3. The parameter order
   * must match that slot order.
   */
  protected RulesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView rulesCouponDesTv,
      android.widget.TextView rulesCouponNameTv,
      android.widget.TextView rulesCouponTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rulesCouponDesTv = rulesCouponDesTv;
    this.rulesCouponNameTv = rulesCouponNameTv;
    this.rulesCouponTimeTv = rulesCouponTimeTv;
  }

  @NonNull
  public static RulesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RulesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters.
    return ViewDataBinding.<RulesViewBinding>inflateInternal(inflater, R.layout.rules_view, root, attachToRoot, component);
  }

  @NonNull
  public static RulesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RulesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the tree comes back detached and has no parent layout parameters.
    return ViewDataBinding.<RulesViewBinding>inflateInternal(inflater, R.layout.rules_view, null, false, component);
  }

  public static RulesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RulesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a rules_view layout.
    return (RulesViewBinding)bind(component, view, R.layout.rules_view);
  }
}
