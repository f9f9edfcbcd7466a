/*
 * Holds a typed reference to the single id'd text view of the item_query_history layout, along
 * with static entry points to inflate that layout or to attach to an inflated instance of it. The
 * overloads without a component argument use DataBindingUtil's default component and forward to
 * the deprecated forms. Those pass R.layout.item_query_history to the base class and cast the
 * result to this type.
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

public abstract class ItemQueryHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView queryHistoryTv;

  /**
   * queryHistoryTv corresponds to slot 1 of the implementing class's bindings array.
   */
  protected ItemQueryHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView queryHistoryTv) {
    // The super call must precede the field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.queryHistoryTv = queryHistoryTv;
  }

  @NonNull
  public static ItemQueryHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters; attachToRoot decides whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueryHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects item_query_history, and the type argument sets the returned type.
    return ViewDataBinding.<ItemQueryHistoryBinding>inflateInternal(inflater, R.layout.item_query_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQueryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the row in a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueryHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemQueryHistoryBinding>inflateInternal(inflater, R.layout.item_query_history, null, false, component);
  }

  public static ItemQueryHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_query_history.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQueryHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the matching binding before the cast.
    return (ItemQueryHistoryBinding)bind(component, view, R.layout.item_query_history);
  }
}
