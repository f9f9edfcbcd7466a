/*
 * Exposes the views of the print_contain layout (a TabLayout, a ViewPager, a Button and a
 * CheckBox) as typed final fields, and offers static factories that either inflate that layout or
 * wrap a view that is already inflated. Every factory ends in ViewDataBinding, which picks the
 * concrete binding for R.layout.print_contain and fills these fields from the view tree. The
 * overloads that are not deprecated supply DataBindingUtil's default component, so a caller needs
 * only an inflater or a view.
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

public abstract class PrintContainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout myPrintTl;

  @NonNull
  public final androidx.viewpager.widget.ViewPager myPrintVp;

  @NonNull
  public final android.widget.Button selectOrderBtn;

  @NonNull
  public final android.widget.CheckBox selectOrderCb;

  /**
   * The concrete subclass finds the views and passes them in. The fields are final and marked
   * non-null, so each view must be supplied at construction.
   */
  protected PrintContainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout myPrintTl,
      androidx.viewpager.widget.ViewPager myPrintVp,
      android.widget.Button selectOrderBtn,
      android.widget.CheckBox selectOrderCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myPrintTl = myPrintTl;
    this.myPrintVp = myPrintVp;
    this.selectOrderBtn = selectOrderBtn;
    this.selectOrderCb = selectOrderCb;
  }

  @NonNull
  public static PrintContainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintContainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the new view is
    // returned without being added to it.
    return ViewDataBinding.<PrintContainBinding>inflateInternal(inflater, R.layout.print_contain, root, attachToRoot, component);
  }

  @NonNull
  public static PrintContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintContainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent container, so the returned root view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<PrintContainBinding>inflateInternal(inflater, R.layout.print_contain, null, false, component);
  }

  public static PrintContainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintContainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.print_contain.
    return (PrintContainBinding)bind(component, view, R.layout.print_contain);
  }
}
