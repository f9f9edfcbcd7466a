/*
 * Gives typed access to a close image, a RecyclerView and a button in the popu_pending_account
 * layout, plus static factories to inflate or bind it. The factories without a component supply
 * DataBindingUtil's default and forward to deprecated overloads. Those pass
 * R.layout.popu_pending_account to ViewDataBinding so the base class inflates or wraps the view
 * and returns the matching binding. The three fields are final and set only in the constructor, by
 * the subclass that located the views.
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

public abstract class PopuPendingAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView pendingAccountCloseIv;

  /**
   * The list view is exposed as is; any adapter or layout manager must be set on it by the caller.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView pendingAccountRv;

  @NonNull
  public final android.widget.Button popuPendingAccountBtn;

  /**
   * The views are passed in a fixed order that the subclass must match when casting its bindings
   * array.
   */
  protected PopuPendingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView pendingAccountCloseIv,
      androidx.recyclerview.widget.RecyclerView pendingAccountRv,
      android.widget.Button popuPendingAccountBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pendingAccountCloseIv = pendingAccountCloseIv;
    this.pendingAccountRv = pendingAccountRv;
    this.popuPendingAccountBtn = popuPendingAccountBtn;
  }

  @NonNull
  public static PopuPendingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuPendingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // informs layout parameters.
    return ViewDataBinding.<PopuPendingAccountBinding>inflateInternal(inflater, R.layout.popu_pending_account, root, attachToRoot, component);
  }

  @NonNull
  public static PopuPendingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuPendingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, leaving placement to the caller.
    return ViewDataBinding.<PopuPendingAccountBinding>inflateInternal(inflater, R.layout.popu_pending_account, null, false, component);
  }

  public static PopuPendingAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopuPendingAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast narrows it to this type.
    return (PopuPendingAccountBinding)bind(component, view, R.layout.popu_pending_account);
  }
}
