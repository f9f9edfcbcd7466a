/*
 * Holds the single close image of the popu_package_service_info layout and provides factories to
 * inflate or bind that layout. The overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass R.layout.popu_package_service_info
 * to ViewDataBinding, which creates the matching binding. The view reference is assigned once, in
 * the constructor, from a subclass that has found it in the inflated tree.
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

public abstract class PopuPackageServiceInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView goodsInfoCloseIv;

  /**
   * The only view argument is the close image. The local field count is passed to the base class
   * unchanged.
   */
  protected PopuPackageServiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView goodsInfoCloseIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsInfoCloseIv = goodsInfoCloseIv;
  }

  @NonNull
  public static PopuPackageServiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuPackageServiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view joins root. Otherwise root only shapes the layout
    // parameters.
    return ViewDataBinding.<PopuPackageServiceInfoBinding>inflateInternal(inflater, R.layout.popu_package_service_info, root, attachToRoot, component);
  }

  @NonNull
  public static PopuPackageServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuPackageServiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root must be added by the
    // caller.
    return ViewDataBinding.<PopuPackageServiceInfoBinding>inflateInternal(inflater, R.layout.popu_package_service_info, null, false, component);
  }

  public static PopuPackageServiceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopuPackageServiceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build. The result is cast to this type.
    return (PopuPackageServiceInfoBinding)bind(component, view, R.layout.popu_package_service_info);
  }
}
