/*
 * Typed access to register_step_two_view: seven public final fields reference its id-bearing
 * children, all set once by the constructor. They include a VerifyCodeLayout from the app's widget
 * package and a Material TextInputLayout alongside an EditText. Static inflate and bind overloads
 * forward to the base class with R.layout.register_step_two_view, using DataBindingUtil's default
 * component when none is passed.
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

public abstract class RegisterStepTwoViewBinding extends ViewDataBinding {
  /**
   * The field shares its name with its type, and in this class a simple name that could be either
   * resolves to the field, so the type must stay fully qualified wherever it is written.
   */
  @NonNull
  public final com.ixvoro.android.teddyuser.view.widget.VerifyCodeLayout VerifyCodeLayout;

  @NonNull
  public final android.widget.TextView counterTv;

  @NonNull
  public final android.widget.EditText passwordEt;

  /**
   * The TextInputLayout and the EditText each get their own reference, so neither has to be looked
   * up through the other.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordTil;

  @NonNull
  public final android.widget.Button registerBtn;

  @NonNull
  public final android.widget.TextView registerStepTipTv;

  @NonNull
  public final android.widget.TextView registerStepTitleTv;

  /**
   * Arguments bind by position, and the three TextView parameters are interchangeable to the
   * compiler, so passing them in the wrong order would wire fields to the wrong views without any
   * error.
   */
  protected RegisterStepTwoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvoro.android.teddyuser.view.widget.VerifyCodeLayout VerifyCodeLayout,
      android.widget.TextView counterTv,
      android.widget.EditText passwordEt,
      com.google.android.material.textfield.TextInputLayout passwordTil,
      android.widget.Button registerBtn,
      android.widget.TextView registerStepTipTv,
      android.widget.TextView registerStepTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.VerifyCodeLayout = VerifyCodeLayout;
    this.counterTv = counterTv;
    this.passwordEt = passwordEt;
    this.passwordTil = passwordTil;
    this.registerBtn = registerBtn;
    this.registerStepTipTv = registerStepTipTv;
    this.registerStepTitleTv = registerStepTitleTv;
  }

  @NonNull
  public static RegisterStepTwoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterStepTwoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterStepTwoViewBinding>inflateInternal(inflater, R.layout.register_step_two_view, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterStepTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterStepTwoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent returns a detached root without parent layout params.
    return ViewDataBinding.<RegisterStepTwoViewBinding>inflateInternal(inflater, R.layout.register_step_two_view, null, false, component);
  }

  public static RegisterStepTwoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterStepTwoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout; the cast narrows the base result.
    return (RegisterStepTwoViewBinding)bind(component, view, R.layout.register_step_two_view);
  }
}
