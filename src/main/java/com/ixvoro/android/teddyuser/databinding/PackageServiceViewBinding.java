/*
 * Gives typed access to the views of the package_service_view layout, plus the static methods that
 * create or attach the binding. Each inflate overload inflates the layout through
 * ViewDataBinding.inflateInternal. Each bind overload attaches to a view that was already inflated
 * from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * PackageServiceViewBindingImpl finds each view and hands it to the protected constructor, which
 * stores it in a public final field that never changes afterwards.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

/**
 * Abstract so that looking up the views of this particular layout happens in
 * PackageServiceViewBindingImpl, which the inflate and bind calls return.
 */
public abstract class PackageServiceViewBinding extends ViewDataBinding {
  /**
   * The fields are sorted by name, the same order as the constructor parameters. Each refers to
   * one view of the layout and is assigned exactly once.
   */
  @NonNull
  public final TextView ciCodErrorTv;

  @NonNull
  public final TextView ciCodSignTv;

  @NonNull
  public final TextView ciInsuranceErrorTv;

  @NonNull
  public final TextView ciInsuranceSignTv;

  @NonNull
  public final TextView ciInsuranceTv;

  @NonNull
  public final TextView cicodTv;

  @NonNull
  public final TextView codErrorTv;

  @NonNull
  public final TextView codSignTv;

  @NonNull
  public final TextView insuranceErrorTv;

  @NonNull
  public final TextView insuranceSignTv;

  @NonNull
  public final Button packageServiceBtn;

  @NonNull
  public final LinearLayout psCiClickLl;

  @NonNull
  public final EditText psCiCodEt;

  @NonNull
  public final EditText psCiInsuranceEt;

  @NonNull
  public final LinearLayout psCiLl;

  @NonNull
  public final CheckBox psCodCb;

  @NonNull
  public final ConstraintLayout psCodCl;

  @NonNull
  public final LinearLayout psCodClickLl;

  @NonNull
  public final EditText psCodEt;

  @NonNull
  public final CheckBox psCodInsureCb;

  @NonNull
  public final TextView psFeeTv;

  @NonNull
  public final CheckBox psInsuranceCb;

  @NonNull
  public final ConstraintLayout psInsuranceCl;

  @NonNull
  public final EditText psInsuranceEt;

  @NonNull
  public final LinearLayout psInsureClickLl;

  @NonNull
  public final CheckBox psOrdinaryCb;

  @NonNull
  public final LinearLayout psOrdinaryClickLl;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields, and the
   * subclass passes 0. The subclass's argument list must match this parameter order exactly,
   * because many parameters share a type: a swap would still compile but would wire the wrong view
   * to a field.
   */
  protected PackageServiceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ciCodErrorTv, TextView ciCodSignTv, TextView ciInsuranceErrorTv,
      TextView ciInsuranceSignTv, TextView ciInsuranceTv, TextView cicodTv, TextView codErrorTv,
      TextView codSignTv, TextView insuranceErrorTv, TextView insuranceSignTv,
      Button packageServiceBtn, LinearLayout psCiClickLl, EditText psCiCodEt,
      EditText psCiInsuranceEt, LinearLayout psCiLl, CheckBox psCodCb, ConstraintLayout psCodCl,
      LinearLayout psCodClickLl, EditText psCodEt, CheckBox psCodInsureCb, TextView psFeeTv,
      CheckBox psInsuranceCb, ConstraintLayout psInsuranceCl, EditText psInsuranceEt,
      LinearLayout psInsureClickLl, CheckBox psOrdinaryCb, LinearLayout psOrdinaryClickLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciCodErrorTv = ciCodErrorTv;
    this.ciCodSignTv = ciCodSignTv;
    this.ciInsuranceErrorTv = ciInsuranceErrorTv;
    this.ciInsuranceSignTv = ciInsuranceSignTv;
    this.ciInsuranceTv = ciInsuranceTv;
    this.cicodTv = cicodTv;
    this.codErrorTv = codErrorTv;
    this.codSignTv = codSignTv;
    this.insuranceErrorTv = insuranceErrorTv;
    this.insuranceSignTv = insuranceSignTv;
    this.packageServiceBtn = packageServiceBtn;
    this.psCiClickLl = psCiClickLl;
    this.psCiCodEt = psCiCodEt;
    this.psCiInsuranceEt = psCiInsuranceEt;
    this.psCiLl = psCiLl;
    this.psCodCb = psCodCb;
    this.psCodCl = psCodCl;
    this.psCodClickLl = psCodClickLl;
    this.psCodEt = psCodEt;
    this.psCodInsureCb = psCodInsureCb;
    this.psFeeTv = psFeeTv;
    this.psInsuranceCb = psInsuranceCb;
    this.psInsuranceCl = psInsuranceCl;
    this.psInsuranceEt = psInsuranceEt;
    this.psInsureClickLl = psInsureClickLl;
    this.psOrdinaryCb = psOrdinaryCb;
    this.psOrdinaryClickLl = psOrdinaryClickLl;
  }

  /**
   * Uses the default component. With a non-null root, the new tree takes its layout parameters
   * from root even when attachToRoot is false.
   */
  @NonNull
  public static PackageServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.package_service_view and returns the binding created for
    // that layout id.
    return ViewDataBinding.<PackageServiceViewBinding>inflateInternal(inflater, R.layout.package_service_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static PackageServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean no parent layout parameters are applied to the root of
    // the inflated tree.
    return ViewDataBinding.<PackageServiceViewBinding>inflateInternal(inflater, R.layout.package_service_view, null, false, component);
  }

  /**
   * For a view already inflated from package_service_view, such as the root of an included layout,
   * this returns the binding for that view instead of inflating again.
   */
  public static PackageServiceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackageServiceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from package_service_view, since ViewDataBinding.bind
    // picks the binding by that layout id.
    return (PackageServiceViewBinding)bind(component, view, R.layout.package_service_view);
  }
}
