/*
 * Exposes six views of the popu_lience_type layout: two TextViews, two CheckBoxes, a close
 * ImageView and a Button. Static inflate overloads create the tree through inflateInternal, and
 * bind overloads wrap an existing tree. All are keyed to R.layout.popu_lience_type, and the forms
 * without a component use DataBindingUtil.getDefaultComponent(). The protected constructor stores,
 * in its parameter order, the views a concrete subclass has mapped.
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

public abstract class PopuLienceTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView createAddressIdTv;

  @NonNull
  public final android.widget.TextView createAddressPassportTv;

  /**
   * The CheckBox fields give direct access to checked state through isChecked and setChecked;
   * nothing in this class ties the two boxes together.
   */
  @NonNull
  public final android.widget.CheckBox idCardCb;

  @NonNull
  public final android.widget.ImageView lienceTypeCloseIv;

  @NonNull
  public final android.widget.CheckBox passportCb;

  @NonNull
  public final android.widget.Button popuLicenceBtn;

  /**
   * Parameter order follows the field declaration order, which is alphabetical by field name; a
   * subclass's casts have to follow this order.
   */
  protected PopuLienceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView createAddressIdTv,
      android.widget.TextView createAddressPassportTv,
      android.widget.CheckBox idCardCb,
      android.widget.ImageView lienceTypeCloseIv,
      android.widget.CheckBox passportCb,
      android.widget.Button popuLicenceBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAddressIdTv = createAddressIdTv;
    this.createAddressPassportTv = createAddressPassportTv;
    this.idCardCb = idCardCb;
    this.lienceTypeCloseIv = lienceTypeCloseIv;
    this.passportCb = passportCb;
    this.popuLicenceBtn = popuLicenceBtn;
  }

  @NonNull
  public static PopuLienceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuLienceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopuLienceTypeBinding>inflateInternal(inflater, R.layout.popu_lience_type, root, attachToRoot, component);
  }

  @NonNull
  public static PopuLienceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuLienceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopuLienceTypeBinding>inflateInternal(inflater, R.layout.popu_lience_type, null, false, component);
  }

  public static PopuLienceTypeBinding bind(@NonNull View view) {
    // The view has to be the root of a popu_lience_type tree, since the lookup uses that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopuLienceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopuLienceTypeBinding)bind(component, view, R.layout.popu_lience_type);
  }
}
