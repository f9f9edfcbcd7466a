/*
 * Exposes the eight views of the account_binding_fm layout as final, non-null fields, with static
 * factories that either inflate that layout or bind to a view tree already inflated from it. Each
 * short overload gets DataBindingUtil's default component and delegates to the deprecated overload
 * that takes it as an Object, and those alone call ViewDataBinding. AccountBindingFmBindingImpl
 * fills the protected constructor from the mapped views.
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

public abstract class AccountBindingFmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final Guideline registerGuidelineLeft;

  @NonNull
  public final Guideline registerGuidelineRight;

  @NonNull
  public final Button registerNextBtn;

  @NonNull
  public final EditText registerPhoneEt;

  @NonNull
  public final TextView registerTipTv;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Arguments come in name order and are taken by position. The two Guidelines share a type, as do
   * the three TextViews, so a swapped pair compiles but points fields at the wrong views.
   */
  protected AccountBindingFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView phoneLabel, Guideline registerGuidelineLeft,
      Guideline registerGuidelineRight, Button registerNextBtn, EditText registerPhoneEt,
      TextView registerTipTv, TextView welcomeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.phoneLabel = phoneLabel;
    this.registerGuidelineLeft = registerGuidelineLeft;
    this.registerGuidelineRight = registerGuidelineRight;
    this.registerNextBtn = registerNextBtn;
    this.registerPhoneEt = registerPhoneEt;
    this.registerTipTv = registerTipTv;
    this.welcomeTv = welcomeTv;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root is used only for the top
   * view's layout parameters.
   */
  @NonNull
  public static AccountBindingFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountBindingFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountBindingFmBinding>inflateInternal(inflater, R.layout.account_binding_fm, root, attachToRoot, component);
  }

  /**
   * There is no parent and no attach, so layout_ attributes on the top element are not applied,
   * and the caller must add the returned root to a container.
   */
  @NonNull
  public static AccountBindingFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountBindingFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountBindingFmBinding>inflateInternal(inflater, R.layout.account_binding_fm, null, false, component);
  }

  public static AccountBindingFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AccountBindingFmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding class from the layout id passed here.
    return (AccountBindingFmBinding)bind(component, view, R.layout.account_binding_fm);
  }
}
