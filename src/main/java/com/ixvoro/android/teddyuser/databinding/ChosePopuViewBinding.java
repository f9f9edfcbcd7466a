/*
 * Exposes the four views with ids in the chose_popu_view layout: a button, a LinearLayout
 * container, a close ImageView and a title TextView. Static inflate overloads create the layout
 * with or without a parent, and bind overloads wrap an existing tree built from it. The concrete
 * subclass assigns every field once in its constructor; callers then use the fields directly for
 * text and click handling.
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

public abstract class ChosePopuViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button chosePopuBtn;

  /**
   * A child container at its own id, separate from the root view that the subclass keeps
   * privately.
   */
  @NonNull
  public final android.widget.LinearLayout chosePopuLl;

  @NonNull
  public final android.widget.ImageView lienceTypeCloseIv;

  @NonNull
  public final android.widget.TextView popuChoseTitle;

  /**
   * Views arrive in bindings-slot order 1 to 4 and each is assigned once to its final field.
   */
  protected ChosePopuViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button chosePopuBtn,
      android.widget.LinearLayout chosePopuLl,
      android.widget.ImageView lienceTypeCloseIv,
      android.widget.TextView popuChoseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chosePopuBtn = chosePopuBtn;
    this.chosePopuLl = chosePopuLl;
    this.lienceTypeCloseIv = lienceTypeCloseIv;
    this.popuChoseTitle = popuChoseTitle;
  }

  @NonNull
  public static ChosePopuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChosePopuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent decides the layout params; the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ChosePopuViewBinding>inflateInternal(inflater, R.layout.chose_popu_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChosePopuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChosePopuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent, leaving the caller to add the returned root view.
    return ViewDataBinding.<ChosePopuViewBinding>inflateInternal(inflater, R.layout.chose_popu_view, null, false, component);
  }

  /**
   * Default-component variant of the deprecated bind below it.
   */
  public static ChosePopuViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChosePopuViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so a layout id mapped to another binding class throws
    // ClassCastException.
    return (ChosePopuViewBinding)bind(component, view, R.layout.chose_popu_view);
  }
}
