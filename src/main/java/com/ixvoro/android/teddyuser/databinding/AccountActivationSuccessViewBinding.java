/*
 * Declares the eleven views of the account_activation_success_view layout, among them three
 * ConstraintLayout guidelines and a MarqueTextView. Static factories inflate that layout or bind
 * an existing view. Short overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated Object-component forms, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.account_activation_success_view. Every field is final and set only in the protected
 * constructor.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.MarqueTextView;

public abstract class AccountActivationSuccessViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btOk;

  @NonNull
  public final ImageView couponBg;

  @NonNull
  public final ConstraintLayout couponNumberLl;

  @NonNull
  public final FrameLayout flOk;

  /**
   * The guideline fields hold Guideline views, which position other views inside the
   * ConstraintLayout and draw nothing themselves.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guidelineDivider;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Typed as the app's own MarqueTextView, so the subclass must cast its slot to that class, not
   * to a plain TextView.
   */
  @NonNull
  public final MarqueTextView successCouponNameTv;

  @NonNull
  public final TextView successCouponTimeTv;

  @NonNull
  public final TextView toCouponDetailTv;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameters follow alphabetical field order, from btOk to tvMessage. Callers must keep this
   * order, since several share a type and a swap would still compile.
   */
  protected AccountActivationSuccessViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btOk, ImageView couponBg, ConstraintLayout couponNumberLl,
      FrameLayout flOk, Guideline guideline8, Guideline guidelineDivider, Guideline guidelineRight,
      MarqueTextView successCouponNameTv, TextView successCouponTimeTv, TextView toCouponDetailTv,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOk = btOk;
    this.couponBg = couponBg;
    this.couponNumberLl = couponNumberLl;
    this.flOk = flOk;
    this.guideline8 = guideline8;
    this.guidelineDivider = guidelineDivider;
    this.guidelineRight = guidelineRight;
    this.successCouponNameTv = successCouponNameTv;
    this.successCouponTimeTv = successCouponTimeTv;
    this.toCouponDetailTv = toCouponDetailTv;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static AccountActivationSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AccountActivationSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed on to inflateInternal with the layout id.
    return ViewDataBinding.<AccountActivationSuccessViewBinding>inflateInternal(inflater, R.layout.account_activation_success_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivationSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, component)
   */
  @NonNull
  @Deprecated
  public static AccountActivationSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the caller must add it to a view
    // tree.
    return ViewDataBinding.<AccountActivationSuccessViewBinding>inflateInternal(inflater, R.layout.account_activation_success_view, null, false, component);
  }

  public static AccountActivationSuccessViewBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AccountActivationSuccessViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for view as this layout and narrows the ViewDataBinding result to this
    // type.
    return (AccountActivationSuccessViewBinding)bind(component, view, R.layout.account_activation_success_view);
  }
}
