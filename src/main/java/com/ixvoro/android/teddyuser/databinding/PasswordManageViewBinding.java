/*
 * Gives typed access to the views of the password_manage_view layout, along with static inflate
 * and bind methods. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and the others inflate or bind with
 * R.layout.password_manage_view. PasswordManageViewBindingImpl resolves the views and passes them
 * to the protected constructor, which assigns each one to a public final field.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

/**
 * inflate and bind return a PasswordManageViewBindingImpl, which locates the views. This type only
 * holds them.
 */
public abstract class PasswordManageViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TextView changeModifyTv;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOriginalPassword;

  @NonNull
  public final LinearLayout oldPwTl;

  @NonNull
  public final ImageButton pwChangeVisibleIV;

  @NonNull
  public final EditText pwVerifyCodeEt;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView verifyCounterTv;

  @NonNull
  public final LinearLayout verifyLL;

  /**
   * Parameters are in name-sorted order, matching the fields. Several are EditText, so a mixed-up
   * argument would compile but bind the wrong field.
   */
  protected PasswordManageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, TextView changeModifyTv, EditText etConfirmPassword, EditText etNewPassword,
      EditText etOriginalPassword, LinearLayout oldPwTl, ImageButton pwChangeVisibleIV,
      EditText pwVerifyCodeEt, TextView tvAccount, TextView verifyCounterTv,
      LinearLayout verifyLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.changeModifyTv = changeModifyTv;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOriginalPassword = etOriginalPassword;
    this.oldPwTl = oldPwTl;
    this.pwChangeVisibleIV = pwChangeVisibleIV;
    this.pwVerifyCodeEt = pwVerifyCodeEt;
    this.tvAccount = tvAccount;
    this.verifyCounterTv = verifyCounterTv;
    this.verifyLL = verifyLL;
  }

  /**
   * Uses the default component. A non-null root supplies layout parameters even without attaching.
   */
  @NonNull
  public static PasswordManageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordManageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates password_manage_view and returns its binding.
    return ViewDataBinding.<PasswordManageViewBinding>inflateInternal(inflater, R.layout.password_manage_view, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordManageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, and the caller attaches its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordManageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PasswordManageViewBinding>inflateInternal(inflater, R.layout.password_manage_view, null, false, component);
  }

  /**
   * Binds an already inflated password_manage_view tree instead of inflating a new one.
   */
  public static PasswordManageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordManageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from password_manage_view.
    return (PasswordManageViewBinding)bind(component, view, R.layout.password_manage_view);
  }
}
