/*
 * Gives typed access to the two widgets of the normal_dialog layout: a cancel image view and a
 * FrameLayout container. The inflate overloads create the tree and binding together, while bind
 * wraps a tree already inflated from that layout. Overloads without a component forward
 * DataBindingUtil's default. Both widget fields are final and are set once in the protected
 * constructor.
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

public abstract class NormalDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView dialogCancelIv;

  /**
   * A FrameLayout, so other views can be added into it at run time.
   */
  @NonNull
  public final android.widget.FrameLayout dialogContentFl;

  /**
   * The image view comes first and the container second; a subclass must keep that order.
   */
  protected NormalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView dialogCancelIv,
      android.widget.FrameLayout dialogContentFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancelIv = dialogCancelIv;
    this.dialogContentFl = dialogContentFl;
  }

  @NonNull
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.normal_dialog, resolving params against root, and attaches only when
    // attachToRoot is true.
    return ViewDataBinding.<NormalDialogBinding>inflateInternal(inflater, R.layout.normal_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent; the root view comes back detached.
    return ViewDataBinding.<NormalDialogBinding>inflateInternal(inflater, R.layout.normal_dialog, null, false, component);
  }

  public static NormalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from normal_dialog and casts the library result to this type.
    return (NormalDialogBinding)bind(component, view, R.layout.normal_dialog);
  }
}
