/*
 * Holds typed references to the eleven views with ids in the chose_address_item layout, a row
 * built from image views, text views, a plain View and a SwipeView, and offers static ways to
 * obtain one. The inflate overloads turn R.layout.chose_address_item into a view tree plus its
 * binding, either under a given parent or detached. The bind overloads wrap a view tree that was
 * already inflated from that layout. A concrete subclass fills every field once in its
 * constructor, and callers then read the fields directly to set text, images and listeners.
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

public abstract class ChoseAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addressDefaultIb;

  @NonNull
  public final android.widget.ImageView addressDeleteIb;

  @NonNull
  public final android.widget.ImageView choseAddressCheckIv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View choseAddressContentView;

  @NonNull
  public final android.widget.TextView choseAddressCountryTv;

  @NonNull
  public final android.widget.ImageView choseAddressDefaultIv;

  @NonNull
  public final android.widget.TextView choseAddressDetailTv;

  @NonNull
  public final android.widget.ImageView choseAddressEditIv;

  @NonNull
  public final android.widget.TextView choseAddressNameTv;

  @NonNull
  public final android.widget.TextView choseAddressPhoneTv;

  /**
   * The subclass casts its array slot to SwipeView, so the view at this id in the layout must be
   * that class or construction throws ClassCastException.
   */
  @NonNull
  public final com.ixvoro.android.teddyuser.view.widget.SwipeView choseAddressSv;

  /**
   * Receives the views in the same order the subclass reads them from its bindings array, slots 1
   * to 11, and stores each in the matching final field; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ChoseAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addressDefaultIb,
      android.widget.ImageView addressDeleteIb,
      android.widget.ImageView choseAddressCheckIv,
      android.view.View choseAddressContentView,
      android.widget.TextView choseAddressCountryTv,
      android.widget.ImageView choseAddressDefaultIv,
      android.widget.TextView choseAddressDetailTv,
      android.widget.ImageView choseAddressEditIv,
      android.widget.TextView choseAddressNameTv,
      android.widget.TextView choseAddressPhoneTv,
      com.ixvoro.android.teddyuser.view.widget.SwipeView choseAddressSv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDefaultIb = addressDefaultIb;
    this.addressDeleteIb = addressDeleteIb;
    this.choseAddressCheckIv = choseAddressCheckIv;
    this.choseAddressContentView = choseAddressContentView;
    this.choseAddressCountryTv = choseAddressCountryTv;
    this.choseAddressDefaultIv = choseAddressDefaultIv;
    this.choseAddressDetailTv = choseAddressDetailTv;
    this.choseAddressEditIv = choseAddressEditIv;
    this.choseAddressNameTv = choseAddressNameTv;
    this.choseAddressPhoneTv = choseAddressPhoneTv;
    this.choseAddressSv = choseAddressSv;
  }

  @NonNull
  public static ChoseAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, so this call behaves like the deprecated overload
    // below with that component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoseAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the caller must add the
    // returned root view; with true the root is added to root.
    return ViewDataBinding.<ChoseAddressItemBinding>inflateInternal(inflater, R.layout.chose_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChoseAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element have no parent to
    // resolve against until the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoseAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChoseAddressItemBinding>inflateInternal(inflater, R.layout.chose_address_item, null, false, component);
  }

  /**
   * The view passed in should come from chose_address_item, because the result is cast to this
   * class.
   */
  public static ChoseAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoseAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the layout id resolves to a binding of another class.
    return (ChoseAddressItemBinding)bind(component, view, R.layout.chose_address_item);
  }
}
