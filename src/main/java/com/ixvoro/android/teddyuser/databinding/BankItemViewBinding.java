/*
 * Abstract binding for the bank_item_view layout, which exposes one CheckedTextView. Its static
 * inflate and bind overloads add the default component when none is given and then call
 * inflateInternal or bind with R.layout.bank_item_view, casting the result to this type.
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

public abstract class BankItemViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckedTextView tvBank;

  /**
   * Keeps the CheckedTextView that the implementation takes from slot 1 of its bindings array.
   */
  protected BankItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckedTextView tvBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBank = tvBank;
  }

  @NonNull
  public static BankItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout params; attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The binding instance is chosen by the layout id, not by the type argument.
    return ViewDataBinding.<BankItemViewBinding>inflateInternal(inflater, R.layout.bank_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static BankItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root gets no container layout params.
    return ViewDataBinding.<BankItemViewBinding>inflateInternal(inflater, R.layout.bank_item_view, null, false, component);
  }

  public static BankItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for the root of an inflated bank_item_view.
    return (BankItemViewBinding)bind(component, view, R.layout.bank_item_view);
  }
}
