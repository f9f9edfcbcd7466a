/*
 * Gives typed access to a button, a close image and an edit field in the popu_remarks layout, with
 * static factories to inflate or bind it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. Those hand R.layout.popu_remarks to ViewDataBinding,
 * which inflates or wraps the view and returns the matching binding. The fields are final and set
 * only in the constructor, by the subclass that looked up the views.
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

public abstract class PopuRemarksBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button remarksBtn;

  @NonNull
  public final android.widget.ImageView remarksCloseIv;

  @NonNull
  public final android.widget.EditText remarksEt;

  /**
   * The three views arrive in a fixed order that the subclass's bindings casts must follow.
   */
  protected PopuRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button remarksBtn,
      android.widget.ImageView remarksCloseIv,
      android.widget.EditText remarksEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarksBtn = remarksBtn;
    this.remarksCloseIv = remarksCloseIv;
    this.remarksEt = remarksEt;
  }

  @NonNull
  public static PopuRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<PopuRemarksBinding>inflateInternal(inflater, R.layout.popu_remarks, root, attachToRoot, component);
  }

  @NonNull
  public static PopuRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the root view.
    return ViewDataBinding.<PopuRemarksBinding>inflateInternal(inflater, R.layout.popu_remarks, null, false, component);
  }

  public static PopuRemarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopuRemarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast narrows it to this type.
    return (PopuRemarksBinding)bind(component, view, R.layout.popu_remarks);
  }
}
