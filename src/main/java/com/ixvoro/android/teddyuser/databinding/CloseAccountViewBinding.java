/*
 * Gives typed access to the one button in the close_account_view layout and offers the ways to
 * obtain it. The inflate overloads build a new view tree from that layout, and the bind overloads
 * wrap a tree that already exists. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which makes the
 * actual library call.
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

public abstract class CloseAccountViewBinding extends ViewDataBinding {
  /**
   * Filled once in the constructor. The concrete subclass looks this view up by its id in the
   * inflated tree.
   */
  @NonNull
  public final android.widget.Button btClose;

  protected CloseAccountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
  }

  @NonNull
  public static CloseAccountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloseAccountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloseAccountViewBinding>inflateInternal(inflater, R.layout.close_account_view, root, attachToRoot, component);
  }

  @NonNull
  public static CloseAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloseAccountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree comes back detached, so the caller
    // must add it to a parent itself.
    return ViewDataBinding.<CloseAccountViewBinding>inflateInternal(inflater, R.layout.close_account_view, null, false, component);
  }

  public static CloseAccountViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloseAccountViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CloseAccountViewBinding)bind(component, view, R.layout.close_account_view);
  }
}
