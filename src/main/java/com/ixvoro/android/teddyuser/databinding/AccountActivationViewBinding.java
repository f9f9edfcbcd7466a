/*
 * Declares the two Buttons, the ImageView and the TextView of the account_activation_view layout,
 * plus static factories that inflate it or bind an existing view to it. Short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-component forms.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.account_activation_view.
 * Subclasses pass the views through the protected constructor, which sets each final field once.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class AccountActivationViewBinding extends ViewDataBinding {
  @NonNull
  public final Button activationMailboxBtn;

  @NonNull
  public final Button activationPhoneBtn;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  /**
   * The two Button parameters come first, mailbox then phone. Swapping them still compiles, so
   * callers must keep this order.
   */
  protected AccountActivationViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button activationMailboxBtn, Button activationPhoneBtn, ImageView iv1,
      TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activationMailboxBtn = activationMailboxBtn;
    this.activationPhoneBtn = activationPhoneBtn;
    this.iv1 = iv1;
    this.tv1 = tv1;
  }

  @NonNull
  public static AccountActivationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root. false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AccountActivationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed on with the layout id.
    return ViewDataBinding.<AccountActivationViewBinding>inflateInternal(inflater, R.layout.account_activation_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, component)
   */
  @NonNull
  @Deprecated
  public static AccountActivationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and the caller must add it.
    return ViewDataBinding.<AccountActivationViewBinding>inflateInternal(inflater, R.layout.account_activation_view, null, false, component);
  }

  public static AccountActivationViewBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AccountActivationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for view as account_activation_view and narrows the ViewDataBinding result
    // to this type.
    return (AccountActivationViewBinding)bind(component, view, R.layout.account_activation_view);
  }
}
