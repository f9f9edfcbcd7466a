/*
 * Wraps the print_select_order_view layout, exposing its RecyclerView and SwipeRefreshLayout as
 * typed fields. Factory methods either inflate the layout or bind an existing view of it. In both
 * cases ViewDataBinding creates the concrete binding for R.layout.print_select_order_view.
 * DataBindingUtil's default component is filled in when none is given. The overloads that accept a
 * component are deprecated.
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

public abstract class PrintSelectOrderViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView printOrderRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout printOrderSr;

  /**
   * Both views are stored once in final, non-null fields after the subclass has found them.
   */
  protected PrintSelectOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView printOrderRv,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout printOrderSr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printOrderRv = printOrderRv;
    this.printOrderSr = printOrderSr;
  }

  @NonNull
  public static PrintSelectOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintSelectOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false means root lends layout parameters but does not receive the view
    // as a child.
    return ViewDataBinding.<PrintSelectOrderViewBinding>inflateInternal(inflater, R.layout.print_select_order_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintSelectOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintSelectOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned view is unattached.
    return ViewDataBinding.<PrintSelectOrderViewBinding>inflateInternal(inflater, R.layout.print_select_order_view, null, false, component);
  }

  public static PrintSelectOrderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintSelectOrderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view whose tree came from R.layout.print_select_order_view.
    return (PrintSelectOrderViewBinding)bind(component, view, R.layout.print_select_order_view);
  }
}
