/*
 * Binds the head_img_fragment layout to seven typed views: two Buttons, two ImageViews, two
 * TextViews and one plain View, chosePicGroup. All inflate and bind factories route to
 * ViewDataBinding.inflateInternal or the base bind with R.layout.head_img_fragment, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given. The fields are final and set
 * once by the constructor.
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

public abstract class HeadImgFragmentBinding extends ViewDataBinding {
  /**
   * Held only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final android.view.View chosePicGroup;

  @NonNull
  public final android.widget.Button headChosePhotoBtn;

  @NonNull
  public final android.widget.ImageView headIv;

  @NonNull
  public final android.widget.Button headTakePhotoBtn;

  @NonNull
  public final android.widget.TextView noHeadInfoTv;

  @NonNull
  public final android.widget.ImageView rightIv;

  @NonNull
  public final android.widget.TextView successSetTv;

  /**
   * Parameter order must match slots 1 to 7 cast by the subclass. The two Buttons, two ImageViews
   * and two TextViews could be swapped without a compile error.
   */
  protected HeadImgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View chosePicGroup,
      android.widget.Button headChosePhotoBtn,
      android.widget.ImageView headIv,
      android.widget.Button headTakePhotoBtn,
      android.widget.TextView noHeadInfoTv,
      android.widget.ImageView rightIv,
      android.widget.TextView successSetTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chosePicGroup = chosePicGroup;
    this.headChosePhotoBtn = headChosePhotoBtn;
    this.headIv = headIv;
    this.headTakePhotoBtn = headTakePhotoBtn;
    this.noHeadInfoTv = noHeadInfoTv;
    this.rightIv = rightIv;
    this.successSetTv = successSetTv;
  }

  @NonNull
  public static HeadImgFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component variant; with attachToRoot false, root, if given, only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadImgFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadImgFragmentBinding>inflateInternal(inflater, R.layout.head_img_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HeadImgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadImgFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<HeadImgFragmentBinding>inflateInternal(inflater, R.layout.head_img_fragment, null, false, component);
  }

  public static HeadImgFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadImgFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from head_img_fragment; the cast depends on the base bind returning
    // that layout's binding.
    return (HeadImgFragmentBinding)bind(component, view, R.layout.head_img_fragment);
  }
}
