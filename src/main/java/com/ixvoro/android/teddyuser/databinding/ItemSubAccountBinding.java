/*
 * Keeps typed references to the delete, nickname and phone-number text views of the
 * item_sub_account layout, and offers static ways to get a binding for that layout. Each overload
 * that takes no component passes DataBindingUtil.getDefaultComponent() on to the overload that
 * takes one. That overload either inflates R.layout.item_sub_account through
 * ViewDataBinding.inflateInternal or wraps a view that already exists. A subclass supplies the
 * three views to the constructor, which only stores them.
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

public abstract class ItemSubAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.widget.TextView tvPhoneNumber;

  /**
   * Subclasses pass the views in the same order as the fields: delete first, then nickname, then
   * phone number.
   */
  protected ItemSubAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDelete,
      android.widget.TextView tvNickName,
      android.widget.TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvNickName = tvNickName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static ItemSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root the inflater takes layout params from that parent; attachToRoot true
    // also adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubAccountBinding>inflateInternal(inflater, R.layout.item_sub_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the inflated root has no layout params from a container until a
    // caller adds it somewhere.
    return ViewDataBinding.<ItemSubAccountBinding>inflateInternal(inflater, R.layout.item_sub_account, null, false, component);
  }

  public static ItemSubAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to item_sub_account; a binding of any other class would
    // fail here with ClassCastException.
    return (ItemSubAccountBinding)bind(component, view, R.layout.item_sub_account);
  }
}
