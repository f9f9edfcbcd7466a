/*
 * Holds typed references to the 22 views of the user layout, an avatar image, several plain views
 * and many text views, and offers static factories that return an instance. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.user, and every bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and are filled once by the protected
 * constructor from views a subclass supplies, so screen code reads them directly instead of
 * calling findViewById.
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

public abstract class UserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAvatar;

  /**
   * The line fields are declared as plain View, so only View operations such as visibility changes
   * are available without a cast.
   */
  @NonNull
  public final android.view.View lineAccountManager;

  @NonNull
  public final android.view.View lineCodCredit;

  @NonNull
  public final android.view.View lineMyAddress;

  @NonNull
  public final android.view.View lineSubAccount;

  /**
   * llTop and rlLanguage are also typed as plain View, so any container-specific call needs a cast
   * to the layout's actual class.
   */
  @NonNull
  public final android.view.View llTop;

  @NonNull
  public final android.view.View rlLanguage;

  @NonNull
  public final android.widget.TextView tvAbout;

  @NonNull
  public final android.widget.TextView tvAccountManager;

  @NonNull
  public final android.widget.TextView tvCodCredit;

  @NonNull
  public final android.widget.TextView tvContract;

  @NonNull
  public final android.widget.TextView tvFeedback;

  @NonNull
  public final android.widget.TextView tvFloat;

  @NonNull
  public final android.widget.TextView tvHelpCenter;

  @NonNull
  public final android.widget.TextView tvLanguage;

  @NonNull
  public final android.widget.TextView tvMyAddress;

  @NonNull
  public final android.widget.TextView tvMyCoupon;

  @NonNull
  public final android.widget.TextView tvMyExpress;

  @NonNull
  public final android.widget.TextView tvOnlineService;

  @NonNull
  public final android.widget.TextView tvSignInOrRegister;

  @NonNull
  public final android.widget.TextView tvSubAccount;

  @NonNull
  public final android.widget.TextView tvUpdate;

  /**
   * The 22 views must be passed in the same order as the subclass's bindings slots 1 to 22. Many
   * share the type TextView, so a swapped pair compiles but wires the wrong view.
   */
  protected UserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAvatar,
      android.view.View lineAccountManager,
      android.view.View lineCodCredit,
      android.view.View lineMyAddress,
      android.view.View lineSubAccount,
      android.view.View llTop,
      android.view.View rlLanguage,
      android.widget.TextView tvAbout,
      android.widget.TextView tvAccountManager,
      android.widget.TextView tvCodCredit,
      android.widget.TextView tvContract,
      android.widget.TextView tvFeedback,
      android.widget.TextView tvFloat,
      android.widget.TextView tvHelpCenter,
      android.widget.TextView tvLanguage,
      android.widget.TextView tvMyAddress,
      android.widget.TextView tvMyCoupon,
      android.widget.TextView tvMyExpress,
      android.widget.TextView tvOnlineService,
      android.widget.TextView tvSignInOrRegister,
      android.widget.TextView tvSubAccount,
      android.widget.TextView tvUpdate) {
    // The superclass takes the component, root and local field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.lineAccountManager = lineAccountManager;
    this.lineCodCredit = lineCodCredit;
    this.lineMyAddress = lineMyAddress;
    this.lineSubAccount = lineSubAccount;
    this.llTop = llTop;
    this.rlLanguage = rlLanguage;
    this.tvAbout = tvAbout;
    this.tvAccountManager = tvAccountManager;
    this.tvCodCredit = tvCodCredit;
    this.tvContract = tvContract;
    this.tvFeedback = tvFeedback;
    this.tvFloat = tvFloat;
    this.tvHelpCenter = tvHelpCenter;
    this.tvLanguage = tvLanguage;
    this.tvMyAddress = tvMyAddress;
    this.tvMyCoupon = tvMyCoupon;
    this.tvMyExpress = tvMyExpress;
    this.tvOnlineService = tvOnlineService;
    this.tvSignInOrRegister = tvSignInOrRegister;
    this.tvSubAccount = tvSubAccount;
    this.tvUpdate = tvUpdate;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true it also receives the inflated
   * hierarchy.
   */
  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserBinding>inflateInternal(inflater, R.layout.user, root, attachToRoot, component);
  }

  /**
   * Produces a detached hierarchy through the overload below, which passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserBinding>inflateInternal(inflater, R.layout.user, null, false, component);
  }

  /**
   * For a view already inflated from the user layout; the default component is filled in before
   * delegating.
   */
  public static UserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to UserBinding relies on the view's hierarchy coming from R.layout.user.
   */
  @Deprecated
  public static UserBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserBinding)bind(component, view, R.layout.user);
  }
}
