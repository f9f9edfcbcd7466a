/*
 * Gives typed access to the complete_userinfo_fm layout, which exposes no child views and takes no
 * variables. Each inflate overload either looks up the default binding component and forwards, or
 * hands the layout id straight to ViewDataBinding.inflateInternal. The bind overloads do the same
 * for a view tree that was already inflated, attaching a binding to it instead of inflating a new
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

public abstract class CompleteUserinfoFmBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding may watch; the concrete
   * subclass passes 0.
   */
  protected CompleteUserinfoFmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CompleteUserinfoFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters. The component comes from DataBindingUtil.getDefaultComponent(), which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteUserinfoFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompleteUserinfoFmBinding>inflateInternal(inflater, R.layout.complete_userinfo_fm, root, attachToRoot, component);
  }

  @NonNull
  public static CompleteUserinfoFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteUserinfoFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<CompleteUserinfoFmBinding>inflateInternal(inflater, R.layout.complete_userinfo_fm, null, false, component);
  }

  public static CompleteUserinfoFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteUserinfoFmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a complete_userinfo_fm tree; the library's result is cast to
    // this type.
    return (CompleteUserinfoFmBinding)bind(component, view, R.layout.complete_userinfo_fm);
  }
}
