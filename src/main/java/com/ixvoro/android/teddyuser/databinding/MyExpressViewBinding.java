/*
 * Holds typed references to five views of the my_express_view layout: a print Button, a
 * FrameLayout, a FlexboxLayout from the Google flexbox library, a Material TabLayout and a
 * ViewPager. The overloads that take no component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the component-taking overloads. Those inflate R.layout.my_express_view through
 * ViewDataBinding.inflateInternal or wrap an existing view. The constructor stores the five views
 * a subclass passes in.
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

public abstract class MyExpressViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button batchPrintBtn;

  @NonNull
  public final android.widget.FrameLayout batchPrinterFl;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout myExpressFbl;

  @NonNull
  public final com.google.android.material.tabs.TabLayout myExpressTl;

  @NonNull
  public final androidx.viewpager.widget.ViewPager myExpressVp;

  /**
   * The parameter order, batchPrintBtn, batchPrinterFl, myExpressFbl, myExpressTl, myExpressVp,
   * must match slots 1 to 5 read by the subclass.
   */
  protected MyExpressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button batchPrintBtn,
      android.widget.FrameLayout batchPrinterFl,
      com.google.android.flexbox.FlexboxLayout myExpressFbl,
      com.google.android.material.tabs.TabLayout myExpressTl,
      androidx.viewpager.widget.ViewPager myExpressVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchPrintBtn = batchPrintBtn;
    this.batchPrinterFl = batchPrinterFl;
    this.myExpressFbl = myExpressFbl;
    this.myExpressTl = myExpressTl;
    this.myExpressVp = myExpressVp;
  }

  @NonNull
  public static MyExpressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root provides parent layout params; attachToRoot true also adds the inflated view
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyExpressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyExpressViewBinding>inflateInternal(inflater, R.layout.my_express_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyExpressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyExpressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is not in any container yet.
    return ViewDataBinding.<MyExpressViewBinding>inflateInternal(inflater, R.layout.my_express_view, null, false, component);
  }

  public static MyExpressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyExpressViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is from my_express_view; a binding for any other layout class
    // throws ClassCastException.
    return (MyExpressViewBinding)bind(component, view, R.layout.my_express_view);
  }
}
