/*
 * Declares the three TextViews of the account_activation_now layout, plus static factories that
 * inflate that layout or bind an existing view to it. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated Object-component twin. That
 * twin does the work through ViewDataBinding.inflateInternal or bind with
 * R.layout.account_activation_now. A subclass supplies the views through the protected
 * constructor.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class AccountActivationNowBinding extends ViewDataBinding {
  @NonNull
  public final TextView activationNowDesTv;

  @NonNull
  public final TextView activationNowJumpTv;

  @NonNull
  public final TextView activationNowSkipTv;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores the views.
   * They must be passed in des, jump, skip order; a swap still compiles because all three are
   * TextViews.
   */
  protected AccountActivationNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activationNowDesTv, TextView activationNowJumpTv, TextView activationNowSkipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activationNowDesTv = activationNowDesTv;
    this.activationNowJumpTv = activationNowJumpTv;
    this.activationNowSkipTv = activationNowSkipTv;
  }

  @NonNull
  public static AccountActivationNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AccountActivationNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed on together with the layout id.
    return ViewDataBinding.<AccountActivationNowBinding>inflateInternal(inflater, R.layout.account_activation_now, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivationNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, component)
   */
  @NonNull
  @Deprecated
  public static AccountActivationNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and the caller must add it to a view
    // tree.
    return ViewDataBinding.<AccountActivationNowBinding>inflateInternal(inflater, R.layout.account_activation_now, null, false, component);
  }

  public static AccountActivationNowBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AccountActivationNowBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for view as the account_activation_now layout and narrows the
    // ViewDataBinding result to this type.
    return (AccountActivationNowBinding)bind(component, view, R.layout.account_activation_now);
  }
}
