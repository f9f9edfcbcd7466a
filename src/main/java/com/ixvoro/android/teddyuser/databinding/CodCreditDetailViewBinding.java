/*
 * Holds typed references to the nine views in cod_credit_detail_view that have ids (eight text
 * views and one LinearLayout) and supplies the ways to obtain them. inflate creates the tree from
 * that layout, optionally under a parent and optionally attached, while bind adopts a tree already
 * inflated elsewhere. The short overloads insert DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, each of which makes one library call. The fields are final and are
 * set only by the protected constructor, which the concrete subclass calls after looking each view
 * up by id.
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

public abstract class CodCreditDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView creditDetailAccountTv;

  @NonNull
  public final android.widget.TextView creditDetailAddressNameTv;

  @NonNull
  public final android.widget.TextView creditDetailAddressTv;

  @NonNull
  public final android.widget.TextView creditDetailCodAmountTv;

  @NonNull
  public final android.widget.TextView creditDetailCodStatusTv;

  @NonNull
  public final android.widget.LinearLayout creditDetailCodTimeLl;

  @NonNull
  public final android.widget.TextView creditDetailCodTimeTv;

  @NonNull
  public final android.widget.TextView creditDetailNumberTv;

  @NonNull
  public final android.widget.TextView creditDetailQueryTv;

  protected CodCreditDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView creditDetailAccountTv,
      android.widget.TextView creditDetailAddressNameTv,
      android.widget.TextView creditDetailAddressTv,
      android.widget.TextView creditDetailCodAmountTv,
      android.widget.TextView creditDetailCodStatusTv,
      android.widget.LinearLayout creditDetailCodTimeLl,
      android.widget.TextView creditDetailCodTimeTv,
      android.widget.TextView creditDetailNumberTv,
      android.widget.TextView creditDetailQueryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditDetailAccountTv = creditDetailAccountTv;
    this.creditDetailAddressNameTv = creditDetailAddressNameTv;
    this.creditDetailAddressTv = creditDetailAddressTv;
    this.creditDetailCodAmountTv = creditDetailCodAmountTv;
    this.creditDetailCodStatusTv = creditDetailCodStatusTv;
    this.creditDetailCodTimeLl = creditDetailCodTimeLl;
    this.creditDetailCodTimeTv = creditDetailCodTimeTv;
    this.creditDetailNumberTv = creditDetailNumberTv;
    this.creditDetailQueryTv = creditDetailQueryTv;
  }

  @NonNull
  public static CodCreditDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodCreditDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so that inflateInternal knows which resource to inflate and which
    // binding to return.
    return ViewDataBinding.<CodCreditDetailViewBinding>inflateInternal(inflater, R.layout.cod_credit_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static CodCreditDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodCreditDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached.
    return ViewDataBinding.<CodCreditDetailViewBinding>inflateInternal(inflater, R.layout.cod_credit_detail_view, null, false, component);
  }

  /**
   * Use this when the tree was inflated without going through this class.
   */
  public static CodCreditDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodCreditDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view. The result is
    // then cast to this type.
    return (CodCreditDetailViewBinding)bind(component, view, R.layout.cod_credit_detail_view);
  }
}
