/*
 * Holds typed references to the three id'd views of the item_pending_account layout, which are two
 * text views and one image view. It also provides static entry points to inflate that layout or to
 * attach to a view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated forms. Those forms pass
 * R.layout.item_pending_account to the base class and cast the result.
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

public abstract class ItemPendingAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView pendingAccountBankInfo;

  @NonNull
  public final android.widget.ImageView pendingAccountCheckIv;

  @NonNull
  public final android.widget.TextView pendingAccountName;

  /**
   * The order is TextView, ImageView, TextView to match slots 1, 2 and 3 in the implementing
   * class. Swapping two parameters would break the casts there.
   */
  protected ItemPendingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView pendingAccountBankInfo,
      android.widget.ImageView pendingAccountCheckIv,
      android.widget.TextView pendingAccountName) {
    // The base class must be initialised before the final fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.pendingAccountBankInfo = pendingAccountBankInfo;
    this.pendingAccountCheckIv = pendingAccountCheckIv;
    this.pendingAccountName = pendingAccountName;
  }

  @NonNull
  public static ItemPendingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters; the row is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects item_pending_account, and the type argument sets the return type.
    return ViewDataBinding.<ItemPendingAccountBinding>inflateInternal(inflater, R.layout.item_pending_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPendingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPendingAccountBinding>inflateInternal(inflater, R.layout.item_pending_account, null, false, component);
  }

  public static ItemPendingAccountBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_pending_account.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPendingAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class uses the layout id to choose the binding before the cast.
    return (ItemPendingAccountBinding)bind(component, view, R.layout.item_pending_account);
  }
}
