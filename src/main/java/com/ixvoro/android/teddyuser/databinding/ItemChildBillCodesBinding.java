/*
 * Abstract binding for R.layout.item_child_bill_codes that exposes one TextView, tvBillCode, as a
 * public final field. The constructor stores the view passed by a subclass after the
 * ViewDataBinding constructor runs. The static inflate and bind overloads hand this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class ItemChildBillCodesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvBillCode;

  protected ItemChildBillCodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvBillCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBillCode = tvBillCode;
  }

  @NonNull
  public static ItemChildBillCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload; the @Deprecated mark applies to the component-taking
    // signatures, not to the work they do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildBillCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChildBillCodesBinding>inflateInternal(inflater, R.layout.item_child_bill_codes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChildBillCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildBillCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChildBillCodesBinding>inflateInternal(inflater, R.layout.item_child_bill_codes, null, false, component);
  }

  public static ItemChildBillCodesBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that was inflated without one, such as a root inflated
    // through LayoutInflater directly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildBillCodesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChildBillCodesBinding)bind(component, view, R.layout.item_child_bill_codes);
  }
}
