/*
 * Gives typed, non-null references to each view with an id in the step_delivery_fragment layout,
 * so code handling this screen reads and writes widgets through fields. The static inflate and
 * bind methods pass that layout id to the data binding runtime. The runtime builds a concrete
 * subclass, supplies the views in the protected constructor's parameter order, and returns the
 * result cast to this type. Fields are final and assigned once, so they always refer to the
 * hierarchy the binding was created from.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.kit.view.widget.ConstraintLayout;
import com.ixvoro.android.teddyuser.R;

/**
 * Exposes only view references and has no variable accessors, so anything shown in these views is
 * set from code through the fields.
 */
public abstract class StepDeliveryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appointTimeLabel;

  /**
   * ConstraintLayout here is the kit widget imported above, not the androidx class, and the same
   * holds for deliverDeliveryWayLl and deliverPackageServiceCl. Code that needs the androidx type
   * cannot take these fields as they are.
   */
  @NonNull
  public final ConstraintLayout commodityInfoCl;

  @NonNull
  public final LinearLayout commodityInfoLl;

  @NonNull
  public final TextView commodityInfoTv;

  @NonNull
  public final TextView commodityStarLabel;

  @NonNull
  public final LinearLayout deliverAppointmentTimeFl;

  @NonNull
  public final LinearLayout deliverCodFl;

  @NonNull
  public final ConstraintLayout deliverDeliveryWayLl;

  @NonNull
  public final LinearLayout deliverInsureFl;

  @NonNull
  public final LinearLayout deliverNoteLl;

  @NonNull
  public final ConstraintLayout deliverPackageServiceCl;

  @NonNull
  public final LinearLayout deliverPackageServiceLl;

  @NonNull
  public final TextView deliverPackageServiceTv;

  @NonNull
  public final LinearLayout deliverPendingAccountFl;

  @NonNull
  public final TextView deliverPendingAccountTv;

  @NonNull
  public final LinearLayout deliverPiecesLl;

  @NonNull
  public final LinearLayout deliverRemarksLl;

  @NonNull
  public final ImageView deliverTimeIv;

  @NonNull
  public final LinearLayout deliveryAccountLL;

  @NonNull
  public final TextView deliveryAppointmentTimeTv;

  /**
   * These EditText fields give raw text only; this binding does no conversion, so reading amounts,
   * pieces or weight as numbers happens wherever their text is read.
   */
  @NonNull
  public final EditText deliveryCodEt;

  @NonNull
  public final EditText deliveryInsureEt;

  @NonNull
  public final TextView deliveryNoteTv;

  @NonNull
  public final EditText deliveryPiecesEt;

  @NonNull
  public final TextView deliveryRemarksTv;

  @NonNull
  public final TextView deliveryShippingTitle;

  @NonNull
  public final TextView deliveryStepTv;

  @NonNull
  public final LinearLayout deliveryTimeLL;

  /**
   * dropOffCb and pickupCb are CheckBoxes, and no group makes CheckBoxes exclusive the way a
   * RadioGroup does for RadioButtons, so any either-or rule between them must be kept by the
   * caller.
   */
  @NonNull
  public final CheckBox dropOffCb;

  @NonNull
  public final TextView dropOffTvLabel;

  @NonNull
  public final LinearLayout llAmountInfo;

  @NonNull
  public final LinearLayout llCrossInfo;

  @NonNull
  public final LinearLayout llGoodsAdd;

  @NonNull
  public final LinearLayout llGoodsDeclaration;

  @NonNull
  public final LinearLayout llInsAmount;

  @NonNull
  public final TextView packageServiceLabel;

  @NonNull
  public final TextView pickUpLabel;

  @NonNull
  public final TextView pickUpTvLabel;

  @NonNull
  public final CheckBox pickupCb;

  @NonNull
  public final ImageView serviceArrow;

  @NonNull
  public final ImageView stepDeliveryPiecesInfoIv;

  @NonNull
  public final ImageView stepDeliveryServiceInfoIv;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvInsAmount;

  @NonNull
  public final TextView tvTipOverWeight;

  @NonNull
  public final EditText weightEt;

  @NonNull
  public final LinearLayout weightLl;

  /**
   * The order of the view parameters is the contract with the subclass that fills them by
   * position. Adding a view means adding it as a field, here, and in the subclass's argument list
   * at the same position. Adjacent parameters of one type, such as the EditTexts deliveryCodEt and
   * deliveryInsureEt, would compile if swapped but would point each field at the other widget.
   */
  protected StepDeliveryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appointTimeLabel, ConstraintLayout commodityInfoCl, LinearLayout commodityInfoLl,
      TextView commodityInfoTv, TextView commodityStarLabel, LinearLayout deliverAppointmentTimeFl,
      LinearLayout deliverCodFl, ConstraintLayout deliverDeliveryWayLl, LinearLayout deliverInsureFl,
      LinearLayout deliverNoteLl, ConstraintLayout deliverPackageServiceCl,
      LinearLayout deliverPackageServiceLl, TextView deliverPackageServiceTv,
      LinearLayout deliverPendingAccountFl, TextView deliverPendingAccountTv,
      LinearLayout deliverPiecesLl, LinearLayout deliverRemarksLl, ImageView deliverTimeIv,
      LinearLayout deliveryAccountLL, TextView deliveryAppointmentTimeTv, EditText deliveryCodEt,
      EditText deliveryInsureEt, TextView deliveryNoteTv, EditText deliveryPiecesEt,
      TextView deliveryRemarksTv, TextView deliveryShippingTitle, TextView deliveryStepTv,
      LinearLayout deliveryTimeLL, CheckBox dropOffCb, TextView dropOffTvLabel,
      LinearLayout llAmountInfo, LinearLayout llCrossInfo, LinearLayout llGoodsAdd,
      LinearLayout llGoodsDeclaration, LinearLayout llInsAmount, TextView packageServiceLabel,
      TextView pickUpLabel, TextView pickUpTvLabel, CheckBox pickupCb, ImageView serviceArrow,
      ImageView stepDeliveryPiecesInfoIv, ImageView stepDeliveryServiceInfoIv,
      TextView tvGoodsCount, TextView tvInsAmount, TextView tvTipOverWeight, EditText weightEt,
      LinearLayout weightLl) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the value comes
    // from the subclass, not from callers.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointTimeLabel = appointTimeLabel;
    this.commodityInfoCl = commodityInfoCl;
    this.commodityInfoLl = commodityInfoLl;
    this.commodityInfoTv = commodityInfoTv;
    this.commodityStarLabel = commodityStarLabel;
    this.deliverAppointmentTimeFl = deliverAppointmentTimeFl;
    this.deliverCodFl = deliverCodFl;
    this.deliverDeliveryWayLl = deliverDeliveryWayLl;
    this.deliverInsureFl = deliverInsureFl;
    this.deliverNoteLl = deliverNoteLl;
    this.deliverPackageServiceCl = deliverPackageServiceCl;
    this.deliverPackageServiceLl = deliverPackageServiceLl;
    this.deliverPackageServiceTv = deliverPackageServiceTv;
    this.deliverPendingAccountFl = deliverPendingAccountFl;
    this.deliverPendingAccountTv = deliverPendingAccountTv;
    this.deliverPiecesLl = deliverPiecesLl;
    this.deliverRemarksLl = deliverRemarksLl;
    this.deliverTimeIv = deliverTimeIv;
    this.deliveryAccountLL = deliveryAccountLL;
    this.deliveryAppointmentTimeTv = deliveryAppointmentTimeTv;
    this.deliveryCodEt = deliveryCodEt;
    this.deliveryInsureEt = deliveryInsureEt;
    this.deliveryNoteTv = deliveryNoteTv;
    this.deliveryPiecesEt = deliveryPiecesEt;
    this.deliveryRemarksTv = deliveryRemarksTv;
    this.deliveryShippingTitle = deliveryShippingTitle;
    this.deliveryStepTv = deliveryStepTv;
    this.deliveryTimeLL = deliveryTimeLL;
    this.dropOffCb = dropOffCb;
    this.dropOffTvLabel = dropOffTvLabel;
    this.llAmountInfo = llAmountInfo;
    this.llCrossInfo = llCrossInfo;
    this.llGoodsAdd = llGoodsAdd;
    this.llGoodsDeclaration = llGoodsDeclaration;
    this.llInsAmount = llInsAmount;
    this.packageServiceLabel = packageServiceLabel;
    this.pickUpLabel = pickUpLabel;
    this.pickUpTvLabel = pickUpTvLabel;
    this.pickupCb = pickupCb;
    this.serviceArrow = serviceArrow;
    this.stepDeliveryPiecesInfoIv = stepDeliveryPiecesInfoIv;
    this.stepDeliveryServiceInfoIv = stepDeliveryServiceInfoIv;
    this.tvGoodsCount = tvGoodsCount;
    this.tvInsAmount = tvInsAmount;
    this.tvTipOverWeight = tvTipOverWeight;
    this.weightEt = weightEt;
    this.weightLl = weightLl;
  }

  /**
   * Uses the default component from DataBindingUtil. The views join root only when attachToRoot is
   * true; with false, root only supplies layout params.
   */
  @NonNull
  public static StepDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload reaches this method or the two-argument form, and both use
   * R.layout.step_delivery_fragment, so the binding always matches this layout.
   */
  @NonNull
  @Deprecated
  public static StepDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.step_delivery_fragment, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the caller gets a detached root that must be placed in a
   * container, for example by returning it as a fragment's view.
   */
  @NonNull
  public static StepDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same result as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<StepDeliveryFragmentBinding>inflateInternal(inflater, R.layout.step_delivery_fragment, null, false, component);
  }

  public static StepDeliveryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepDeliveryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast runs at run time: if the runtime returned a binding of another class for this view,
    // it would throw ClassCastException here.
    return (StepDeliveryFragmentBinding)bind(component, view, R.layout.step_delivery_fragment);
  }
}
