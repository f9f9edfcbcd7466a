/*
 * Abstract binding for R.layout.item_complaint_type that exposes two views, imageCheck and text,
 * as public final fields set once by the protected constructor. The static inflate overloads
 * create a view tree and binding through ViewDataBinding.inflateInternal. The bind overloads
 * attach a binding to a view already inflated from the layout through ViewDataBinding.bind.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemComplaintTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageCheck;

  @NonNull
  public final android.widget.TextView text;

  /**
   * imageCheck comes before text here, so a subclass must pass the ImageView first to match this
   * order.
   */
  protected ItemComplaintTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageCheck,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCheck = imageCheck;
    this.text = text;
  }

  @NonNull
  public static ItemComplaintTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplaintTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComplaintTypeBinding>inflateInternal(inflater, R.layout.item_complaint_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComplaintTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplaintTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root stands alone, and the caller is
    // responsible for adding it to a container.
    return ViewDataBinding.<ItemComplaintTypeBinding>inflateInternal(inflater, R.layout.item_complaint_type, null, false, component);
  }

  public static ItemComplaintTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComplaintTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemComplaintTypeBinding)bind(component, view, R.layout.item_complaint_type);
  }
}
