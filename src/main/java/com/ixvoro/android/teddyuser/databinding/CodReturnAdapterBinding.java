/*
 * Gives typed access to seven TextViews of the cod_return_adapter layout, named for address,
 * amount, name, phone, sign time, waybill and data source. Callers either inflate a new tree or
 * bind one already inflated from this layout. In both cases the data binding runtime selects the
 * subclass for this layout id, locates the views, and passes them to the protected constructor,
 * which stores each one once in a final field. The binding puts no text into these views, so
 * callers write to them directly.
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

public abstract class CodReturnAdapterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView codReturnAdapterAddressTv;

  @NonNull
  public final android.widget.TextView codReturnAdapterAmountTv;

  @NonNull
  public final android.widget.TextView codReturnAdapterNameTv;

  @NonNull
  public final android.widget.TextView codReturnAdapterPhoneTv;

  @NonNull
  public final android.widget.TextView codReturnAdapterSignTimeTv;

  @NonNull
  public final android.widget.TextView codReturnAdapterWaybillTv;

  @NonNull
  public final android.widget.TextView dataSourceTv;

  /**
   * Only subclasses call this. All seven view parameters are TextView and are matched by position,
   * so swapping two would still compile and would put text into the wrong view. For example, an
   * amount could appear where the phone number belongs.
   */
  protected CodReturnAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView codReturnAdapterAddressTv,
      android.widget.TextView codReturnAdapterAmountTv,
      android.widget.TextView codReturnAdapterNameTv,
      android.widget.TextView codReturnAdapterPhoneTv,
      android.widget.TextView codReturnAdapterSignTimeTv,
      android.widget.TextView codReturnAdapterWaybillTv,
      android.widget.TextView dataSourceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codReturnAdapterAddressTv = codReturnAdapterAddressTv;
    this.codReturnAdapterAmountTv = codReturnAdapterAmountTv;
    this.codReturnAdapterNameTv = codReturnAdapterNameTv;
    this.codReturnAdapterPhoneTv = codReturnAdapterPhoneTv;
    this.codReturnAdapterSignTimeTv = codReturnAdapterSignTimeTv;
    this.codReturnAdapterWaybillTv = codReturnAdapterWaybillTv;
    this.dataSourceTv = dataSourceTv;
  }

  @NonNull
  public static CodReturnAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodReturnAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root right away. If false, root, which may
    // be null, only supplies layout parameters, and the caller adds the view later.
    return ViewDataBinding.<CodReturnAdapterBinding>inflateInternal(inflater, R.layout.cod_return_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static CodReturnAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodReturnAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root gets no parent layout parameters.
    return ViewDataBinding.<CodReturnAdapterBinding>inflateInternal(inflater, R.layout.cod_return_adapter, null, false, component);
  }

  public static CodReturnAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodReturnAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a cod_return_adapter tree. The runtime uses the layout id to
    // build the implementation that this cast narrows to.
    return (CodReturnAdapterBinding)bind(component, view, R.layout.cod_return_adapter);
  }
}
