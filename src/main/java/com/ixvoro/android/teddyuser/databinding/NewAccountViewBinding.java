/*
 * Gives typed access to the seven widgets of the new_account_view layout: one button, three text
 * inputs and three text views. Callers get an instance in one of two ways. The static inflate
 * overloads build the view tree together with its binding. The bind overloads wrap a tree already
 * inflated from the same layout. Both routes go through ViewDataBinding, which creates the
 * concrete subclass. The widget fields are final and are filled once by the protected constructor,
 * so they point at the same views for the whole life of the binding.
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

public abstract class NewAccountViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btSubmit;

  @NonNull
  public final android.widget.EditText etAccountOwner;

  @NonNull
  public final android.widget.EditText etBankNumber;

  @NonNull
  public final android.widget.EditText etVerifyCode;

  @NonNull
  public final android.widget.TextView tvBank;

  @NonNull
  public final android.widget.TextView tvContract;

  @NonNull
  public final android.widget.TextView tvGetVerifyCode;

  /**
   * Only a subclass calls this, after it has found each widget in the inflated tree. The widget
   * parameters are assigned by position, so the caller's argument order must match this list
   * exactly.
   */
  protected NewAccountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btSubmit,
      android.widget.EditText etAccountOwner,
      android.widget.EditText etBankNumber,
      android.widget.EditText etVerifyCode,
      android.widget.TextView tvBank,
      android.widget.TextView tvContract,
      android.widget.TextView tvGetVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.etAccountOwner = etAccountOwner;
    this.etBankNumber = etBankNumber;
    this.etVerifyCode = etVerifyCode;
    this.tvBank = tvBank;
    this.tvContract = tvContract;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @NonNull
  public static NewAccountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the app-wide default binding component from DataBindingUtil, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewAccountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.new_account_view and returns the binding the library builds for it.
    // Passing root lets the layout's params be resolved against that parent even when attachToRoot
    // is false.
    return ViewDataBinding.<NewAccountViewBinding>inflateInternal(inflater, R.layout.new_account_view, root, attachToRoot, component);
  }

  @NonNull
  public static NewAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewAccountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<NewAccountViewBinding>inflateInternal(inflater, R.layout.new_account_view, null, false, component);
  }

  public static NewAccountViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewAccountViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by new_account_view, so the view is expected to be the root of a tree
    // inflated from that layout before the result is cast to this type.
    return (NewAccountViewBinding)bind(component, view, R.layout.new_account_view);
  }
}
