/*
 * Exposes typed references to the views of the express_detail_view layout, plus static factories
 * that create such a binding or attach one to an already inflated view. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which hand R.layout.express_detail_view to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The view fields are final and are assigned once by the protected
 * constructor, which a subclass calls with views it has already looked up.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.teddyuser.R;

@SuppressWarnings("unchecked")
public abstract class ExpressDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView childBillCodesRv;

  @NonNull
  public final LinearLayout expressDetailEmptyLl;

  @NonNull
  public final RecyclerView expressDetailRv;

  @NonNull
  public final View spaceChildBillCodesLabel;

  @NonNull
  public final TextView tvChildBillCodesLabel;

  protected ExpressDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView childBillCodesRv, LinearLayout expressDetailEmptyLl, RecyclerView expressDetailRv,
      View spaceChildBillCodesLabel, TextView tvChildBillCodesLabel) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ExpressDetailViewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.childBillCodesRv = childBillCodesRv;
    this.expressDetailEmptyLl = expressDetailEmptyLl;
    this.expressDetailRv = expressDetailRv;
    this.spaceChildBillCodesLabel = spaceChildBillCodesLabel;
    this.tvChildBillCodesLabel = tvChildBillCodesLabel;
  }

  @NonNull
  public static ExpressDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpressDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpressDetailViewBinding>inflateInternal(inflater, R.layout.express_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static ExpressDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater drops the root element's layout parameters and returns
    // the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpressDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExpressDetailViewBinding>inflateInternal(inflater, R.layout.express_detail_view, null, false, component);
  }

  public static ExpressDetailViewBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated express_detail_view tree, since that
    // layout id is what gets passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpressDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExpressDetailViewBinding)bind(component, view, R.layout.express_detail_view);
  }
}
