/*
 * Gives typed fields for the six views in cod_day_payback that have ids (a RecyclerView, four text
 * views and an ImageView) and the ways to get an instance. inflate creates the tree from that
 * layout, under a parent if one is given, and bind wraps a tree that already exists. The overloads
 * without a component insert DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, each of which makes one library call. The concrete subclass looks each view up by id
 * and passes it to the protected constructor in parameter order.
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

public abstract class CodDayPaybackBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView codAmountTransferredRv;

  @NonNull
  public final android.widget.TextView codDayCodAmountTv;

  @NonNull
  public final android.widget.TextView codDayParcelsTv;

  @NonNull
  public final android.widget.ImageView codDayPayFilterIv;

  @NonNull
  public final android.widget.TextView codDayPayTimeTv;

  /**
   * Filled from a view whose id in the layout is written cod_day_transferred_tv, unlike the
   * camel-case ids of the other fields.
   */
  @NonNull
  public final android.widget.TextView codDayTransferredTv;

  protected CodDayPaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView codAmountTransferredRv,
      android.widget.TextView codDayCodAmountTv,
      android.widget.TextView codDayParcelsTv,
      android.widget.ImageView codDayPayFilterIv,
      android.widget.TextView codDayPayTimeTv,
      android.widget.TextView codDayTransferredTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codAmountTransferredRv = codAmountTransferredRv;
    this.codDayCodAmountTv = codDayCodAmountTv;
    this.codDayParcelsTv = codDayParcelsTv;
    this.codDayPayFilterIv = codDayPayFilterIv;
    this.codDayPayTimeTv = codDayPayTimeTv;
    this.codDayTransferredTv = codDayTransferredTv;
  }

  @NonNull
  public static CodDayPaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodDayPaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CodDayPaybackBinding>inflateInternal(inflater, R.layout.cod_day_payback, root, attachToRoot, component);
  }

  @NonNull
  public static CodDayPaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodDayPaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller receives a detached tree.
    return ViewDataBinding.<CodDayPaybackBinding>inflateInternal(inflater, R.layout.cod_day_payback, null, false, component);
  }

  public static CodDayPaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodDayPaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library choosing this binding type for the cod_day_payback layout
    // id.
    return (CodDayPaybackBinding)bind(component, view, R.layout.cod_day_payback);
  }
}
