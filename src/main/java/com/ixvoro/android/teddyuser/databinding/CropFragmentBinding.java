/*
 * Wraps the crop_fragment layout and exposes its CropImageView from the
 * com.theartofdev.edmodo.cropper library as a typed field. The inflate overloads create the tree
 * from R.layout.crop_fragment, and bind wraps a tree that already exists. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overload that calls ViewDataBinding.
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
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class CropFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropIv;

  /**
   * Stores the view it is given; a subclass must find the CropImageView and pass it in.
   */
  protected CropFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropIv = cropIv;
  }

  /**
   * attachToParent true adds the new root to parent; false uses parent only for layout parameters.
   */
  @NonNull
  public static CropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CropFragmentBinding>inflateInternal(inflater, R.layout.crop_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static CropFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached until the caller adds it somewhere.
    return ViewDataBinding.<CropFragmentBinding>inflateInternal(inflater, R.layout.crop_fragment, null, false, component);
  }

  @NonNull
  public static CropFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a crop_fragment tree, and the result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static CropFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CropFragmentBinding)bind(component, view, R.layout.crop_fragment);
  }
}
