/*
 * Abstract binding for the advert_image layout, holding an ImageView and a countdown TextView as
 * final fields. Its inflate and bind overloads all end in inflateInternal or bind with
 * R.layout.advert_image. The shorter ones supply DataBindingUtil's default component first, and
 * the returned object is cast to this type.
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

public abstract class AdvertImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.TextView tvCountDown;

  /**
   * Stores the two views that the implementation casts out of its bindings array.
   */
  protected AdvertImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImg,
      android.widget.TextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvCountDown = tvCountDown;
  }

  @NonNull
  public static AdvertImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; root, when given, also supplies
    // its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding instance is built.
    return ViewDataBinding.<AdvertImageBinding>inflateInternal(inflater, R.layout.advert_image, root, attachToRoot, component);
  }

  @NonNull
  public static AdvertImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.<AdvertImageBinding>inflateInternal(inflater, R.layout.advert_image, null, false, component);
  }

  public static AdvertImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an inflated advert_image root for the cast to hold.
    return (AdvertImageBinding)bind(component, view, R.layout.advert_image);
  }
}
