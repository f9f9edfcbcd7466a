/*
 * Binding type for R.layout.setting_pwd_fm that exposes a TextView, an EditText and a Button from
 * that layout, together with static inflate and bind factories. The constructor keeps the views
 * the concrete subclass passes in. Factories without a component use DataBindingUtil's default
 * component and delegate to deprecated overloads. Those overloads give the layout id to
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class SettingPwdFmBinding extends ViewDataBinding {
  /**
   * TextView with id errorTv, assigned once in the constructor.
   */
  @NonNull
  public final android.widget.TextView errorTv;

  /**
   * EditText with id pwdEt, assigned once in the constructor.
   */
  @NonNull
  public final android.widget.EditText pwdEt;

  /**
   * Button with id submitBtn, assigned once in the constructor.
   */
  @NonNull
  public final android.widget.Button submitBtn;

  /**
   * The concrete subclass passes bindings slots 1, 2 and 3 in this parameter order.
   */
  protected SettingPwdFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView errorTv,
      android.widget.EditText pwdEt,
      android.widget.Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTv = errorTv;
    this.pwdEt = pwdEt;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static SettingPwdFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPwdFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root provides only layout parameters.
    return ViewDataBinding.<SettingPwdFmBinding>inflateInternal(inflater, R.layout.setting_pwd_fm, root, attachToRoot, component);
  }

  @NonNull
  public static SettingPwdFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPwdFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached and has no parent layout parameters.
    return ViewDataBinding.<SettingPwdFmBinding>inflateInternal(inflater, R.layout.setting_pwd_fm, null, false, component);
  }

  public static SettingPwdFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingPwdFmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a setting_pwd_fm layout.
    return (SettingPwdFmBinding)bind(component, view, R.layout.setting_pwd_fm);
  }
}
