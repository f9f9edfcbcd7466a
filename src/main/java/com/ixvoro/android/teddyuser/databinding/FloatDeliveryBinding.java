/*
 * Holds typed references to the views of the R.layout.float_delivery layout. It also offers static
 * factories that build the holder either by inflating that layout or by wrapping a view tree that
 * already exists. The abstract type exposes each view as a public final field, set once in the
 * constructor. FloatDeliveryBindingImpl finds the views and passes them in. Callers use inflate
 * when they need new views and bind when a view from that layout already exists. The overloads
 * without a component argument fill in the default component from
 * DataBindingUtil.getDefaultComponent.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.FloatDeliveryView;
import com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView;

/**
 * Kept abstract so that finding the views happens in the subclass, while callers hold a
 * FloatDeliveryBinding and read views straight from its fields.
 */
public abstract class FloatDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTv;

  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView closeRvIv;

  @NonNull
  public final TextView codAmountLabel;

  @NonNull
  public final CheckBox codCb;

  @NonNull
  public final Group codGroup;

  @NonNull
  public final TextView codLabel;

  @NonNull
  public final EditText createAddressCityEt;

  @NonNull
  public final EditText createAddressContactNumberEt;

  @NonNull
  public final EditText createAddressDetailEt;

  @NonNull
  public final EditText createAddressNameEt;

  @NonNull
  public final CheckBox deliverCb;

  @NonNull
  public final TextView deliverClauseTv;

  @NonNull
  public final EditText deliveryCodEt;

  @NonNull
  public final ConstraintLayout deliveryTimeCl;

  @NonNull
  public final FrameLayout deliveryTimeFl;

  @NonNull
  public final CheckBox dropOffCb;

  @NonNull
  public final TextView dropOffLabel;

  @NonNull
  public final TextView errorTipTv;

  /**
   * The layout's root view, typed as FloatDeliveryView. The subclass fills it from slot 0 of its
   * view array.
   */
  @NonNull
  public final FloatDeliveryView floatDelivery;

  @NonNull
  public final ConstraintLayout floatInnerContain;

  @NonNull
  public final RecyclerView floatInnerRv;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final FrameLayout loadingProgressFl;

  @NonNull
  public final ImageView myAddressIv;

  @NonNull
  public final ImageView nameIv;

  @NonNull
  public final CheckBox normalCb;

  @NonNull
  public final TextView normalLabel;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final TextView packageServiceLabel;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final TextView pickTimeTv;

  @NonNull
  public final TextView pickUpInnerLabel;

  @NonNull
  public final TextView pickUpWayLabel;

  @NonNull
  public final CheckBox pickupCb;

  @NonNull
  public final TextView pickupLabel;

  @NonNull
  public final WheelView popuAppointmentDayWv;

  @NonNull
  public final WheelView popuAppointmentHourWv;

  @NonNull
  public final TextView successOrderLabel;

  @NonNull
  public final LinearLayout userAgreeLl;

  @NonNull
  public final View view2;

  /**
   * Stores every view in parameter order. A subclass must pass arguments in exactly this order:
   * neighbouring parameters often share a type, such as the three ImageViews after accountTv, so a
   * swap would still compile but point fields at the wrong views.
   */
  protected FloatDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountTv, ImageView addressIv, ImageView closeIv, ImageView closeRvIv,
      TextView codAmountLabel, CheckBox codCb, Group codGroup, TextView codLabel,
      EditText createAddressCityEt, EditText createAddressContactNumberEt,
      EditText createAddressDetailEt, EditText createAddressNameEt, CheckBox deliverCb,
      TextView deliverClauseTv, EditText deliveryCodEt, ConstraintLayout deliveryTimeCl,
      FrameLayout deliveryTimeFl, CheckBox dropOffCb, TextView dropOffLabel, TextView errorTipTv,
      FloatDeliveryView floatDelivery, ConstraintLayout floatInnerContain, RecyclerView floatInnerRv,
      LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4,
      FrameLayout loadingProgressFl, ImageView myAddressIv, ImageView nameIv, CheckBox normalCb,
      TextView normalLabel, TextView orderTv, TextView packageServiceLabel, ImageView phoneIv,
      TextView pickTimeTv, TextView pickUpInnerLabel, TextView pickUpWayLabel, CheckBox pickupCb,
      TextView pickupLabel, WheelView popuAppointmentDayWv, WheelView popuAppointmentHourWv,
      TextView successOrderLabel, LinearLayout userAgreeLl, View view2) {
    // ViewDataBinding records the component, the root view and _localFieldCount, the number of
    // observed fields, before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTv = accountTv;
    this.addressIv = addressIv;
    this.closeIv = closeIv;
    this.closeRvIv = closeRvIv;
    this.codAmountLabel = codAmountLabel;
    this.codCb = codCb;
    this.codGroup = codGroup;
    this.codLabel = codLabel;
    this.createAddressCityEt = createAddressCityEt;
    this.createAddressContactNumberEt = createAddressContactNumberEt;
    this.createAddressDetailEt = createAddressDetailEt;
    this.createAddressNameEt = createAddressNameEt;
    this.deliverCb = deliverCb;
    this.deliverClauseTv = deliverClauseTv;
    this.deliveryCodEt = deliveryCodEt;
    this.deliveryTimeCl = deliveryTimeCl;
    this.deliveryTimeFl = deliveryTimeFl;
    this.dropOffCb = dropOffCb;
    this.dropOffLabel = dropOffLabel;
    this.errorTipTv = errorTipTv;
    this.floatDelivery = floatDelivery;
    this.floatInnerContain = floatInnerContain;
    this.floatInnerRv = floatInnerRv;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.loadingProgressFl = loadingProgressFl;
    this.myAddressIv = myAddressIv;
    this.nameIv = nameIv;
    this.normalCb = normalCb;
    this.normalLabel = normalLabel;
    this.orderTv = orderTv;
    this.packageServiceLabel = packageServiceLabel;
    this.phoneIv = phoneIv;
    this.pickTimeTv = pickTimeTv;
    this.pickUpInnerLabel = pickUpInnerLabel;
    this.pickUpWayLabel = pickUpWayLabel;
    this.pickupCb = pickupCb;
    this.pickupLabel = pickupLabel;
    this.popuAppointmentDayWv = popuAppointmentDayWv;
    this.popuAppointmentHourWv = popuAppointmentHourWv;
    this.successOrderLabel = successOrderLabel;
    this.userAgreeLl = userAgreeLl;
    this.view2 = view2;
  }

  /**
   * Inflates R.layout.float_delivery into root. When attachToRoot is false, root only supplies
   * layout params and the caller must add the returned root view itself. The default component may
   * be null if none was ever set.
   */
  @NonNull
  public static FloatDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but takes an explicit component. inflateInternal inflates the
   * layout and returns the binding built for it, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static FloatDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatDeliveryBinding>inflateInternal(inflater, R.layout.float_delivery, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view tree is detached and carries no container layout
   * params until it is added somewhere.
   */
  @NonNull
  public static FloatDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the new tree unattached.
    return ViewDataBinding.<FloatDeliveryBinding>inflateInternal(inflater, R.layout.float_delivery, null, false, component);
  }

  /**
   * Wraps views that already exist. view must be the root of an inflated float_delivery layout,
   * because the binding class is looked up by that layout id.
   */
  public static FloatDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.float_delivery, which yields a
    // FloatDeliveryBinding.
    return (FloatDeliveryBinding)bind(component, view, R.layout.float_delivery);
  }
}
