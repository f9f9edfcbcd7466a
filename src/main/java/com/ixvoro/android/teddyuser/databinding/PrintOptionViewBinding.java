/*
 * Provides typed access to the print_option_view layout: two TextViews, a Button and a
 * RecyclerView. It also provides factories that inflate the layout or attach to an existing view
 * of it. Each factory hands off to ViewDataBinding, which constructs the concrete binding for
 * R.layout.print_option_view and fills these fields. Callers that omit the component get
 * DataBindingUtil's default component. The overloads that take a component are deprecated.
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

public abstract class PrintOptionViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chosePrinter;

  @NonNull
  public final android.widget.TextView printerNumTv;

  @NonNull
  public final android.widget.Button printerSelectBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tempPrintRv;

  /**
   * Assigns the four final views once. The subclass must find all of them before calling this,
   * since none may be null.
   */
  protected PrintOptionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView chosePrinter,
      android.widget.TextView printerNumTv,
      android.widget.Button printerSelectBtn,
      androidx.recyclerview.widget.RecyclerView tempPrintRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chosePrinter = chosePrinter;
    this.printerNumTv = printerNumTv;
    this.printerSelectBtn = printerSelectBtn;
    this.tempPrintRv = tempPrintRv;
  }

  @NonNull
  public static PrintOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Because attachToRoot is false here, the view is inflated with root's layout parameters but
    // is not added to root.
    return ViewDataBinding.<PrintOptionViewBinding>inflateInternal(inflater, R.layout.print_option_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned view itself.
    return ViewDataBinding.<PrintOptionViewBinding>inflateInternal(inflater, R.layout.print_option_view, null, false, component);
  }

  public static PrintOptionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintOptionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must come from R.layout.print_option_view.
    return (PrintOptionViewBinding)bind(component, view, R.layout.print_option_view);
  }
}
