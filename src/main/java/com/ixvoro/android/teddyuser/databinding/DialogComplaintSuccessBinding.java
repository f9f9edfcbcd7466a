/*
 * Exposes the two views of dialog_complaint_success, a Button and a TextView, as public final
 * fields. It offers static inflate and bind methods that all resolve to
 * R.layout.dialog_complaint_success. A subclass passes the views in through the protected
 * constructor. The short inflate and bind overloads add DataBindingUtil's default component and
 * forward to the deprecated ones.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class DialogComplaintSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvMessage;

  /**
   * btnSubmit comes before tvMessage in field-name order, and a subclass must pass them in that
   * order.
   */
  protected DialogComplaintSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull Button btnSubmit, @NonNull TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogComplaintSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogComplaintSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding cast to this type.
    return ViewDataBinding.<DialogComplaintSuccessBinding>inflateInternal(inflater, R.layout.dialog_complaint_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogComplaintSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogComplaintSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the view detached, as the one-argument inflate promises.
    return ViewDataBinding.<DialogComplaintSuccessBinding>inflateInternal(inflater, R.layout.dialog_complaint_success, null, false, component);
  }

  public static DialogComplaintSuccessBinding bind(@NonNull View view) {
    // Wraps an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogComplaintSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from dialog_complaint_success, the layout id passed here.
    return (DialogComplaintSuccessBinding)bind(component, view, R.layout.dialog_complaint_success);
  }
}
