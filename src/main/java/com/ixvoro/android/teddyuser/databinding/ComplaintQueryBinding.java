/*
 * Exposes the complaint_query layout's two text inputs and its button as final fields, and
 * provides static factories that inflate the layout or bind an existing instance of it. Each
 * factory ends in the library call with R.layout.complaint_query, and the forms without a
 * component use DataBindingUtil's default.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class ComplaintQueryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etOrderNumber;

  @NonNull
  public final EditText etPhone;

  /**
   * Subclasses pass the button first and then the two inputs, matching the field order.
   */
  protected ComplaintQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText etOrderNumber, EditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etOrderNumber = etOrderNumber;
    this.etPhone = etPhone;
  }

  /**
   * Forwards with the default component; root supplies layout parameters and receives the tree
   * only if attachToRoot is true.
   */
  @NonNull
  public static ComplaintQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComplaintQueryBinding>inflateInternal(inflater, R.layout.complaint_query, root, attachToRoot, component);
  }

  @NonNull
  public static ComplaintQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root is free for the caller to place.
    return ViewDataBinding.<ComplaintQueryBinding>inflateInternal(inflater, R.layout.complaint_query, null, false, component);
  }

  public static ComplaintQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplaintQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of a complaint_query layout, because the layout id passed
    // here decides the binding class.
    return (ComplaintQueryBinding)bind(component, view, R.layout.complaint_query);
  }
}
