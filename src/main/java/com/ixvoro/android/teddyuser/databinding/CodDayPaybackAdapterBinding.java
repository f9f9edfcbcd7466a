/*
 * Exposes the three text views of cod_day_payback_adapter, named for an amount, a date and a
 * parcel count, as typed fields. inflate creates a new tree from the layout, and bind wraps one
 * that is already inflated. The short overloads supply DataBindingUtil.getDefaultComponent() and
 * call the deprecated overloads, where the library call is made.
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

public abstract class CodDayPaybackAdapterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView codDayAdapterAmountTv;

  @NonNull
  public final android.widget.TextView codDayAdapterDateTv;

  @NonNull
  public final android.widget.TextView codDayAdapterParcelsTv;

  protected CodDayPaybackAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView codDayAdapterAmountTv,
      android.widget.TextView codDayAdapterDateTv,
      android.widget.TextView codDayAdapterParcelsTv) {
    // The subclass passes 0 for _localFieldCount because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.codDayAdapterAmountTv = codDayAdapterAmountTv;
    this.codDayAdapterDateTv = codDayAdapterDateTv;
    this.codDayAdapterParcelsTv = codDayAdapterParcelsTv;
  }

  @NonNull
  public static CodDayPaybackAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodDayPaybackAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CodDayPaybackAdapterBinding>inflateInternal(inflater, R.layout.cod_day_payback_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static CodDayPaybackAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodDayPaybackAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: there is no parent and no attach, so placement is left to the caller.
    return ViewDataBinding.<CodDayPaybackAdapterBinding>inflateInternal(inflater, R.layout.cod_day_payback_adapter, null, false, component);
  }

  public static CodDayPaybackAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodDayPaybackAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building this binding type for the given layout id.
    return (CodDayPaybackAdapterBinding)bind(component, view, R.layout.cod_day_payback_adapter);
  }
}
