/*
 * Exposes the views of the express_view layout as typed final fields, and offers static factories
 * that either inflate that layout or attach to an already inflated root. Each inflate and bind
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Only those deprecated twins name R.layout.express_view.
 * The concrete subclass looks the views up and passes them to the protected constructor, which
 * stores them.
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

public abstract class ExpressViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelTv;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView expressRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout expressSr;

  /**
   * Wraps a ViewStub rather than a plain view, so the content behind it exists only after the stub
   * is inflated through this proxy.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy llActivate;

  @NonNull
  public final android.view.View llContent;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvTotal;

  /**
   * Called by the subclass once it has located each view. All views are positional, so the
   * argument order must match the parameter order here.
   */
  protected ExpressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelTv,
      android.widget.EditText etSearch,
      androidx.recyclerview.widget.RecyclerView expressRv,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout expressSr,
      androidx.databinding.ViewStubProxy llActivate,
      android.view.View llContent,
      android.widget.TextView tvEmpty,
      android.widget.TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.etSearch = etSearch;
    this.expressRv = expressRv;
    this.expressSr = expressSr;
    this.llActivate = llActivate;
    this.llContent = llContent;
    this.tvEmpty = tvEmpty;
    this.tvTotal = tvTotal;
  }

  /**
   * When attachToRoot is true the inflated hierarchy is added to root. When it is false, root only
   * supplies layout parameters and the returned root view stays detached.
   */
  @NonNull
  public static ExpressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpressViewBinding>inflateInternal(inflater, R.layout.express_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root gets no layout parameters from a container and
   * belongs to none until the caller adds it.
   */
  @NonNull
  public static ExpressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExpressViewBinding>inflateInternal(inflater, R.layout.express_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated express_view hierarchy. The overload below casts the
   * result to this binding type.
   */
  public static ExpressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpressViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExpressViewBinding)bind(component, view, R.layout.express_view);
  }
}
