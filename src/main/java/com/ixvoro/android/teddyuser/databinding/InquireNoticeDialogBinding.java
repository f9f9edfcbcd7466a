/*
 * Abstract binding for R.layout.inquire_notice_dialog that declares no view fields, so it serves
 * only as the type returned by its static factories. The two inflate paths and the bind path all
 * end in ViewDataBinding calls carrying this layout id. The overloads lacking a component argument
 * fill it with DataBindingUtil.getDefaultComponent().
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

public abstract class InquireNoticeDialogBinding extends ViewDataBinding {
  protected InquireNoticeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InquireNoticeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquireNoticeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquireNoticeDialogBinding>inflateInternal(inflater, R.layout.inquire_notice_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static InquireNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquireNoticeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument inflate with a null parent and attachToRoot false, so the returned
    // root is detached and the layout_ attributes in its XML are not turned into layout
    // parameters.
    return ViewDataBinding.<InquireNoticeDialogBinding>inflateInternal(inflater, R.layout.inquire_notice_dialog, null, false, component);
  }

  public static InquireNoticeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquireNoticeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime returns a binding of this type for this layout.
    return (InquireNoticeDialogBinding)bind(component, view, R.layout.inquire_notice_dialog);
  }
}
