/*
 * Holds typed references to the five views of the time_popu_view layout, a date picker and four
 * text views, and offers static factories that return an instance. Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.time_popu_view, and both bind paths end in
 * ViewDataBinding.bind with the same layout id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so instances come from a
 * subclass such as the Impl class that supplies the views.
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

public abstract class TimePopuViewBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, so callers read and wire the
   * views directly through these references.
   */
  @NonNull
  public final android.widget.TextView timePopuCancelTv;

  @NonNull
  public final android.widget.TextView timePopuConfirmTv;

  @NonNull
  public final android.widget.DatePicker timePopuDp;

  @NonNull
  public final android.widget.TextView timePopuEndTv;

  @NonNull
  public final android.widget.TextView timePopuStartTv;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0, so no observable
   * fields are tracked. The view arguments must arrive in this exact order, matching the slots the
   * subclass reads from its bindings array.
   */
  protected TimePopuViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView timePopuCancelTv,
      android.widget.TextView timePopuConfirmTv,
      android.widget.DatePicker timePopuDp,
      android.widget.TextView timePopuEndTv,
      android.widget.TextView timePopuStartTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timePopuCancelTv = timePopuCancelTv;
    this.timePopuConfirmTv = timePopuConfirmTv;
    this.timePopuDp = timePopuDp;
    this.timePopuEndTv = timePopuEndTv;
    this.timePopuStartTv = timePopuStartTv;
  }

  /**
   * root supplies the parent for layout parameters, and with attachToRoot true the new hierarchy
   * is also added to it.
   */
  @NonNull
  public static TimePopuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimePopuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimePopuViewBinding>inflateInternal(inflater, R.layout.time_popu_view, root, attachToRoot, component);
  }

  /**
   * Produces a detached hierarchy, because the overload below passes a null root and attachToRoot
   * false.
   */
  @NonNull
  public static TimePopuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimePopuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TimePopuViewBinding>inflateInternal(inflater, R.layout.time_popu_view, null, false, component);
  }

  /**
   * Expects a view already inflated from time_popu_view; the cast in the overload below relies on
   * that layout id matching the view's hierarchy.
   */
  public static TimePopuViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimePopuViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimePopuViewBinding)bind(component, view, R.layout.time_popu_view);
  }
}
