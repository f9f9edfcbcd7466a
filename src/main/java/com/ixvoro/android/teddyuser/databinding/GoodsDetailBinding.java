/*
 * Binds the goods_detail layout to sixteen typed views: a continue button, seven EditTexts for
 * amount, code and goods brand, category, count, name and specification, a scan ImageView, three
 * TextViews and four plain Views. The inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or the base bind with R.layout.goods_detail, and the
 * component-free overloads pass DataBindingUtil.getDefaultComponent(). The fields are final and
 * assigned once in the constructor, so they refer to the same view objects for the binding's
 * lifetime.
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

public abstract class GoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnContinue;

  @NonNull
  public final android.widget.EditText etAmount;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.EditText etGoodsBrand;

  @NonNull
  public final android.widget.EditText etGoodsCategory;

  @NonNull
  public final android.widget.EditText etGoodsCount;

  @NonNull
  public final android.widget.EditText etGoodsName;

  @NonNull
  public final android.widget.EditText etGoodsSpecification;

  /**
   * Declared as plain View, as are rlAmount, rlTaxRate and rlTotalAmount, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final android.view.View flContinue;

  @NonNull
  public final android.widget.ImageView ivScan;

  @NonNull
  public final android.view.View rlAmount;

  @NonNull
  public final android.view.View rlTaxRate;

  @NonNull
  public final android.view.View rlTotalAmount;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.widget.TextView tvTaxRate;

  @NonNull
  public final android.widget.TextView tvTotalAmount;

  /**
   * Parameter order must line up with the bindings slots 1 to 16 cast by the subclass. Swapping
   * two views of the same type would compile but bind the wrong widget.
   */
  protected GoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnContinue,
      android.widget.EditText etAmount,
      android.widget.EditText etCode,
      android.widget.EditText etGoodsBrand,
      android.widget.EditText etGoodsCategory,
      android.widget.EditText etGoodsCount,
      android.widget.EditText etGoodsName,
      android.widget.EditText etGoodsSpecification,
      android.view.View flContinue,
      android.widget.ImageView ivScan,
      android.view.View rlAmount,
      android.view.View rlTaxRate,
      android.view.View rlTotalAmount,
      android.widget.TextView tvSearch,
      android.widget.TextView tvTaxRate,
      android.widget.TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.etCode = etCode;
    this.etGoodsBrand = etGoodsBrand;
    this.etGoodsCategory = etGoodsCategory;
    this.etGoodsCount = etGoodsCount;
    this.etGoodsName = etGoodsName;
    this.etGoodsSpecification = etGoodsSpecification;
    this.flContinue = flContinue;
    this.ivScan = ivScan;
    this.rlAmount = rlAmount;
    this.rlTaxRate = rlTaxRate;
    this.rlTotalAmount = rlTotalAmount;
    this.tvSearch = tvSearch;
    this.tvTaxRate = tvTaxRate;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsDetailBinding>inflateInternal(inflater, R.layout.goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the root gets no container layout parameters.
    return ViewDataBinding.<GoodsDetailBinding>inflateInternal(inflater, R.layout.goods_detail, null, false, component);
  }

  public static GoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated goods_detail tree; the cast assumes the base bind returns
    // that layout's binding.
    return (GoodsDetailBinding)bind(component, view, R.layout.goods_detail);
  }
}
