/*
 * Exposes the views of delivery_view as 38 public final fields and offers static inflate and bind
 * entry points for that layout. Among them are two Groups, two image buttons and two Space views
 * for the sender and receive parts, a ScrollView, a CheckBox, a Button, and TextView and
 * LinearLayout pairs for each fee line. A subclass supplies every view through the protected
 * constructor. The short inflate and bind overloads add the default component and forward to the
 * deprecated ones.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.TitleView;

public abstract class DeliveryViewBinding extends ViewDataBinding {
  /**
   * Starts with a capital letter, matching the layout id R.id.CodServiceFee that the subclass
   * looks up.
   */
  @NonNull
  public final TextView CodServiceFee;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final LinearLayout codServiceFeeLl;

  @NonNull
  public final CheckBox deliverCb;

  @NonNull
  public final TextView deliverClauseTv;

  @NonNull
  public final Button deliverSubmitBtn;

  @NonNull
  public final TitleView deliverTitleView;

  @NonNull
  public final ConstraintLayout deliveryBottomCl;

  @NonNull
  public final ConstraintLayout deliveryCl;

  @NonNull
  public final FrameLayout deliveryContain;

  /**
   * Fully qualified because the imported ConstraintLayout is the androidx class. This field's type
   * comes from the app's kit package instead, and the subclass casts to the same class.
   */
  @NonNull
  public final com.ixvoro.android.kit.view.widget.ConstraintLayout deliveryReceiveAddressLl;

  /**
   * Typed as plain View, so callers reach only the included layout's root and get no nested
   * binding for its children.
   */
  @NonNull
  public final View deliveryReceiveInclude;

  @NonNull
  public final ConstraintLayout deliverySenderAddressLl;

  /**
   * Same as deliveryReceiveInclude: a plain View with no nested binding.
   */
  @NonNull
  public final View deliverySenderInclude;

  /**
   * Holds the layout's root; the subclass fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout deliveryView;

  @NonNull
  public final TextView estimatedFreightInfoTv;

  @NonNull
  public final TextView estimatedFreightTv;

  @NonNull
  public final ConstraintLayout feeClickFl;

  @NonNull
  public final LinearLayout feeLl;

  @NonNull
  public final TextView insServiceFee;

  @NonNull
  public final LinearLayout insServiceFeeLl;

  @NonNull
  public final TextView postFee;

  @NonNull
  public final Space receiveBottom;

  @NonNull
  public final View receiveDivider;

  @NonNull
  public final AppCompatImageButton receiveEditIb;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references, so hiding
   * receiveGroup hides that whole set at once.
   */
  @NonNull
  public final Group receiveGroup;

  @NonNull
  public final TextView receiveLabel;

  @NonNull
  public final TextView remoteFee;

  @NonNull
  public final LinearLayout remoteFeeLl;

  @NonNull
  public final Space senderBottom;

  @NonNull
  public final View senderDivider;

  @NonNull
  public final AppCompatImageButton senderEditIb;

  /**
   * Works like receiveGroup, for the sender set of views.
   */
  @NonNull
  public final Group senderGroup;

  @NonNull
  public final TextView senderLabel;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView totalFee;

  @NonNull
  public final TextView tvNoPermission;

  /**
   * The views come in field-name order using plain char order, which is why CodServiceFee, with
   * its capital C, comes before arrowIv. All 38 are positional and many share a type, so a
   * subclass must match this order exactly; swapping two TextViews would compile and silently bind
   * the wrong views.
   */
  protected DeliveryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView CodServiceFee, @NonNull ImageView arrowIv,
      @NonNull LinearLayout codServiceFeeLl, @NonNull CheckBox deliverCb,
      @NonNull TextView deliverClauseTv, @NonNull Button deliverSubmitBtn,
      @NonNull TitleView deliverTitleView, @NonNull ConstraintLayout deliveryBottomCl,
      @NonNull ConstraintLayout deliveryCl, @NonNull FrameLayout deliveryContain,
      @NonNull com.ixvoro.android.kit.view.widget.ConstraintLayout deliveryReceiveAddressLl,
      @NonNull View deliveryReceiveInclude, @NonNull ConstraintLayout deliverySenderAddressLl,
      @NonNull View deliverySenderInclude, @NonNull ConstraintLayout deliveryView,
      @NonNull TextView estimatedFreightInfoTv, @NonNull TextView estimatedFreightTv,
      @NonNull ConstraintLayout feeClickFl, @NonNull LinearLayout feeLl,
      @NonNull TextView insServiceFee, @NonNull LinearLayout insServiceFeeLl,
      @NonNull TextView postFee, @NonNull Space receiveBottom, @NonNull View receiveDivider,
      @NonNull AppCompatImageButton receiveEditIb, @NonNull Group receiveGroup,
      @NonNull TextView receiveLabel, @NonNull TextView remoteFee,
      @NonNull LinearLayout remoteFeeLl, @NonNull Space senderBottom, @NonNull View senderDivider,
      @NonNull AppCompatImageButton senderEditIb, @NonNull Group senderGroup,
      @NonNull TextView senderLabel, @NonNull View shadowView, @NonNull ScrollView sv,
      @NonNull TextView totalFee, @NonNull TextView tvNoPermission) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.CodServiceFee = CodServiceFee;
    this.arrowIv = arrowIv;
    this.codServiceFeeLl = codServiceFeeLl;
    this.deliverCb = deliverCb;
    this.deliverClauseTv = deliverClauseTv;
    this.deliverSubmitBtn = deliverSubmitBtn;
    this.deliverTitleView = deliverTitleView;
    this.deliveryBottomCl = deliveryBottomCl;
    this.deliveryCl = deliveryCl;
    this.deliveryContain = deliveryContain;
    this.deliveryReceiveAddressLl = deliveryReceiveAddressLl;
    this.deliveryReceiveInclude = deliveryReceiveInclude;
    this.deliverySenderAddressLl = deliverySenderAddressLl;
    this.deliverySenderInclude = deliverySenderInclude;
    this.deliveryView = deliveryView;
    this.estimatedFreightInfoTv = estimatedFreightInfoTv;
    this.estimatedFreightTv = estimatedFreightTv;
    this.feeClickFl = feeClickFl;
    this.feeLl = feeLl;
    this.insServiceFee = insServiceFee;
    this.insServiceFeeLl = insServiceFeeLl;
    this.postFee = postFee;
    this.receiveBottom = receiveBottom;
    this.receiveDivider = receiveDivider;
    this.receiveEditIb = receiveEditIb;
    this.receiveGroup = receiveGroup;
    this.receiveLabel = receiveLabel;
    this.remoteFee = remoteFee;
    this.remoteFeeLl = remoteFeeLl;
    this.senderBottom = senderBottom;
    this.senderDivider = senderDivider;
    this.senderEditIb = senderEditIb;
    this.senderGroup = senderGroup;
    this.senderLabel = senderLabel;
    this.shadowView = shadowView;
    this.sv = sv;
    this.totalFee = totalFee;
    this.tvNoPermission = tvNoPermission;
  }

  @NonNull
  public static DeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component. With a non-null root and attachToRoot false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this single layout id, R.layout.delivery_view.
    return ViewDataBinding.<DeliveryViewBinding>inflateInternal(inflater, R.layout.delivery_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false here match the one-argument inflate above.
    return ViewDataBinding.<DeliveryViewBinding>inflateInternal(inflater, R.layout.delivery_view, null, false, component);
  }

  public static DeliveryViewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from delivery_view, the layout id passed here.
    return (DeliveryViewBinding)bind(component, view, R.layout.delivery_view);
  }
}
