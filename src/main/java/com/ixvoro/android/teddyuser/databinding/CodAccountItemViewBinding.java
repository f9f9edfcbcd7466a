/*
 * Exposes the five views in cod_account_item_view that have ids (an image, a plain View and three
 * text views) as typed public fields, and provides factory methods to get an instance. The inflate
 * overloads create a fresh tree from that layout, and bind wraps a tree that is already inflated.
 * Overloads that omit the component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overload, which makes the library call.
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

public abstract class CodAccountItemViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView accountDeleteIb;

  @NonNull
  public final android.view.View codClView;

  @NonNull
  public final android.widget.TextView tvBank;

  @NonNull
  public final android.widget.TextView tvBankNumber;

  @NonNull
  public final android.widget.TextView tvOwner;

  protected CodAccountItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView accountDeleteIb,
      android.view.View codClView,
      android.widget.TextView tvBank,
      android.widget.TextView tvBankNumber,
      android.widget.TextView tvOwner) {
    // _localFieldCount is the number of observable fields the binding tracks. The concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDeleteIb = accountDeleteIb;
    this.codClView = codClView;
    this.tvBank = tvBank;
    this.tvBankNumber = tvBankNumber;
    this.tvOwner = tvOwner;
  }

  @NonNull
  public static CodAccountItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodAccountItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CodAccountItemViewBinding>inflateInternal(inflater, R.layout.cod_account_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static CodAccountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodAccountItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the caller gets a detached tree to place
    // where it needs it.
    return ViewDataBinding.<CodAccountItemViewBinding>inflateInternal(inflater, R.layout.cod_account_item_view, null, false, component);
  }

  public static CodAccountItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodAccountItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CodAccountItemViewBinding)bind(component, view, R.layout.cod_account_item_view);
  }
}
