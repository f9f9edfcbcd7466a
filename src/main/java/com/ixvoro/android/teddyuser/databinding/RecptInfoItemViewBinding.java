/*
 * Typed access to recpt_info_item_view: five public final fields, one a plain View and four
 * TextViews, are filled once by the constructor. A concrete subclass supplies those views after
 * pulling them from the mapped tree. Static inflate and bind overloads forward to the base class
 * with R.layout.recpt_info_item_view, and those without a component use DataBindingUtil's default.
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

public abstract class RecptInfoItemViewBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final android.view.View recptInfoItem;

  @NonNull
  public final android.widget.TextView recptNumberAddTv;

  @NonNull
  public final android.widget.TextView recptNumberNameTv;

  @NonNull
  public final android.widget.TextView recptNumberTv;

  @NonNull
  public final android.widget.TextView recptNumberTy;

  /**
   * The four TextView parameters share a type, so their order must match the subclass's slots 2 to
   * 5 exactly; a swap compiles but shows text in the wrong view.
   */
  protected RecptInfoItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View recptInfoItem,
      android.widget.TextView recptNumberAddTv,
      android.widget.TextView recptNumberNameTv,
      android.widget.TextView recptNumberTv,
      android.widget.TextView recptNumberTy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recptInfoItem = recptInfoItem;
    this.recptNumberAddTv = recptNumberAddTv;
    this.recptNumberNameTv = recptNumberNameTv;
    this.recptNumberTv = recptNumberTv;
    this.recptNumberTy = recptNumberTy;
  }

  @NonNull
  public static RecptInfoItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecptInfoItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecptInfoItemViewBinding>inflateInternal(inflater, R.layout.recpt_info_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static RecptInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecptInfoItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root comes back detached and without parent layout params.
    return ViewDataBinding.<RecptInfoItemViewBinding>inflateInternal(inflater, R.layout.recpt_info_item_view, null, false, component);
  }

  public static RecptInfoItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecptInfoItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout instead of creating one; the cast narrows
    // the base result.
    return (RecptInfoItemViewBinding)bind(component, view, R.layout.recpt_info_item_view);
  }
}
