/*
 * Gives typed access to five views of R.layout.goods_declaration: a Button, a CardView, a
 * FrameLayout, a RecyclerView and a TextView. It builds the holder either by inflating that layout
 * or by wrapping a tree that already exists. The fields are final and set once by the constructor,
 * which GoodsDeclarationBindingImpl calls after it has located the views. Factories without a
 * component argument pass DataBindingUtil's default component, which may be null.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.teddyuser.R;

public abstract class GoodsDeclarationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CardView cvAddGoods;

  @NonNull
  public final FrameLayout flContinue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip;

  /**
   * The subclass must pass the views in this parameter order, the same order as the fields.
   */
  protected GoodsDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, CardView cvAddGoods, FrameLayout flContinue, RecyclerView recyclerView,
      TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cvAddGoods = cvAddGoods;
    this.flContinue = flContinue;
    this.recyclerView = recyclerView;
    this.tip = tip;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller must add the
   * returned view.
   */
  @NonNull
  public static GoodsDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsDeclarationBinding>inflateInternal(inflater, R.layout.goods_declaration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached.
   */
  @NonNull
  public static GoodsDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodsDeclarationBinding>inflateInternal(inflater, R.layout.goods_declaration, null, false, component);
  }

  /**
   * view must be the root of an inflated goods_declaration layout.
   */
  public static GoodsDeclarationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsDeclarationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.goods_declaration.
    return (GoodsDeclarationBinding)bind(component, view, R.layout.goods_declaration);
  }
}
