/*
 * Holds typed references to four views of the type_weight_view layout, a flexbox container, a text
 * view, a button and a linear layout, and offers static factories that return an instance. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.type_weight_view, and
 * every bind overload ends in ViewDataBinding.bind with the same id. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The fields are final and are filled once by the
 * protected constructor, which a subclass calls.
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

public abstract class TypeWeightViewBinding extends ViewDataBinding {
  /**
   * typeWeightFbl is a FlexboxLayout from the flexbox library, so its children wrap onto new lines
   * when they run out of width.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout typeWeightFbl;

  @NonNull
  public final android.widget.TextView typeWeightNotSendTv;

  @NonNull
  public final android.widget.Button typeWeightSureBtn;

  @NonNull
  public final android.widget.LinearLayout typeWeightTypeLl;

  /**
   * The arguments follow the subclass's bindings slots 1 to 4; swapping two of the same type would
   * wire the wrong view without any error.
   */
  protected TypeWeightViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.flexbox.FlexboxLayout typeWeightFbl,
      android.widget.TextView typeWeightNotSendTv,
      android.widget.Button typeWeightSureBtn,
      android.widget.LinearLayout typeWeightTypeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeWeightFbl = typeWeightFbl;
    this.typeWeightNotSendTv = typeWeightNotSendTv;
    this.typeWeightSureBtn = typeWeightSureBtn;
    this.typeWeightTypeLl = typeWeightTypeLl;
  }

  /**
   * Adds the inflated hierarchy to root only when attachToRoot is true.
   */
  @NonNull
  public static TypeWeightViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TypeWeightViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TypeWeightViewBinding>inflateInternal(inflater, R.layout.type_weight_view, root, attachToRoot, component);
  }

  @NonNull
  public static TypeWeightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, so the result is a detached hierarchy.
   */
  @NonNull
  @Deprecated
  public static TypeWeightViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TypeWeightViewBinding>inflateInternal(inflater, R.layout.type_weight_view, null, false, component);
  }

  /**
   * For a view already inflated from type_weight_view; the default component is filled in before
   * delegating.
   */
  public static TypeWeightViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TypeWeightViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TypeWeightViewBinding)bind(component, view, R.layout.type_weight_view);
  }
}
