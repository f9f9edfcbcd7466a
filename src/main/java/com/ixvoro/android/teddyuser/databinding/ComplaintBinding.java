/*
 * Gives typed access to the five named views of the complaint layout, a button, three text inputs
 * and a label, and provides static factories that produce the binding. The factories either
 * inflate the layout or attach to an existing tree of it. Every factory reaches the library
 * through R.layout.complaint, and the protected constructor sets the fields once.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class ComplaintBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOrderNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView signBankAccount;

  /**
   * A subclass must pass the views in this parameter order, which follows the fields rather than
   * any slot numbering.
   */
  protected ComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText etName, EditText etOrderNumber, EditText etPhone,
      TextView signBankAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etName = etName;
    this.etOrderNumber = etOrderNumber;
    this.etPhone = etPhone;
    this.signBankAccount = signBankAccount;
  }

  /**
   * Supplies the default component and forwards; root contributes only layout parameters when
   * attachToRoot is false.
   */
  @NonNull
  public static ComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComplaintBinding>inflateInternal(inflater, R.layout.complaint, root, attachToRoot, component);
  }

  @NonNull
  public static ComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and the caller adds the root itself.
    return ViewDataBinding.<ComplaintBinding>inflateInternal(inflater, R.layout.complaint, null, false, component);
  }

  public static ComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a ComplaintBinding only if view is the root of a complaint layout, since the binding
    // class is chosen by that layout id.
    return (ComplaintBinding)bind(component, view, R.layout.complaint);
  }
}
