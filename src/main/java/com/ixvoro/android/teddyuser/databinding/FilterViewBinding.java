/*
 * Gives typed access to the filter_view layout: every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.filter_view, and the returned
 * instance holds the image and text views found in that layout. Overloads lacking a component
 * argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class FilterViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView filterItemIv;

  @NonNull
  public final android.widget.TextView filterItemTv;

  /**
   * Takes the two child views already located by the subclass and forwards _localFieldCount
   * unchanged to the base class, which uses it to size its observed-field slots.
   */
  protected FilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView filterItemIv,
      android.widget.TextView filterItemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterItemIv = filterItemIv;
    this.filterItemTv = filterItemTv;
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterViewBinding>inflateInternal(inflater, R.layout.filter_view, root, attachToRoot, component);
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FilterViewBinding>inflateInternal(inflater, R.layout.filter_view, null, false, component);
  }

  public static FilterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterViewBinding)bind(component, view, R.layout.filter_view);
  }
}
