/*
 * Typed access to recpt_track_view: eight public final fields cover its id-bearing children, among
 * them an EditText, a RecyclerView and an AndroidX SwipeRefreshLayout, all set once by the
 * constructor. A concrete subclass supplies those views after mapping the inflated tree. Static
 * inflate and bind overloads forward to the base class with R.layout.recpt_track_view, using
 * DataBindingUtil's default component when none is passed.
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

public abstract class RecptTrackViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView enterCancelTv;

  @NonNull
  public final android.widget.EditText enterWaybillAndConsigneeEt;

  @NonNull
  public final android.widget.TextView enterWaybillAndConsigneeTv;

  @NonNull
  public final android.widget.TextView invoiceNumTv;

  /**
   * The list and the swipe-refresh container are distinct references, and holding one gives no
   * typed access to the other.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recptInfoRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout recptInfoSr;

  @NonNull
  public final android.widget.TextView recptNumTv;

  @NonNull
  public final android.widget.TextView recptTotalNumTv;

  /**
   * Five of the eight views are TextViews, so this parameter order must match the subclass's casts
   * of bindings[1] through bindings[8]; any reordering among same-typed ones compiles but
   * misroutes views.
   */
  protected RecptTrackViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView enterCancelTv,
      android.widget.EditText enterWaybillAndConsigneeEt,
      android.widget.TextView enterWaybillAndConsigneeTv,
      android.widget.TextView invoiceNumTv,
      androidx.recyclerview.widget.RecyclerView recptInfoRv,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout recptInfoSr,
      android.widget.TextView recptNumTv,
      android.widget.TextView recptTotalNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterCancelTv = enterCancelTv;
    this.enterWaybillAndConsigneeEt = enterWaybillAndConsigneeEt;
    this.enterWaybillAndConsigneeTv = enterWaybillAndConsigneeTv;
    this.invoiceNumTv = invoiceNumTv;
    this.recptInfoRv = recptInfoRv;
    this.recptInfoSr = recptInfoSr;
    this.recptNumTv = recptNumTv;
    this.recptTotalNumTv = recptTotalNumTv;
  }

  @NonNull
  public static RecptTrackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Short form of the four-argument overload, which is marked deprecated, with the default
    // component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecptTrackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecptTrackViewBinding>inflateInternal(inflater, R.layout.recpt_track_view, root, attachToRoot, component);
  }

  @NonNull
  public static RecptTrackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecptTrackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root is returned unattached and lacks parent layout params.
    return ViewDataBinding.<RecptTrackViewBinding>inflateInternal(inflater, R.layout.recpt_track_view, null, false, component);
  }

  public static RecptTrackViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecptTrackViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating a new one; the cast narrows the
    // base result.
    return (RecptTrackViewBinding)bind(component, view, R.layout.recpt_track_view);
  }
}
