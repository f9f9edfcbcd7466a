/*
 * Exposes fourteen views of the popu_commodity layout: a close ImageView, a Button, an EditText
 * and eleven TextViews, ten of them named tvCommodityType with a number word. Callers get an
 * instance from the static inflate overloads, which build the tree through inflateInternal, or
 * from bind, which wraps a tree already built. All of them use R.layout.popu_commodity and fall
 * back to DataBindingUtil.getDefaultComponent() when no component is given. The protected
 * constructor just stores what a subclass passes.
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

public abstract class PopuCommodityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.Button remarksBtn;

  @NonNull
  public final android.widget.EditText remarksEt;

  @NonNull
  public final android.widget.TextView totalTv;

  /**
   * The tvCommodityType fields are declared in alphabetical order of their names (Eight, Five,
   * Four, Nine, One and so on), not in number order.
   */
  @NonNull
  public final android.widget.TextView tvCommodityTypeEight;

  @NonNull
  public final android.widget.TextView tvCommodityTypeFive;

  @NonNull
  public final android.widget.TextView tvCommodityTypeFour;

  @NonNull
  public final android.widget.TextView tvCommodityTypeNine;

  @NonNull
  public final android.widget.TextView tvCommodityTypeOne;

  @NonNull
  public final android.widget.TextView tvCommodityTypeSeven;

  @NonNull
  public final android.widget.TextView tvCommodityTypeSix;

  @NonNull
  public final android.widget.TextView tvCommodityTypeTen;

  @NonNull
  public final android.widget.TextView tvCommodityTypeThree;

  @NonNull
  public final android.widget.TextView tvCommodityTypeTwo;

  /**
   * Parameter order matches the subclass slots 1 to 14, so tvCommodityTypeOne is the ninth view
   * parameter, taking slot 9, and tvCommodityTypeTwo is the last. A new view must be added at one
   * position here, in the field list and in the subclass casts.
   */
  protected PopuCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.Button remarksBtn,
      android.widget.EditText remarksEt,
      android.widget.TextView totalTv,
      android.widget.TextView tvCommodityTypeEight,
      android.widget.TextView tvCommodityTypeFive,
      android.widget.TextView tvCommodityTypeFour,
      android.widget.TextView tvCommodityTypeNine,
      android.widget.TextView tvCommodityTypeOne,
      android.widget.TextView tvCommodityTypeSeven,
      android.widget.TextView tvCommodityTypeSix,
      android.widget.TextView tvCommodityTypeTen,
      android.widget.TextView tvCommodityTypeThree,
      android.widget.TextView tvCommodityTypeTwo) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.remarksBtn = remarksBtn;
    this.remarksEt = remarksEt;
    this.totalTv = totalTv;
    this.tvCommodityTypeEight = tvCommodityTypeEight;
    this.tvCommodityTypeFive = tvCommodityTypeFive;
    this.tvCommodityTypeFour = tvCommodityTypeFour;
    this.tvCommodityTypeNine = tvCommodityTypeNine;
    this.tvCommodityTypeOne = tvCommodityTypeOne;
    this.tvCommodityTypeSeven = tvCommodityTypeSeven;
    this.tvCommodityTypeSix = tvCommodityTypeSix;
    this.tvCommodityTypeTen = tvCommodityTypeTen;
    this.tvCommodityTypeThree = tvCommodityTypeThree;
    this.tvCommodityTypeTwo = tvCommodityTypeTwo;
  }

  @NonNull
  public static PopuCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal so the library can choose the binding class for this layout id.
    return ViewDataBinding.<PopuCommodityBinding>inflateInternal(inflater, R.layout.popu_commodity, root, attachToRoot, component);
  }

  @NonNull
  public static PopuCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopuCommodityBinding>inflateInternal(inflater, R.layout.popu_commodity, null, false, component);
  }

  /**
   * Uses the default component; the view must already be the root of a popu_commodity tree.
   */
  public static PopuCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopuCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopuCommodityBinding)bind(component, view, R.layout.popu_commodity);
  }
}
