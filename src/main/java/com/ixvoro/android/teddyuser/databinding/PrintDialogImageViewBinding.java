/*
 * Holds typed references to three views of the print_dialog_image_view layout: an ImageView, a
 * plain View and a TextView. Its static factories inflate that layout or bind a view already built
 * from it, routing every call through ViewDataBinding, which creates the concrete binding for
 * R.layout.print_dialog_image_view. The overloads without a component argument use
 * DataBindingUtil's default component. The overloads with one are marked deprecated.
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

public abstract class PrintDialogImageViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView dialogIv;

  @NonNull
  public final android.view.View dialogParentView;

  @NonNull
  public final android.widget.TextView dialogTv;

  /**
   * Each field is final and non-null and is assigned only here, from views the subclass has
   * already looked up.
   */
  protected PrintDialogImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView dialogIv,
      android.view.View dialogParentView,
      android.widget.TextView dialogTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogIv = dialogIv;
    this.dialogParentView = dialogParentView;
    this.dialogTv = dialogTv;
  }

  @NonNull
  public static PrintDialogImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters, and the inflated view
    // stays outside it.
    return ViewDataBinding.<PrintDialogImageViewBinding>inflateInternal(inflater, R.layout.print_dialog_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is returned unattached.
    return ViewDataBinding.<PrintDialogImageViewBinding>inflateInternal(inflater, R.layout.print_dialog_image_view, null, false, component);
  }

  public static PrintDialogImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view whose tree came from R.layout.print_dialog_image_view, since the
    // result is cast to this type.
    return (PrintDialogImageViewBinding)bind(component, view, R.layout.print_dialog_image_view);
  }
}
