/*
 * Gives typed access to the email_activate_view layout: a SwipeRefreshLayout and two TextViews,
 * held as public final fields. The constructor takes them in the order in which the subclass casts
 * bindings[1] to bindings[3]. Inflate overloads either look up the default component and forward,
 * or pass R.layout.email_activate_view to ViewDataBinding.inflateInternal. The bind overloads
 * attach a binding to an already inflated tree.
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

public abstract class EmailActivateViewBinding extends ViewDataBinding {
  /**
   * Filled from the view with id swipeRefresh, which mapBindings places in slot 1.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final android.widget.TextView tvGoActivate;

  @NonNull
  public final android.widget.TextView tvMessage;

  /**
   * tvGoActivate and tvMessage are both TextViews, so swapping them here or in the subclass
   * compiles but attaches each field to the other view.
   */
  protected EmailActivateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      android.widget.TextView tvGoActivate,
      android.widget.TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.tvGoActivate = tvGoActivate;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static EmailActivateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, which may be null, and forwards to the overload that
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailActivateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailActivateViewBinding>inflateInternal(inflater, R.layout.email_activate_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmailActivateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailActivateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is inflated without a parent and is not attached.
    return ViewDataBinding.<EmailActivateViewBinding>inflateInternal(inflater, R.layout.email_activate_view, null, false, component);
  }

  public static EmailActivateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailActivateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an email_activate_view tree; the result is cast to
    // EmailActivateViewBinding.
    return (EmailActivateViewBinding)bind(component, view, R.layout.email_activate_view);
  }
}
