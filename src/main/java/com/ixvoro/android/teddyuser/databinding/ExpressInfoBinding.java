/*
 * Holds typed, final references to the views of the express_info layout, plus static factories
 * that inflate that layout or attach to an already inflated one. The overloads without a component
 * fill in DataBindingUtil's default component and forward to deprecated overloads. Those hand
 * R.layout.express_info to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected
 * constructor receives each view from a subclass such as ExpressInfoBindingImpl, which finds the
 * views by id, and it assigns each field exactly once. Because the fields are @NonNull, each of
 * these ids has to resolve to a view of the declared type.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.kit.view.widget.ConstraintLayout;
import com.ixvoro.android.teddyuser.R;

@SuppressWarnings("unchecked")
public abstract class ExpressInfoBinding extends ViewDataBinding {
  /**
   * Filled from slot 36 of the array in ExpressInfoBindingImpl, the slot that sViewsWithIds gives
   * R.id.InsuredFeeTv. Every field here is filled the same way, from the slot of its own id.
   */
  @NonNull
  public final TextView InsuredFeeTv;

  @NonNull
  public final LinearLayout InsuredFeedLl;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btnGoComplaint;

  /**
   * divider, divider2 and divider3 are typed only as View, so any subtype behaviour needs a cast
   * by the caller.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView ivIdcardBack;

  @NonNull
  public final ImageView ivIdcardFront;

  @NonNull
  public final ImageView ivReceiver;

  @NonNull
  public final ImageView ivSender;

  /**
   * Typed RelativeLayout despite its prefix, unlike the LinearLayout rows beside it. A change of
   * this widget in the layout must be matched here, in the constructor parameter and in the cast
   * in ExpressInfoBindingImpl.
   */
  @NonNull
  public final RelativeLayout llAmount;

  /**
   * This is com.ixvoro.android.kit.view.widget.ConstraintLayout, not the androidx class. The layout
   * must use that widget for this id, or the cast in the subclass fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAppointment;

  @NonNull
  public final LinearLayout llCodAccount;

  @NonNull
  public final LinearLayout llCommodity;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llDeliverWay;

  @NonNull
  public final LinearLayout llExpressId;

  @NonNull
  public final LinearLayout llExpressInfo;

  @NonNull
  public final LinearLayout llExpressInfoTitle;

  @NonNull
  public final LinearLayout llGoodsDeclaration;

  @NonNull
  public final LinearLayout llIdCardInfo;

  @NonNull
  public final LinearLayout llIdNumber;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llOrderId;

  @NonNull
  public final LinearLayout llOrderTime;

  @NonNull
  public final LinearLayout llOrderTypeInfo;

  @NonNull
  public final LinearLayout llPostMan;

  @NonNull
  public final LinearLayout llRemarks;

  /**
   * Typed as plain View, as is senderInfo, so callers reach anything inside it by lookup or cast.
   */
  @NonNull
  public final View receiverInfo;

  @NonNull
  public final RelativeLayout rlCardBack;

  @NonNull
  public final RelativeLayout rlCardFront;

  @NonNull
  public final View senderInfo;

  /**
   * tvAmount (slot 46) and tvAmountInfo (slot 45) share a type and sit next to each other as
   * constructor parameters, so they are easy to swap unnoticed.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountInfo;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvAppointTimeTitle;

  @NonNull
  public final TextView tvCodAccount;

  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDeliverWay;

  @NonNull
  public final TextView tvExpressId;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvInfo5;

  @NonNull
  public final TextView tvModifyOrQuery;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPostManName;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSignPic;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDetail;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * A TextView despite its v prefix; it is filled from slot 20.
   */
  @NonNull
  public final TextView vCrossBorderLabel;

  /**
   * Parameters follow the field names in character-code order, not slot order, which is why
   * InsuredFeeTv comes before InsuredFeedLl. Long runs share one type, so swapping two TextView
   * arguments in the subclass call still compiles and silently gives each field the other's view.
   */
  protected ExpressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView InsuredFeeTv, LinearLayout InsuredFeedLl, Button btCancel, Button btnGoComplaint,
      View divider, View divider2, View divider3, ImageView ivIdcardBack, ImageView ivIdcardFront,
      ImageView ivReceiver, ImageView ivSender, RelativeLayout llAmount, ConstraintLayout llAppointment,
      LinearLayout llCodAccount, LinearLayout llCommodity, LinearLayout llCountry,
      LinearLayout llDeliverWay, LinearLayout llExpressId, LinearLayout llExpressInfo,
      LinearLayout llExpressInfoTitle, LinearLayout llGoodsDeclaration, LinearLayout llIdCardInfo,
      LinearLayout llIdNumber, LinearLayout llNotes, LinearLayout llOrderId, LinearLayout llOrderTime,
      LinearLayout llOrderTypeInfo, LinearLayout llPostMan, LinearLayout llRemarks, View receiverInfo,
      RelativeLayout rlCardBack, RelativeLayout rlCardFront, View senderInfo, TextView tvAmount,
      TextView tvAmountInfo, TextView tvAppointTime, TextView tvAppointTimeTitle,
      TextView tvCodAccount, TextView tvCommodity, TextView tvCopy, TextView tvCountry,
      TextView tvDeliverWay, TextView tvExpressId, TextView tvGoodsCount, TextView tvIdNumber,
      TextView tvInfo1, TextView tvInfo2, TextView tvInfo4, TextView tvInfo5,
      TextView tvModifyOrQuery, TextView tvNote, TextView tvOrderId, TextView tvOrderTime,
      TextView tvOrderType, TextView tvPhone, TextView tvPostManName, TextView tvPrint,
      TextView tvRemarks, TextView tvScan, TextView tvSignPic, TextView tvStatus,
      TextView tvStatusDetail, TextView tvTypeValue, TextView vCrossBorderLabel) {
    // ExpressInfoBindingImpl passes 0 here, which matches its onFieldChange reacting to no field.
    super(_bindingComponent, _root, _localFieldCount);
    this.InsuredFeeTv = InsuredFeeTv;
    this.InsuredFeedLl = InsuredFeedLl;
    this.btCancel = btCancel;
    this.btnGoComplaint = btnGoComplaint;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivIdcardBack = ivIdcardBack;
    this.ivIdcardFront = ivIdcardFront;
    this.ivReceiver = ivReceiver;
    this.ivSender = ivSender;
    this.llAmount = llAmount;
    this.llAppointment = llAppointment;
    this.llCodAccount = llCodAccount;
    this.llCommodity = llCommodity;
    this.llCountry = llCountry;
    this.llDeliverWay = llDeliverWay;
    this.llExpressId = llExpressId;
    this.llExpressInfo = llExpressInfo;
    this.llExpressInfoTitle = llExpressInfoTitle;
    this.llGoodsDeclaration = llGoodsDeclaration;
    this.llIdCardInfo = llIdCardInfo;
    this.llIdNumber = llIdNumber;
    this.llNotes = llNotes;
    this.llOrderId = llOrderId;
    this.llOrderTime = llOrderTime;
    this.llOrderTypeInfo = llOrderTypeInfo;
    this.llPostMan = llPostMan;
    this.llRemarks = llRemarks;
    this.receiverInfo = receiverInfo;
    this.rlCardBack = rlCardBack;
    this.rlCardFront = rlCardFront;
    this.senderInfo = senderInfo;
    this.tvAmount = tvAmount;
    this.tvAmountInfo = tvAmountInfo;
    this.tvAppointTime = tvAppointTime;
    this.tvAppointTimeTitle = tvAppointTimeTitle;
    this.tvCodAccount = tvCodAccount;
    this.tvCommodity = tvCommodity;
    this.tvCopy = tvCopy;
    this.tvCountry = tvCountry;
    this.tvDeliverWay = tvDeliverWay;
    this.tvExpressId = tvExpressId;
    this.tvGoodsCount = tvGoodsCount;
    this.tvIdNumber = tvIdNumber;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo4 = tvInfo4;
    this.tvInfo5 = tvInfo5;
    this.tvModifyOrQuery = tvModifyOrQuery;
    this.tvNote = tvNote;
    this.tvOrderId = tvOrderId;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvPhone = tvPhone;
    this.tvPostManName = tvPostManName;
    this.tvPrint = tvPrint;
    this.tvRemarks = tvRemarks;
    this.tvScan = tvScan;
    this.tvSignPic = tvSignPic;
    this.tvStatus = tvStatus;
    this.tvStatusDetail = tvStatusDetail;
    this.tvTypeValue = tvTypeValue;
    this.vCrossBorderLabel = vCrossBorderLabel;
  }

  @NonNull
  public static ExpressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. The deprecated overload then inflates
    // R.layout.express_info through ViewDataBinding.inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning. With a parent and attachToRoot
    // false, the parent supplies the layout parameters, but the view is not added to it.
    return ViewDataBinding.<ExpressInfoBinding>inflateInternal(inflater, R.layout.express_info, root, attachToRoot, component);
  }

  @NonNull
  public static ExpressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the root element's layout parameters are
    // dropped and the caller must add the returned root view itself.
    return ViewDataBinding.<ExpressInfoBinding>inflateInternal(inflater, R.layout.express_info, null, false, component);
  }

  public static ExpressInfoBinding bind(@NonNull View view) {
    // For a view already inflated from express_info; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpressInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for R.layout.express_info is an ExpressInfoBinding.
    return (ExpressInfoBinding)bind(component, view, R.layout.express_info);
  }
}
