/*
 * Typed access to the query_order_view layout: six public final fields hold the layout's
 * id-bearing children. The constructor sets them once from views that a concrete subclass picks
 * out of the inflated tree. Static inflate and bind overloads route to the base class with
 * R.layout.query_order_view, and those without a component argument pass DataBindingUtil's default
 * one.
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

public abstract class QueryOrderViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView queryCancelTv;

  @NonNull
  public final android.widget.ImageView queryClearEtIv;

  @NonNull
  public final android.widget.TextView queryClearHistoryTv;

  @NonNull
  public final android.widget.EditText queryInputWaybillEt;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView queryRv;

  @NonNull
  public final android.widget.ImageView queryScanIv;

  /**
   * Argument order must match the subclass's casts of bindings[1] through bindings[6]; swapping
   * the two ImageView arguments would still compile but wire the clear and scan fields to the
   * wrong views.
   */
  protected QueryOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView queryCancelTv,
      android.widget.ImageView queryClearEtIv,
      android.widget.TextView queryClearHistoryTv,
      android.widget.EditText queryInputWaybillEt,
      androidx.recyclerview.widget.RecyclerView queryRv,
      android.widget.ImageView queryScanIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.queryCancelTv = queryCancelTv;
    this.queryClearEtIv = queryClearEtIv;
    this.queryClearHistoryTv = queryClearHistoryTv;
    this.queryInputWaybillEt = queryInputWaybillEt;
    this.queryRv = queryRv;
    this.queryScanIv = queryScanIv;
  }

  @NonNull
  public static QueryOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QueryOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QueryOrderViewBinding>inflateInternal(inflater, R.layout.query_order_view, root, attachToRoot, component);
  }

  @NonNull
  public static QueryOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QueryOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is returned unattached and without parent layout params.
    return ViewDataBinding.<QueryOrderViewBinding>inflateInternal(inflater, R.layout.query_order_view, null, false, component);
  }

  public static QueryOrderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QueryOrderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one; the cast
    // narrows the base result.
    return (QueryOrderViewBinding)bind(component, view, R.layout.query_order_view);
  }
}
