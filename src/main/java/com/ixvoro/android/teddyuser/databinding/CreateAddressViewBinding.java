/*
 * Gives typed access to the nineteen views of the create_address_view layout: text fields, labels,
 * row containers, a checkbox, a button and one constraint container. The static inflate methods
 * build the tree from R.layout.create_address_view, and bind wraps a tree that already exists.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to the overload
 * that calls ViewDataBinding. Input is read and set through these fields directly, because the
 * binding writes nothing to the views itself.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.kit.view.widget.ConstraintLayout;
import com.ixvoro.android.teddyuser.R;

/**
 * Abstract; CreateAddressViewBindingImpl locates each view and passes it to the constructor below.
 */
public abstract class CreateAddressViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearAiAddress;

  @NonNull
  public final TextView createAddressAgreeTv;

  /**
   * This is the kit ConstraintLayout from com.ixvoro.android.kit.view.widget, not the androidx one.
   * The view in the layout must be that class, or the cast in the Impl fails.
   */
  @NonNull
  public final ConstraintLayout createAddressAiLL;

  /**
   * EditText fields like this one let callers read and set the typed text without another lookup.
   */
  @NonNull
  public final EditText createAddressAiSearchEt;

  /**
   * The only Button exposed by this binding.
   */
  @NonNull
  public final Button createAddressBtn;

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

  /**
   * Exposed as CheckBox, so its checked state can be read directly from the binding.
   */
  @NonNull
  public final CheckBox createAddressSetDefaultCb;

  @NonNull
  public final LinearLayout createAddressSetDefaultLl;

  @NonNull
  public final LinearLayout linkmanLl;

  /**
   * ll1 and ll2 keep their ids as names, so any code that uses them refers to them by these names.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView parseAddress;

  /**
   * Parameters follow field order, not layout order; the Impl puts each mapped slot into the
   * matching position, so reordering here means reordering those casts.
   */
  protected CreateAddressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearAiAddress, TextView createAddressAgreeTv,
      ConstraintLayout createAddressAiLL, EditText createAddressAiSearchEt,
      Button createAddressBtn, LinearLayout createAddressCityLl, TextView createAddressCityTv,
      EditText createAddressContactNumberEt, EditText createAddressDetailEt,
      EditText createAddressIDEt, LinearLayout createAddressIDLl,
      TextView createAddressLienceTypeTv, EditText createAddressNameEt,
      CheckBox createAddressSetDefaultCb, LinearLayout createAddressSetDefaultLl,
      LinearLayout linkmanLl, LinearLayout ll1, LinearLayout ll2, TextView parseAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAiAddress = clearAiAddress;
    this.createAddressAgreeTv = createAddressAgreeTv;
    this.createAddressAiLL = createAddressAiLL;
    this.createAddressAiSearchEt = createAddressAiSearchEt;
    this.createAddressBtn = createAddressBtn;
    this.createAddressCityLl = createAddressCityLl;
    this.createAddressCityTv = createAddressCityTv;
    this.createAddressContactNumberEt = createAddressContactNumberEt;
    this.createAddressDetailEt = createAddressDetailEt;
    this.createAddressIDEt = createAddressIDEt;
    this.createAddressIDLl = createAddressIDLl;
    this.createAddressLienceTypeTv = createAddressLienceTypeTv;
    this.createAddressNameEt = createAddressNameEt;
    this.createAddressSetDefaultCb = createAddressSetDefaultCb;
    this.createAddressSetDefaultLl = createAddressSetDefaultLl;
    this.linkmanLl = linkmanLl;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.parseAddress = parseAddress;
  }

  /**
   * attachToParent true adds the inflated root to parent; false uses parent only to build layout
   * parameters.
   */
  @NonNull
  public static CreateAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CreateAddressViewBinding>inflateInternal(inflater, R.layout.create_address_view, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static CreateAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateAddressViewBinding>inflateInternal(inflater, R.layout.create_address_view, null, false, component);
  }

  /**
   * The view must be the root of a create_address_view tree.
   */
  @NonNull
  public static CreateAddressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAddressViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreateAddressViewBinding)bind(component, view, R.layout.create_address_view);
  }
}
