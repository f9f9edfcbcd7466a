/*
 * Exposes a close image and four check boxes from the popu_package_service layout as public final
 * fields, and offers static factories to inflate or bind that layout. Each factory without a
 * component argument supplies DataBindingUtil's default component and forwards to its deprecated
 * counterpart. That counterpart hands R.layout.popu_package_service to ViewDataBinding so the base
 * class picks the concrete binding to build. The fields are set once, in the constructor, by a
 * subclass that has already located the views.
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

public abstract class PopuPackageServiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView goodsInfoCloseIv;

  @NonNull
  public final android.widget.CheckBox psCodCb;

  @NonNull
  public final android.widget.CheckBox psCodInsureCb;

  @NonNull
  public final android.widget.CheckBox psInsuranceCb;

  @NonNull
  public final android.widget.CheckBox psOrdinaryCb;

  /**
   * The five views arrive in a fixed order that the subclass must match when casting its bindings
   * array. Swapping two check boxes would wire the wrong widget to a field without any error.
   */
  protected PopuPackageServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView goodsInfoCloseIv,
      android.widget.CheckBox psCodCb,
      android.widget.CheckBox psCodInsureCb,
      android.widget.CheckBox psInsuranceCb,
      android.widget.CheckBox psOrdinaryCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsInfoCloseIv = goodsInfoCloseIv;
    this.psCodCb = psCodCb;
    this.psCodInsureCb = psCodInsureCb;
    this.psInsuranceCb = psInsuranceCb;
    this.psOrdinaryCb = psOrdinaryCb;
  }

  @NonNull
  public static PopuPackageServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuPackageServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<PopuPackageServiceBinding>inflateInternal(inflater, R.layout.popu_package_service, root, attachToRoot, component);
  }

  @NonNull
  public static PopuPackageServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuPackageServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the returned root view where needed.
    return ViewDataBinding.<PopuPackageServiceBinding>inflateInternal(inflater, R.layout.popu_package_service, null, false, component);
  }

  public static PopuPackageServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopuPackageServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding type. The cast assumes it returns one
    // for this layout.
    return (PopuPackageServiceBinding)bind(component, view, R.layout.popu_package_service);
  }
}
