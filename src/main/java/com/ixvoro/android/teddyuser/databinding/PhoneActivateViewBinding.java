/*
 * Gives typed access to the five widgets of the phone_activate_view layout: a submit button, two
 * text inputs and two text views. Callers get an instance from the inflate overloads, which build
 * the tree, or from bind on a tree already inflated from this layout. The overloads without a
 * component pass DataBindingUtil's default component. The widget fields are final and are set once
 * by the protected constructor, so each always refers to the same view.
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

public abstract class PhoneActivateViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btSubmit;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etVerifyCode;

  @NonNull
  public final android.widget.TextView tvGetVerifyCode;

  @NonNull
  public final android.widget.TextView tvPhoneTitle;

  /**
   * The widgets are assigned by position: button, phone input, code input, then the two text
   * views. A subclass must pass them in that order, or a field would hold the wrong widget or the
   * cast would fail earlier.
   */
  protected PhoneActivateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btSubmit,
      android.widget.EditText etPhone,
      android.widget.EditText etVerifyCode,
      android.widget.TextView tvGetVerifyCode,
      android.widget.TextView tvPhoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @NonNull
  public static PhoneActivateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneActivateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.phone_activate_view, using root for layout params, and attaches only if
    // attachToRoot is true.
    return ViewDataBinding.<PhoneActivateViewBinding>inflateInternal(inflater, R.layout.phone_activate_view, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneActivateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneActivateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without parent or attach; the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<PhoneActivateViewBinding>inflateInternal(inflater, R.layout.phone_activate_view, null, false, component);
  }

  public static PhoneActivateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneActivateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the lookup uses phone_activate_view, the view should be the root of a tree inflated
    // from that layout; the result is cast to this type.
    return (PhoneActivateViewBinding)bind(component, view, R.layout.phone_activate_view);
  }
}
