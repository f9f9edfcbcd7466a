/*
 * Holds a typed, non-null reference to each view with an id in the step_create_address_view
 * layout, so callers reach widgets through fields instead of looking them up by id. Instances come
 * only from the static inflate and bind methods. These hand the layout resource to the data
 * binding runtime, which returns a concrete subclass cast to this type.
 * StepCreateAddressViewBindingImpl is such a subclass: it finds every view once and passes them
 * all to the protected constructor. The fields are final and set only in that constructor, so a
 * binding always points at the views of the one hierarchy it was built from; inflating again
 * yields new views and a new binding.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.kit.view.widget.ConstraintLayout;
import com.ixvoro.android.teddyuser.R;

/**
 * Abstract because view lookup and rebinding live in the subclass; this type only fixes the field
 * set and the factory methods that callers compile against.
 */
public abstract class StepCreateAddressViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSaveSenderAddress;

  @NonNull
  public final TextView clearAiAddress;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView createAddressAgreeTv;

  /**
   * Typed as the kit ConstraintLayout from the import above, not the androidx class, so only the
   * kit class's API applies to this field.
   */
  @NonNull
  public final ConstraintLayout createAddressAiLL;

  @NonNull
  public final EditText createAddressAiSearchEt;

  @NonNull
  public final LinearLayout createAddressCityLl;

  @NonNull
  public final TextView createAddressCityTv;

  @NonNull
  public final EditText createAddressContactNumberEt;

  @NonNull
  public final EditText createAddressDetailEt;

  @NonNull
  public final EditText createAddressIDEt;

  @NonNull
  public final LinearLayout createAddressIDLl;

  @NonNull
  public final TextView createAddressLienceTypeTv;

  @NonNull
  public final EditText createAddressNameEt;

  @NonNull
  public final ImageButton createAddressPhotoIv;

  @NonNull
  public final CheckBox createAddressSetDefaultCb;

  @NonNull
  public final LinearLayout createAddressSetDefaultLl;

  @NonNull
  public final TextView deliveryShippingTitle;

  @NonNull
  public final TextView deliveryStepTv;

  /**
   * Held as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final ImageView ivIdcardBack;

  @NonNull
  public final ImageView ivIdcardFront;

  @NonNull
  public final FrameLayout lienceTypeFl;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llAddressParent;

  /**
   * Fully qualified because the simple name ConstraintLayout already refers to the kit class in
   * this file; changing the import instead would silently retype createAddressAiLL.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llChooseCountry;

  @NonNull
  public final LinearLayout llCrossBorder;

  @NonNull
  public final LinearLayout llIdCardInfo;

  @NonNull
  public final LinearLayout llSaveSenderAddress;

  @NonNull
  public final ImageView myAddressIv;

  @NonNull
  public final TextView parseAddress;

  @NonNull
  public final RadioButton rbCrossBorder;

  @NonNull
  public final RadioButton rbDomestic;

  /**
   * Only the group and its two RadioButton fields are exposed; the checked state is read and
   * changed through these views, as this binding holds no variable for it.
   */
  @NonNull
  public final RadioGroup rgOderType;

  @NonNull
  public final RelativeLayout rlCardBack;

  @NonNull
  public final RelativeLayout rlCardFront;

  /**
   * A ConstraintLayout helper rather than a visible widget: its position follows the edges of the
   * views it references, so it is held for layout changes, not for input.
   */
  @NonNull
  public final Barrier stepBottomBarrier;

  @NonNull
  public final TextView stepCreateClearTv;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryInfo;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvInfo5;

  @NonNull
  public final TextView tvInfo6;

  @NonNull
  public final TextView tvReTakeBack;

  @NonNull
  public final TextView tvReTakeFront;

  @NonNull
  public final TextView tvSaveSenderAddress;

  /**
   * The view parameters must stay in exactly this order, because StepCreateAddressViewBindingImpl
   * passes its looked-up views by position. Two neighbours of the same type, such as tvInfo1 and
   * tvInfo2, would still compile if swapped but would bind each field to the other widget.
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected StepCreateAddressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSaveSenderAddress, TextView clearAiAddress, Button continueBtn,
      TextView createAddressAgreeTv, ConstraintLayout createAddressAiLL,
      EditText createAddressAiSearchEt, LinearLayout createAddressCityLl,
      TextView createAddressCityTv, EditText createAddressContactNumberEt,
      EditText createAddressDetailEt, EditText createAddressIDEt, LinearLayout createAddressIDLl,
      TextView createAddressLienceTypeTv, EditText createAddressNameEt,
      ImageButton createAddressPhotoIv, CheckBox createAddressSetDefaultCb,
      LinearLayout createAddressSetDefaultLl, TextView deliveryShippingTitle,
      TextView deliveryStepTv, View divider, EditText etIdCard, ImageView ivIdcardBack,
      ImageView ivIdcardFront, FrameLayout lienceTypeFl, LinearLayout ll1,
      LinearLayout llAddressParent, androidx.constraintlayout.widget.ConstraintLayout llChooseCountry,
      LinearLayout llCrossBorder, LinearLayout llIdCardInfo, LinearLayout llSaveSenderAddress,
      ImageView myAddressIv, TextView parseAddress, RadioButton rbCrossBorder,
      RadioButton rbDomestic, RadioGroup rgOderType, RelativeLayout rlCardBack,
      RelativeLayout rlCardFront, Barrier stepBottomBarrier, TextView stepCreateClearTv,
      TextView tvCountry, TextView tvCountryInfo, TextView tvInfo1, TextView tvInfo2,
      TextView tvInfo3, TextView tvInfo4, TextView tvInfo5, TextView tvInfo6, TextView tvReTakeBack,
      TextView tvReTakeFront, TextView tvSaveSenderAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSaveSenderAddress = cbSaveSenderAddress;
    this.clearAiAddress = clearAiAddress;
    this.continueBtn = continueBtn;
    this.createAddressAgreeTv = createAddressAgreeTv;
    this.createAddressAiLL = createAddressAiLL;
    this.createAddressAiSearchEt = createAddressAiSearchEt;
    this.createAddressCityLl = createAddressCityLl;
    this.createAddressCityTv = createAddressCityTv;
    this.createAddressContactNumberEt = createAddressContactNumberEt;
    this.createAddressDetailEt = createAddressDetailEt;
    this.createAddressIDEt = createAddressIDEt;
    this.createAddressIDLl = createAddressIDLl;
    this.createAddressLienceTypeTv = createAddressLienceTypeTv;
    this.createAddressNameEt = createAddressNameEt;
    this.createAddressPhotoIv = createAddressPhotoIv;
    this.createAddressSetDefaultCb = createAddressSetDefaultCb;
    this.createAddressSetDefaultLl = createAddressSetDefaultLl;
    this.deliveryShippingTitle = deliveryShippingTitle;
    this.deliveryStepTv = deliveryStepTv;
    this.divider = divider;
    this.etIdCard = etIdCard;
    this.ivIdcardBack = ivIdcardBack;
    this.ivIdcardFront = ivIdcardFront;
    this.lienceTypeFl = lienceTypeFl;
    this.ll1 = ll1;
    this.llAddressParent = llAddressParent;
    this.llChooseCountry = llChooseCountry;
    this.llCrossBorder = llCrossBorder;
    this.llIdCardInfo = llIdCardInfo;
    this.llSaveSenderAddress = llSaveSenderAddress;
    this.myAddressIv = myAddressIv;
    this.parseAddress = parseAddress;
    this.rbCrossBorder = rbCrossBorder;
    this.rbDomestic = rbDomestic;
    this.rgOderType = rgOderType;
    this.rlCardBack = rlCardBack;
    this.rlCardFront = rlCardFront;
    this.stepBottomBarrier = stepBottomBarrier;
    this.stepCreateClearTv = stepCreateClearTv;
    this.tvCountry = tvCountry;
    this.tvCountryInfo = tvCountryInfo;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
    this.tvInfo5 = tvInfo5;
    this.tvInfo6 = tvInfo6;
    this.tvReTakeBack = tvReTakeBack;
    this.tvReTakeFront = tvReTakeFront;
    this.tvSaveSenderAddress = tvSaveSenderAddress;
  }

  /**
   * Uses the default component from DataBindingUtil. The new views are added to root only when
   * attachToRoot is true; otherwise root only supplies layout params for the inflated root.
   */
  @NonNull
  public static StepCreateAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the two-argument form below, and both pass the same
   * layout id, so the result is always built from step_create_address_view whatever component is
   * given.
   */
  @NonNull
  @Deprecated
  public static StepCreateAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.step_create_address_view, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root is detached and has no layout
   * params from a container; the caller must add binding.getRoot() to a parent.
   */
  @NonNull
  public static StepCreateAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepCreateAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<StepCreateAddressViewBinding>inflateInternal(inflater, R.layout.step_create_address_view, null, false, component);
  }

  public static StepCreateAddressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepCreateAddressViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is checked at run time: a binding of another class coming back for this view would
    // fail here with ClassCastException, not at the caller.
    return (StepCreateAddressViewBinding)bind(component, view, R.layout.step_create_address_view);
  }
}
