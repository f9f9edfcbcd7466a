/*
 * Holds typed references to the three views of the type_weight_item_type_layout layout, a check
 * box, an image and a text view, and offers static factories that return an instance. Inflation
 * goes through ViewDataBinding.inflateInternal and binding of an existing view goes through
 * ViewDataBinding.bind, both with R.layout.type_weight_item_type_layout. The overloads that take
 * no component fill in DataBindingUtil.getDefaultComponent(). Instances come from a subclass that
 * supplies the views through the protected constructor.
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

public abstract class TypeWeightItemTypeLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so they keep pointing at the same
   * views for the binding's lifetime.
   */
  @NonNull
  public final android.widget.CheckBox itemTypeCb;

  @NonNull
  public final android.widget.ImageView itemTypeIv;

  @NonNull
  public final android.widget.TextView itemTypeName;

  /**
   * The three views must be passed in the order the subclass reads them out of bindings slots 1 to
   * 3.
   */
  protected TypeWeightItemTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox itemTypeCb,
      android.widget.ImageView itemTypeIv,
      android.widget.TextView itemTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTypeCb = itemTypeCb;
    this.itemTypeIv = itemTypeIv;
    this.itemTypeName = itemTypeName;
  }

  /**
   * With attachToRoot true the inflated item is also added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static TypeWeightItemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TypeWeightItemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TypeWeightItemTypeLayoutBinding>inflateInternal(inflater, R.layout.type_weight_item_type_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root has no parent layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static TypeWeightItemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TypeWeightItemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TypeWeightItemTypeLayoutBinding>inflateInternal(inflater, R.layout.type_weight_item_type_layout, null, false, component);
  }

  /**
   * The view passed here must come from type_weight_item_type_layout, because the overload below
   * casts the result to this type.
   */
  public static TypeWeightItemTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TypeWeightItemTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TypeWeightItemTypeLayoutBinding)bind(component, view, R.layout.type_weight_item_type_layout);
  }
}
