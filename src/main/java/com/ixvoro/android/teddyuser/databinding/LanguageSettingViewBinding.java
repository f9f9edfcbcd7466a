/*
 * Exposes the RecyclerView of the language_setting_view layout as a typed field, along with static
 * factories for that layout. The inflate overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking counterparts, which call
 * ViewDataBinding.inflateInternal with R.layout.language_setting_view. The bind overloads wrap an
 * already-inflated view, and the constructor stores the RecyclerView a subclass supplies.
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

public abstract class LanguageSettingViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected LanguageSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LanguageSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, layout params come from that parent; attachToRoot decides whether the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageSettingViewBinding>inflateInternal(inflater, R.layout.language_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so the returned root has no container layout params yet.
    return ViewDataBinding.<LanguageSettingViewBinding>inflateInternal(inflater, R.layout.language_setting_view, null, false, component);
  }

  public static LanguageSettingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast assumes a view from language_setting_view; a binding for any other layout would
    // throw ClassCastException.
    return (LanguageSettingViewBinding)bind(component, view, R.layout.language_setting_view);
  }
}
