/*
 * Gives typed access to the nine views of the address_item layout: a SwipeView, two ImageButtons,
 * three TextViews, an ImageView, a LinearLayout and a content ConstraintLayout. It also offers
 * static factories to inflate that layout or bind to a tree already inflated from it. The short
 * overloads pass DataBindingUtil's default component on to the deprecated Object-taking overloads,
 * which alone call into ViewDataBinding. A subclass supplies the views through the protected
 * constructor, and the final fields keep them.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.SwipeView;

public abstract class AddressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addressDefaultIb;

  @NonNull
  public final ImageButton addressDeleteIb;

  @NonNull
  public final ConstraintLayout addressItemContentView;

  @NonNull
  public final ImageView addressItemDefaultIv;

  @NonNull
  public final TextView addressItemDetailTv;

  @NonNull
  public final TextView addressItemNameTv;

  @NonNull
  public final TextView addressItemPhoneTv;

  @NonNull
  public final SwipeView addresssv;

  @NonNull
  public final LinearLayout choseAddressEditLl;

  /**
   * Views are taken by position in name order. The two ImageButtons share a type, as do the three
   * TextViews, so swapping one such pair compiles but wires the wrong views.
   */
  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addressDefaultIb, ImageButton addressDeleteIb,
      ConstraintLayout addressItemContentView, ImageView addressItemDefaultIv,
      TextView addressItemDetailTv, TextView addressItemNameTv, TextView addressItemPhoneTv,
      SwipeView addresssv, LinearLayout choseAddressEditLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDefaultIb = addressDefaultIb;
    this.addressDeleteIb = addressDeleteIb;
    this.addressItemContentView = addressItemContentView;
    this.addressItemDefaultIv = addressItemDefaultIv;
    this.addressItemDetailTv = addressItemDetailTv;
    this.addressItemNameTv = addressItemNameTv;
    this.addressItemPhoneTv = addressItemPhoneTv;
    this.addresssv = addresssv;
    this.choseAddressEditLl = choseAddressEditLl;
  }

  /**
   * Pass attachToRoot false when the container will add the view itself later; root then only
   * supplies layout parameters for the top view.
   */
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the top element are not applied.
   */
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from address_item.
   */
  public static AddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library picking the binding class for R.layout.address_item.
    return (AddressItemBinding)bind(component, view, R.layout.address_item);
  }
}
