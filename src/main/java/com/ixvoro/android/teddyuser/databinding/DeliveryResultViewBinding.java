/*
 * Exposes the seven views of delivery_result_view (five Buttons, two TextViews and one ImageView)
 * as public final fields. It also offers static inflate and bind entry points, and each of them
 * ends up using R.layout.delivery_result_view. A subclass supplies the views through the protected
 * constructor. The three-argument inflate, the one-argument inflate and the one-argument bind add
 * DataBindingUtil's default component and forward to their deprecated overloads.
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

public abstract class DeliveryResultViewBinding extends ViewDataBinding {
  @NonNull
  public final Button deliveryPrintBtn;

  @NonNull
  public final Button deliveryResultBtn;

  /**
   * Declared as a Button despite its name, so callers get Button's API on this view.
   */
  @NonNull
  public final Button deliveryResultCheckTv;

  @NonNull
  public final TextView deliveryResultDesTv;

  @NonNull
  public final ImageView deliveryResultIv;

  @NonNull
  public final TextView deliveryResultTv;

  @NonNull
  public final Button deliveryScanBtn;

  /**
   * The views arrive in field-name order, from deliveryPrintBtn to deliveryScanBtn, and are stored
   * as given. The parameters differ only by position, and four of them are Buttons, so a subclass
   * that swaps two Buttons still compiles but binds the wrong views.
   */
  protected DeliveryResultViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button deliveryPrintBtn, @NonNull Button deliveryResultBtn,
      @NonNull Button deliveryResultCheckTv, @NonNull TextView deliveryResultDesTv,
      @NonNull ImageView deliveryResultIv, @NonNull TextView deliveryResultTv,
      @NonNull Button deliveryScanBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryPrintBtn = deliveryPrintBtn;
    this.deliveryResultBtn = deliveryResultBtn;
    this.deliveryResultCheckTv = deliveryResultCheckTv;
    this.deliveryResultDesTv = deliveryResultDesTv;
    this.deliveryResultIv = deliveryResultIv;
    this.deliveryResultTv = deliveryResultTv;
    this.deliveryScanBtn = deliveryScanBtn;
  }

  @NonNull
  public static DeliveryResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the parent only supplies layout params and
    // the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding, cast to this type
    // through the type argument.
    return ViewDataBinding.<DeliveryResultViewBinding>inflateInternal(inflater, R.layout.delivery_result_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, matching the parent-less inflate above.
    return ViewDataBinding.<DeliveryResultViewBinding>inflateInternal(inflater, R.layout.delivery_result_view, null, false, component);
  }

  public static DeliveryResultViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryResultViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from delivery_result_view, the layout id passed here.
    return (DeliveryResultViewBinding)bind(component, view, R.layout.delivery_result_view);
  }
}
