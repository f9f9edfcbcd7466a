/*
 * Typed binding for the sub_account layout. It exposes an add button, a search field, a
 * RecyclerView and an account-count text view, all set once by the protected constructor. The
 * static inflate and bind methods use the default data binding component unless one is passed, and
 * the deprecated overloads do the actual inflating or lookup by layout id.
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

public abstract class SubAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAdd;

  @NonNull
  public final android.widget.EditText editSearch;

  /**
   * The RecyclerView comes from the layout with no adapter or layout manager set here; callers
   * must attach both before it shows items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.TextView tvAccountCount;

  /**
   * The subclass passes the views in this exact order: button, search field, list, count.
   */
  protected SubAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAdd,
      android.widget.EditText editSearch,
      androidx.recyclerview.widget.RecyclerView list,
      android.widget.TextView tvAccountCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.editSearch = editSearch;
    this.list = list;
    this.tvAccountCount = tvAccountCount;
  }

  @NonNull
  public static SubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime chooses the binding class from R.layout.sub_account, so this cast matches only
    // that layout's registered binding.
    return ViewDataBinding.<SubAccountBinding>inflateInternal(inflater, R.layout.sub_account, root, attachToRoot, component);
  }

  @NonNull
  public static SubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null root and false; the caller adds getRoot() to a parent.
    return ViewDataBinding.<SubAccountBinding>inflateInternal(inflater, R.layout.sub_account, null, false, component);
  }

  public static SubAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the sub_account layout for the cast to hold.
    return (SubAccountBinding)bind(component, view, R.layout.sub_account);
  }
}
