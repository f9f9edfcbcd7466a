/*
 * Holds typed references to the five views with ids in the map alert layout: an ImageView, an
 * alert TextView, confirm and cancel TextViews, and a Group. inflate builds R.layout.map_alert and
 * bind wraps an existing root of it. The component-free overloads forward DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding to create the concrete
 * subclass.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class MapAlertBinding extends ViewDataBinding {
  
  /**
   * Visibility set on this ConstraintLayout Group applies to every view it references, so those
   * views show or hide together.
   */
  public final Group alertGroup;

  public final TextView alertTv;

  public final TextView cancelTv;

  public final ImageView mapCenterIv;

  public final TextView sureTv;

  /**
   * Three TextView parameters sit side by side, so a swap in the subclass call would compile and
   * mix up the alert, cancel and sure texts.
   */
  protected MapAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group alertGroup, TextView alertTv, TextView cancelTv, ImageView mapCenterIv, TextView sureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertGroup = alertGroup;
    this.alertTv = alertTv;
    this.cancelTv = cancelTv;
    this.mapCenterIv = mapCenterIv;
    this.sureTv = sureTv;
  }

  /**
   * Inflates with no parent and returns the root unattached.
   */
  public static MapAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapAlertBinding inflate(LayoutInflater inflater,
      java.lang.Object component) {
    return (MapAlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.map_alert, null, false, component);
  }

  public static MapAlertBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapAlertBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, java.lang.Object component) {
    return (MapAlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.map_alert, parent, attachToParent, component);
  }

  public static MapAlertBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapAlertBinding bind(View view, java.lang.Object component) {
    // Expects the root view of a tree inflated from R.layout.map_alert.
    return (MapAlertBinding)bind(component, view, R.layout.map_alert);
  }
}
