/*
 * Declares the typed handle for the capture layout and exposes its six views: a ScanPreview, a
 * CaptureLineView, two image views, a Toolbar and a plain View. The subclass constructor supplies
 * the views, and this constructor stores them in final fields. The inflate overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated ones, which
 * inflate R.layout.capture through inflateInternal. bind wraps a view that is already inflated.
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

public abstract class CaptureBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvoro.android.bscan.core.scan.ScanPreview cameraView;

  @NonNull
  public final com.ixvoro.android.teddyuser.view.widget.CaptureLineView captureLine;

  @NonNull
  public final android.widget.ImageView ivLight;

  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final android.view.View vBottom;

  protected CaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvoro.android.bscan.core.scan.ScanPreview cameraView,
      com.ixvoro.android.teddyuser.view.widget.CaptureLineView captureLine,
      android.widget.ImageView ivLight,
      android.widget.ImageView ivPhoto,
      androidx.appcompat.widget.Toolbar toolbar,
      android.view.View vBottom) {
    // Passes the local field count to the parent before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.captureLine = captureLine;
    this.ivLight = ivLight;
    this.ivPhoto = ivPhoto;
    this.toolbar = toolbar;
    this.vBottom = vBottom;
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaptureBinding>inflateInternal(inflater, R.layout.capture, root, attachToRoot, component);
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated without a parent and is not attached.
    return ViewDataBinding.<CaptureBinding>inflateInternal(inflater, R.layout.capture, null, false, component);
  }

  public static CaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which implementation to build for the view.
    return (CaptureBinding)bind(component, view, R.layout.capture);
  }
}
