/*
 * Exposes the four id-carrying views of cod_month_choose_view: two WheelView instances from the
 * app's widget package and two TextViews named reset and sure. Instances come either from inflate,
 * which creates the tree, or from bind, which wraps an existing one. In both cases the data
 * binding runtime builds the implementation tied to this layout id and fills the final fields once
 * through the constructor.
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

public abstract class CodMonthChooseViewBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView monthWv;

  @NonNull
  public final android.widget.TextView reset;

  @NonNull
  public final android.widget.TextView sure;

  @NonNull
  public final com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView yearWv;

  /**
   * Only subclasses call this. Arguments are matched by position: the two WheelView parameters and
   * the two TextView parameters each share a type, so a swap inside either pair would compile and
   * then leave monthWv holding the year wheel, or reset holding the sure view.
   */
  protected CodMonthChooseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView monthWv,
      android.widget.TextView reset,
      android.widget.TextView sure,
      com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView yearWv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthWv = monthWv;
    this.reset = reset;
    this.sure = sure;
    this.yearWv = yearWv;
  }

  @NonNull
  public static CodMonthChooseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodMonthChooseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree becomes a child of root. Otherwise root only lends
    // layout parameters and may be null.
    return ViewDataBinding.<CodMonthChooseViewBinding>inflateInternal(inflater, R.layout.cod_month_choose_view, root, attachToRoot, component);
  }

  @NonNull
  public static CodMonthChooseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodMonthChooseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached until a caller adds it
    // somewhere.
    return ViewDataBinding.<CodMonthChooseViewBinding>inflateInternal(inflater, R.layout.cod_month_choose_view, null, false, component);
  }

  public static CodMonthChooseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodMonthChooseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a cod_month_choose_view tree. The runtime uses the layout id
    // to build the matching implementation before the cast.
    return (CodMonthChooseViewBinding)bind(component, view, R.layout.cod_month_choose_view);
  }
}
