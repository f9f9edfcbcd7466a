/*
 * Binding type for the city_choose_view layout with no view fields, since no view in it is mapped
 * by id. It only offers the static inflate and bind entry points for R.layout.city_choose_view;
 * the concrete subclass holds the root view privately. Callers reach the views through the
 * binding's root rather than through fields.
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

public abstract class CityChooseViewBinding extends ViewDataBinding {
  /**
   * No view parameters, only the component, root and observable-field count passed on to the base
   * class.
   */
  protected CityChooseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CityChooseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityChooseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<CityChooseViewBinding>inflateInternal(inflater, R.layout.city_choose_view, root, attachToRoot, component);
  }

  @NonNull
  public static CityChooseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityChooseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation; the caller must add the returned root view.
    return ViewDataBinding.<CityChooseViewBinding>inflateInternal(inflater, R.layout.city_choose_view, null, false, component);
  }

  public static CityChooseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CityChooseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the layout id maps to a different binding class.
    return (CityChooseViewBinding)bind(component, view, R.layout.city_choose_view);
  }
}
