/*
 * Exposes an ImageView, a TextView and a CheckBox from the print_template_item_view layout as
 * typed final fields. It also supplies factories that inflate the layout or attach to a view
 * already built from it. Each call ends in ViewDataBinding, which creates the concrete binding for
 * R.layout.print_template_item_view. Overloads without a component use DataBindingUtil's default
 * component. Those taking one are deprecated.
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

public abstract class PrintTemplateItemViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView printTemplateIv;

  @NonNull
  public final android.widget.TextView printTemplateTv;

  @NonNull
  public final android.widget.CheckBox tempPrintCb;

  /**
   * Stores each view once. The subclass locates them first, and none may be null.
   */
  protected PrintTemplateItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView printTemplateIv,
      android.widget.TextView printTemplateTv,
      android.widget.CheckBox tempPrintCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printTemplateIv = printTemplateIv;
    this.printTemplateTv = printTemplateTv;
    this.tempPrintCb = tempPrintCb;
  }

  @NonNull
  public static PrintTemplateItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintTemplateItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<PrintTemplateItemViewBinding>inflateInternal(inflater, R.layout.print_template_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintTemplateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintTemplateItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent container, so the caller receives a detached view.
    return ViewDataBinding.<PrintTemplateItemViewBinding>inflateInternal(inflater, R.layout.print_template_item_view, null, false, component);
  }

  public static PrintTemplateItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintTemplateItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from
    // R.layout.print_template_item_view.
    return (PrintTemplateItemViewBinding)bind(component, view, R.layout.print_template_item_view);
  }
}
