/*
 * Exposes five views of the phone_activation_view layout as public final fields and offers static
 * ways to get a binding for it. Each inflate overload ends in inflateInternal with that layout id,
 * and each bind overload ends in ViewDataBinding.bind, so the Data Binding library picks the
 * concrete class. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * The protected constructor only stores the views a subclass hands over after mapping the layout.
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

public abstract class PhoneActivationViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView activationPhoneSkipTv;

  @NonNull
  public final android.widget.EditText activePhoneEt;

  @NonNull
  public final android.widget.EditText activeVerifyCodeEt;

  @NonNull
  public final android.widget.TextView activeVerifyCounterTv;

  @NonNull
  public final android.widget.Button phoneActivationSubmitBtn;

  /**
   * Parameters arrive in the same order as the subclass's mapped slots 1 to 5, so reordering them
   * here means reordering the casts there.
   */
  protected PhoneActivationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView activationPhoneSkipTv,
      android.widget.EditText activePhoneEt,
      android.widget.EditText activeVerifyCodeEt,
      android.widget.TextView activeVerifyCounterTv,
      android.widget.Button phoneActivationSubmitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activationPhoneSkipTv = activationPhoneSkipTv;
    this.activePhoneEt = activePhoneEt;
    this.activeVerifyCodeEt = activeVerifyCodeEt;
    this.activeVerifyCounterTv = activeVerifyCounterTv;
    this.phoneActivationSubmitBtn = phoneActivationSubmitBtn;
  }

  @NonNull
  public static PhoneActivationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and then runs the four-argument form, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneActivationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneActivationViewBinding>inflateInternal(inflater, R.layout.phone_activation_view, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneActivationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneActivationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<PhoneActivationViewBinding>inflateInternal(inflater, R.layout.phone_activation_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from phone_activation_view instead of inflating a new one.
   */
  public static PhoneActivationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneActivationViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneActivationViewBinding)bind(component, view, R.layout.phone_activation_view);
  }
}
