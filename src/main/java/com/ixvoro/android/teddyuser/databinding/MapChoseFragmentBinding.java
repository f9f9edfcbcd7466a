/*
 * Holds typed references to six views of the map_chose_fragment layout: two RecyclerViews, a
 * loading FrameLayout, two TextViews and an EditText. The inflate overloads that take no component
 * supply DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those
 * inflate R.layout.map_chose_fragment through ViewDataBinding.inflateInternal, and bind wraps a
 * view that is already inflated. The constructor only assigns the six views a subclass passes in,
 * in declaration order.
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

public abstract class MapChoseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView coderRv;

  @NonNull
  public final android.widget.FrameLayout loadingFl;

  /**
   * Bound from the layout id manager_address_cancel_tv; the field name is the camel-case form of
   * that id.
   */
  @NonNull
  public final android.widget.TextView managerAddressCancelTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mapCityRv;

  @NonNull
  public final android.widget.TextView mapInfoTv;

  @NonNull
  public final android.widget.EditText queryEt;

  /**
   * Parameter order must match the slots the subclass reads: coderRv, loadingFl,
   * managerAddressCancelTv, mapCityRv, mapInfoTv, queryEt.
   */
  protected MapChoseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView coderRv,
      android.widget.FrameLayout loadingFl,
      android.widget.TextView managerAddressCancelTv,
      androidx.recyclerview.widget.RecyclerView mapCityRv,
      android.widget.TextView mapInfoTv,
      android.widget.EditText queryEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coderRv = coderRv;
    this.loadingFl = loadingFl;
    this.managerAddressCancelTv = managerAddressCancelTv;
    this.mapCityRv = mapCityRv;
    this.mapInfoTv = mapInfoTv;
    this.queryEt = queryEt;
  }

  @NonNull
  public static MapChoseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root gives the view its parent's layout params; attachToRoot true also adds it to
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapChoseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapChoseFragmentBinding>inflateInternal(inflater, R.layout.map_chose_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MapChoseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapChoseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller decides where the returned root goes.
    return ViewDataBinding.<MapChoseFragmentBinding>inflateInternal(inflater, R.layout.map_chose_fragment, null, false, component);
  }

  public static MapChoseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapChoseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to map_chose_fragment; a binding of another class throws
    // ClassCastException.
    return (MapChoseFragmentBinding)bind(component, view, R.layout.map_chose_fragment);
  }
}
