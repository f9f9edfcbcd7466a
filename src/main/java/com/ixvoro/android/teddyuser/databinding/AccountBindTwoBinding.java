/*
 * Gives typed, non-null access to the ten views of the account_bind_two layout, with static
 * factories that either inflate R.layout.account_bind_two or attach to a view tree already
 * inflated from it. The short inflate and bind overloads fetch DataBindingUtil's default component
 * and pass it to the deprecated overloads that take an Object, and only those overloads call into
 * ViewDataBinding. AccountBindTwoBindingImpl passes each view to the protected constructor, and
 * the final fields keep those references for the binding's life.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.VerifyCodeLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AccountBindTwoBinding extends ViewDataBinding {
  /**
   * The field shares its type's simple name, so inside this class a bare VerifyCodeLayout in an
   * expression means this field, and static members of the type need its full name here.
   */
  @NonNull
  public final VerifyCodeLayout VerifyCodeLayout;

  @NonNull
  public final TextView counterTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final Guideline registerGuidelineLeft;

  @NonNull
  public final Guideline registerGuidelineRight;

  @NonNull
  public final TextView registerStepTipTv;

  @NonNull
  public final TextView registerStepTitleTv;

  /**
   * Views are matched by position, with the parameters in name order. The two Guidelines share a
   * type, as do the three TextViews, so swapping a pair of them in a caller still compiles but
   * wires the wrong view.
   */
  protected AccountBindTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerifyCodeLayout VerifyCodeLayout, TextView counterTv, ImageView iv, EditText passwordEt,
      TextInputLayout passwordTil, Button registerBtn, Guideline registerGuidelineLeft,
      Guideline registerGuidelineRight, TextView registerStepTipTv, TextView registerStepTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.VerifyCodeLayout = VerifyCodeLayout;
    this.counterTv = counterTv;
    this.iv = iv;
    this.passwordEt = passwordEt;
    this.passwordTil = passwordTil;
    this.registerBtn = registerBtn;
    this.registerGuidelineLeft = registerGuidelineLeft;
    this.registerGuidelineRight = registerGuidelineRight;
    this.registerStepTipTv = registerStepTipTv;
    this.registerStepTitleTv = registerStepTitleTv;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters for the tree's top view.
   */
  @NonNull
  public static AccountBindTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountBindTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountBindTwoBinding>inflateInternal(inflater, R.layout.account_bind_two, root, attachToRoot, component);
  }

  @NonNull
  public static AccountBindTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountBindTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountBindTwoBinding>inflateInternal(inflater, R.layout.account_bind_two, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from account_bind_two; the returned binding
   * then refers to those existing views instead of new ones.
   */
  public static AccountBindTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AccountBindTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountBindTwoBinding)bind(component, view, R.layout.account_bind_two);
  }
}
