/*
 * Typed binding for the sub_account_add layout. It holds twelve views found by id: an add button,
 * four EditText fields and a PhoneSplitEditText, five clear icons and a verify-code TextView. The
 * protected constructor stores each view once, so the references stay fixed for the binding's
 * life, and the concrete subclass supplies them in a set order. The static inflate and bind
 * methods go through the data binding runtime, using the default component unless the caller
 * passes one.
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

public abstract class SubAccountAddBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAdd;

  @NonNull
  public final android.widget.EditText editConfirmPassword;

  @NonNull
  public final android.widget.EditText editNickname;

  @NonNull
  public final android.widget.EditText editPassword;

  /**
   * The view at this id in the layout must be a PhoneSplitEditText, not a plain EditText, or the
   * subclass's cast fails.
   */
  @NonNull
  public final com.ixvoro.android.teddyuser.view.widget.PhoneSplitEditText editPhone;

  @NonNull
  public final android.widget.EditText editVerifyCode;

  @NonNull
  public final android.widget.ImageView imageConfirmPasswordClear;

  @NonNull
  public final android.widget.ImageView imagePasswordClear;

  @NonNull
  public final android.widget.ImageView imagePhoneClear;

  @NonNull
  public final android.widget.ImageView imageUsernameClear;

  @NonNull
  public final android.widget.ImageView imageVerifyCodeClear;

  @NonNull
  public final android.widget.TextView tvGetVerifyCode;

  /**
   * The parameter order must match the subclass's argument order. Several views share a type, so
   * swapping two EditText arguments would compile but wire the wrong fields.
   */
  protected SubAccountAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAdd,
      android.widget.EditText editConfirmPassword,
      android.widget.EditText editNickname,
      android.widget.EditText editPassword,
      com.ixvoro.android.teddyuser.view.widget.PhoneSplitEditText editPhone,
      android.widget.EditText editVerifyCode,
      android.widget.ImageView imageConfirmPasswordClear,
      android.widget.ImageView imagePasswordClear,
      android.widget.ImageView imagePhoneClear,
      android.widget.ImageView imageUsernameClear,
      android.widget.ImageView imageVerifyCodeClear,
      android.widget.TextView tvGetVerifyCode) {
    // super runs first, as Java requires, so the fields are assigned only after the base binding
    // has taken the root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.editConfirmPassword = editConfirmPassword;
    this.editNickname = editNickname;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.imageConfirmPasswordClear = imageConfirmPasswordClear;
    this.imagePasswordClear = imagePasswordClear;
    this.imagePhoneClear = imagePhoneClear;
    this.imageUsernameClear = imageUsernameClear;
    this.imageVerifyCodeClear = imageVerifyCodeClear;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @NonNull
  public static SubAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so there is no need to reach for the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation resolves the binding class from R.layout.sub_account_add, so the returned object
    // is whatever the runtime registered for that layout id.
    return ViewDataBinding.<SubAccountAddBinding>inflateInternal(inflater, R.layout.sub_account_add, root, attachToRoot, component);
  }

  @NonNull
  public static SubAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the returned root is detached and has no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<SubAccountAddBinding>inflateInternal(inflater, R.layout.sub_account_add, null, false, component);
  }

  public static SubAccountAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubAccountAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's layout is sub_account_add; a view from another layout
    // yields a different binding class.
    return (SubAccountAddBinding)bind(component, view, R.layout.sub_account_add);
  }
}
