/*
 * Holds typed references to the four views of the update layout, two buttons, a message text view
 * and a plain view, and offers static factories that return an instance. Inflation goes through
 * ViewDataBinding.inflateInternal and binding of an existing view through ViewDataBinding.bind,
 * both with R.layout.update. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass provides the views through the protected
 * constructor.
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

public abstract class UpdateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnOk;

  @NonNull
  public final android.widget.TextView tvMessage;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View vBottom;

  /**
   * The four views are stored in the order of the subclass's bindings slots 1 to 4.
   */
  protected UpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnOk,
      android.widget.TextView tvMessage,
      android.view.View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
    this.vBottom = vBottom;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller must add the
   * returned root itself.
   */
  @NonNull
  public static UpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateBinding>inflateInternal(inflater, R.layout.update, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UpdateBinding>inflateInternal(inflater, R.layout.update, null, false, component);
  }

  /**
   * Wraps an existing view from the update layout; the overload below casts the result to this
   * type.
   */
  public static UpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpdateBinding)bind(component, view, R.layout.update);
  }
}
