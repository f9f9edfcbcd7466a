/*
 * Gives typed fields for the six views in cod_credit_view that have ids: a cancel text view, an
 * address input, two FlexboxLayout containers, a RecyclerView and a SwipeRefreshLayout. inflate
 * builds the tree from that layout, and bind wraps a tree that is already present. Either way, the
 * concrete subclass fills the fields once through the protected constructor. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads.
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

public abstract class CodCreditViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView codCreditAddressCancelTv;

  /**
   * This is the only input field. Nothing in the binding sets or reads its text, so that is left
   * to the caller.
   */
  @NonNull
  public final android.widget.EditText codCreditAddressEt;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout codCreditFbl;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout codCreditInfoFbl;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView codCreditRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout codCreditSr;

  protected CodCreditViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView codCreditAddressCancelTv,
      android.widget.EditText codCreditAddressEt,
      com.google.android.flexbox.FlexboxLayout codCreditFbl,
      com.google.android.flexbox.FlexboxLayout codCreditInfoFbl,
      androidx.recyclerview.widget.RecyclerView codCreditRv,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout codCreditSr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codCreditAddressCancelTv = codCreditAddressCancelTv;
    this.codCreditAddressEt = codCreditAddressEt;
    this.codCreditFbl = codCreditFbl;
    this.codCreditInfoFbl = codCreditInfoFbl;
    this.codCreditRv = codCreditRv;
    this.codCreditSr = codCreditSr;
  }

  @NonNull
  public static CodCreditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodCreditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cod_credit_view and returns the binding built for it, typed by the
    // type argument.
    return ViewDataBinding.<CodCreditViewBinding>inflateInternal(inflater, R.layout.cod_credit_view, root, attachToRoot, component);
  }

  @NonNull
  public static CodCreditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodCreditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag give a detached tree for the caller to place.
    return ViewDataBinding.<CodCreditViewBinding>inflateInternal(inflater, R.layout.cod_credit_view, null, false, component);
  }

  public static CodCreditViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodCreditViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the library's bind with this layout id. The cast holds because that id maps to
    // this binding type.
    return (CodCreditViewBinding)bind(component, view, R.layout.cod_credit_view);
  }
}
