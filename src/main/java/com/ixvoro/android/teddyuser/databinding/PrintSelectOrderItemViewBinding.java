/*
 * Gives typed fields for all eight id-marked views of the print_select_order_item_view layout: six
 * TextViews, a CardView and a CheckBox. Static factories either inflate that layout or bind an
 * already inflated view of it. Every path ends in ViewDataBinding, which builds the concrete
 * binding for R.layout.print_select_order_item_view and passes the views into the constructor
 * here. Overloads without a component argument fill in DataBindingUtil's default component. The
 * overloads that accept one are deprecated.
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

public abstract class PrintSelectOrderItemViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addresseeCountyTv;

  @NonNull
  public final android.widget.TextView addresseeNameTv;

  @NonNull
  public final android.widget.TextView orderNumberTv;

  @NonNull
  public final androidx.cardview.widget.CardView printSelectOrderItemCv;

  @NonNull
  public final android.widget.CheckBox selectOrderItemCb;

  @NonNull
  public final android.widget.TextView selectSenderTv;

  @NonNull
  public final android.widget.TextView senderCountyTv;

  @NonNull
  public final android.widget.TextView waybillNumberTv;

  /**
   * Parameters arrive in the same order as the fields are declared, and the subclass casts each
   * from its own array index. Reordering them here without matching the subclass would put the
   * wrong view, or the wrong type, into a field.
   */
  protected PrintSelectOrderItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addresseeCountyTv,
      android.widget.TextView addresseeNameTv,
      android.widget.TextView orderNumberTv,
      androidx.cardview.widget.CardView printSelectOrderItemCv,
      android.widget.CheckBox selectOrderItemCb,
      android.widget.TextView selectSenderTv,
      android.widget.TextView senderCountyTv,
      android.widget.TextView waybillNumberTv) {
    // The binding base class receives the root and the count of observed fields before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addresseeCountyTv = addresseeCountyTv;
    this.addresseeNameTv = addresseeNameTv;
    this.orderNumberTv = orderNumberTv;
    this.printSelectOrderItemCv = printSelectOrderItemCv;
    this.selectOrderItemCb = selectOrderItemCb;
    this.selectSenderTv = selectSenderTv;
    this.senderCountyTv = senderCountyTv;
    this.waybillNumberTv = waybillNumberTv;
  }

  @NonNull
  public static PrintSelectOrderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintSelectOrderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root shapes the layout parameters only, and the inflated view is
    // not added as its child.
    return ViewDataBinding.<PrintSelectOrderItemViewBinding>inflateInternal(inflater, R.layout.print_select_order_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintSelectOrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintSelectOrderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view comes back detached and must be attached by the
    // caller.
    return ViewDataBinding.<PrintSelectOrderItemViewBinding>inflateInternal(inflater, R.layout.print_select_order_item_view, null, false, component);
  }

  public static PrintSelectOrderItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintSelectOrderItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from R.layout.print_select_order_item_view.
    return (PrintSelectOrderItemViewBinding)bind(component, view, R.layout.print_select_order_item_view);
  }
}
