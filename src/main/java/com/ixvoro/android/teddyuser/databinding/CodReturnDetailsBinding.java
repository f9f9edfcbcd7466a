/*
 * Gives typed, final access to twenty views of the cod_return_details layout, plus the static
 * entry points that build or attach such a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.cod_return_details. Each bind overload ends in
 * ViewDataBinding.bind with the same layout id, so the layout resource decides which concrete
 * binding comes back. The fields are assigned once, by the protected constructor, from views a
 * subclass has already located, and never change afterwards.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.kit.view.widget.ConstraintLayout;
import com.ixvoro.android.teddyuser.R;

/**
 * Abstract, so callers get an instance only through inflate or bind; a subclass supplies the views
 * and the rebinding behaviour.
 */
public abstract class CodReturnDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView codCancelTv;

  @NonNull
  public final TextView codDayParcelsLabel;

  @NonNull
  public final TextView codDayTransferredTv;

  @NonNull
  public final EditText codInputWaybillEt;

  @NonNull
  public final ImageView codMenuSearch;

  @NonNull
  public final TextView codReturnDetailResultAmountTv;

  @NonNull
  public final RecyclerView codReturnDetailRv;

  @NonNull
  public final ConstraintLayout codReturnDetailSearchCl;

  @NonNull
  public final SwipeRefreshLayout codReturnDetailSr;

  @NonNull
  public final Toolbar codReturnDetailTl;

  @NonNull
  public final ConstraintLayout codReturnDetailTopCl;

  /**
   * A ConstraintLayout Group: setting its visibility changes that of every view it references, so
   * one call shows or hides that set together.
   */
  @NonNull
  public final Group codReturnNormalTopGroup;

  @NonNull
  public final TextView codReturnParcelsTv;

  @NonNull
  public final TextView codReturnTimeTv;

  @NonNull
  public final TextView codReturnTransferredLabel;

  @NonNull
  public final Group codSearchGroup;

  @NonNull
  public final LinearLayout codTimeLl;

  @NonNull
  public final TextView codTimeTv;

  @NonNull
  public final Group codTitleGroup;

  @NonNull
  public final TextView codTitleLabel;

  /**
   * The parameters after _localFieldCount follow the field order here, not the slot numbering of
   * any view lookup, so a subclass must pass each view in exactly this position.
   */
  protected CodReturnDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codCancelTv, TextView codDayParcelsLabel, TextView codDayTransferredTv,
      EditText codInputWaybillEt, ImageView codMenuSearch, TextView codReturnDetailResultAmountTv,
      RecyclerView codReturnDetailRv, ConstraintLayout codReturnDetailSearchCl,
      SwipeRefreshLayout codReturnDetailSr, Toolbar codReturnDetailTl,
      ConstraintLayout codReturnDetailTopCl, Group codReturnNormalTopGroup,
      TextView codReturnParcelsTv, TextView codReturnTimeTv, TextView codReturnTransferredLabel,
      Group codSearchGroup, LinearLayout codTimeLl, TextView codTimeTv, Group codTitleGroup,
      TextView codTitleLabel) {
    // Java requires the super call first; it records the root view and the observed-field count
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.codCancelTv = codCancelTv;
    this.codDayParcelsLabel = codDayParcelsLabel;
    this.codDayTransferredTv = codDayTransferredTv;
    this.codInputWaybillEt = codInputWaybillEt;
    this.codMenuSearch = codMenuSearch;
    this.codReturnDetailResultAmountTv = codReturnDetailResultAmountTv;
    this.codReturnDetailRv = codReturnDetailRv;
    this.codReturnDetailSearchCl = codReturnDetailSearchCl;
    this.codReturnDetailSr = codReturnDetailSr;
    this.codReturnDetailTl = codReturnDetailTl;
    this.codReturnDetailTopCl = codReturnDetailTopCl;
    this.codReturnNormalTopGroup = codReturnNormalTopGroup;
    this.codReturnParcelsTv = codReturnParcelsTv;
    this.codReturnTimeTv = codReturnTimeTv;
    this.codReturnTransferredLabel = codReturnTransferredLabel;
    this.codSearchGroup = codSearchGroup;
    this.codTimeLl = codTimeLl;
    this.codTimeTv = codTimeTv;
    this.codTitleGroup = codTitleGroup;
    this.codTitleLabel = codTitleLabel;
  }

  /**
   * Convenience form that fills in DataBindingUtil's default component; when attachToRoot is
   * false, root only supplies layout parameters and the tree is not added to it.
   */
  @NonNull
  public static CodReturnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodReturnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library inflate cod_return_details and return the binding
    // registered for it; the type argument only fixes the return type.
    return ViewDataBinding.<CodReturnDetailsBinding>inflateInternal(inflater, R.layout.cod_return_details, root, attachToRoot, component);
  }

  @NonNull
  public static CodReturnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodReturnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<CodReturnDetailsBinding>inflateInternal(inflater, R.layout.cod_return_details, null, false, component);
  }

  /**
   * For a view tree that already exists; delegates with the default component.
   */
  public static CodReturnDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodReturnDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of a cod_return_details layout, since the library
    // picks the binding class by the layout id passed here.
    return (CodReturnDetailsBinding)bind(component, view, R.layout.cod_return_details);
  }
}
