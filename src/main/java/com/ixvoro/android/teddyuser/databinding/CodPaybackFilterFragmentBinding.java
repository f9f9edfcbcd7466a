/*
 * Holds the three id-carrying views of cod_payback_filter_fragment: two buttons and one
 * LinearLayout. An instance is created either by inflate, which builds the views, or by bind,
 * which wraps a tree already inflated from this layout. The runtime then picks the subclass for
 * this layout id, finds the views, and passes them once to the protected constructor.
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

public abstract class CodPaybackFilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button filterConfirmBtn;

  @NonNull
  public final android.widget.Button filterResetBtn;

  @NonNull
  public final android.widget.LinearLayout filterTimeChoseLl;

  /**
   * Only subclasses call this. The two Button parameters share a type, so swapping
   * filterConfirmBtn and filterResetBtn would compile and then point each field at the other
   * button.
   */
  protected CodPaybackFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button filterConfirmBtn,
      android.widget.Button filterResetBtn,
      android.widget.LinearLayout filterTimeChoseLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterConfirmBtn = filterConfirmBtn;
    this.filterResetBtn = filterResetBtn;
    this.filterTimeChoseLl = filterTimeChoseLl;
  }

  @NonNull
  public static CodPaybackFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodPaybackFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added under root. With false, root only provides layout
    // parameters and may be null.
    return ViewDataBinding.<CodPaybackFilterFragmentBinding>inflateInternal(inflater, R.layout.cod_payback_filter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CodPaybackFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodPaybackFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attachment, so the result is a detached root view.
    return ViewDataBinding.<CodPaybackFilterFragmentBinding>inflateInternal(inflater, R.layout.cod_payback_filter_fragment, null, false, component);
  }

  public static CodPaybackFilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodPaybackFilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a cod_payback_filter_fragment tree. The layout id tells the runtime
    // which implementation to build before the cast.
    return (CodPaybackFilterFragmentBinding)bind(component, view, R.layout.cod_payback_filter_fragment);
  }
}
