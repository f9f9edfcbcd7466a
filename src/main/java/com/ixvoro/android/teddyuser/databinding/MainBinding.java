/*
 * Holds typed references to the two FrameLayouts with ids in the main layout, contentView and
 * tabView. It offers inflate and bind entry points for R.layout.main. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads, and those
 * call ViewDataBinding to create the concrete subclass.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class MainBinding extends ViewDataBinding {
  
  public final FrameLayout contentView;

  public final FrameLayout tabView;

  /**
   * Both arguments are FrameLayout, so swapping them in the subclass call would compile and
   * silently exchange the two fields.
   */
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView, FrameLayout tabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.tabView = tabView;
  }

  /**
   * Inflates with no parent and returns the root unattached.
   */
  public static MainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBinding inflate(LayoutInflater inflater,
      java.lang.Object component) {
    // The cast relies on inflateInternal returning the binding created for R.layout.main.
    return (MainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main, null, false, component);
  }

  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, java.lang.Object component) {
    return (MainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main, parent, attachToParent, component);
  }

  /**
   * Expects the root of a tree inflated from R.layout.main.
   */
  public static MainBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBinding bind(View view, java.lang.Object component) {
    return (MainBinding)bind(component, view, R.layout.main);
  }
}
