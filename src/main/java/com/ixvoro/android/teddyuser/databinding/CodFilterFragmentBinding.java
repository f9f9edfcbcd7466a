/*
 * Gives typed access to the five id-carrying views of the cod_filter_fragment layout: three
 * LinearLayout sections and two buttons. Callers get an instance from inflate, which builds a new
 * view tree, or from bind, which wraps a tree already built from this layout. Both routes go
 * through the data binding runtime, which chooses the concrete subclass by layout id and passes
 * the located views to the protected constructor.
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

public abstract class CodFilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout filterCodStatusLl;

  @NonNull
  public final android.widget.Button filterConfirmBtn;

  @NonNull
  public final android.widget.LinearLayout filterDeliveryStatusLl;

  @NonNull
  public final android.widget.Button filterResetBtn;

  @NonNull
  public final android.widget.LinearLayout filterTimeChoseLl;

  /**
   * Only subclasses call this, once each view has been found. The view arguments are matched by
   * position, and all three LinearLayout parameters share one type, so swapping two of them would
   * compile and then point a field at the wrong section.
   */
  protected CodFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout filterCodStatusLl,
      android.widget.Button filterConfirmBtn,
      android.widget.LinearLayout filterDeliveryStatusLl,
      android.widget.Button filterResetBtn,
      android.widget.LinearLayout filterTimeChoseLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterCodStatusLl = filterCodStatusLl;
    this.filterConfirmBtn = filterConfirmBtn;
    this.filterDeliveryStatusLl = filterDeliveryStatusLl;
    this.filterResetBtn = filterResetBtn;
    this.filterTimeChoseLl = filterTimeChoseLl;
  }

  @NonNull
  public static CodFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default component, so the deprecated four-argument overload does the
    // real work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<CodFilterFragmentBinding>inflateInternal(inflater, R.layout.cod_filter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CodFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attachment, so the returned root view is detached and has no
    // parent layout parameters until a caller adds it somewhere.
    return ViewDataBinding.<CodFilterFragmentBinding>inflateInternal(inflater, R.layout.cod_filter_fragment, null, false, component);
  }

  public static CodFilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodFilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a cod_filter_fragment tree. The layout id lets the
    // runtime build the matching implementation, and the cast narrows the result to this type.
    return (CodFilterFragmentBinding)bind(component, view, R.layout.cod_filter_fragment);
  }
}
