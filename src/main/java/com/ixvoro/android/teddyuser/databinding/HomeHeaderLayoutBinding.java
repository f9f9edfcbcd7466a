/*
 * Abstract binding type for R.layout.home_header_layout whose only public members are static
 * factories. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and each bind overload ends in ViewDataBinding.bind, so the object returned is whatever binding
 * the data binding runtime creates for that layout. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so the app-wide default component stays in use.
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

public abstract class HomeHeaderLayoutBinding extends ViewDataBinding {
  protected HomeHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHeaderLayoutBinding>inflateInternal(inflater, R.layout.home_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent with attachToRoot false means the root's layout_ attributes are
    // not resolved against any parent, and the caller must attach the returned root itself.
    return ViewDataBinding.<HomeHeaderLayoutBinding>inflateInternal(inflater, R.layout.home_header_layout, null, false, component);
  }

  public static HomeHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeHeaderLayoutBinding)bind(component, view, R.layout.home_header_layout);
  }
}
