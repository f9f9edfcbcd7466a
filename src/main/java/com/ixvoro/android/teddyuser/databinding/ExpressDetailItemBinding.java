/*
 * Gives typed access to the express_detail_item layout, whose five child views are held as public
 * final fields. These are two plain View dividers, two TextViews and an ImageView. The constructor
 * takes them in the order in which the subclass casts bindings[1] to bindings[5]. Each inflate
 * overload either looks up the default component and forwards, or hands the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree already inflated from this
 * layout, which suits reusing an item view.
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

public abstract class ExpressDetailItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so any widget class for this id passes the subclass's cast.
   */
  @NonNull
  public final android.view.View expressDetailItemFirstDivider;

  @NonNull
  public final android.widget.TextView expressDetailItemInfoTv;

  @NonNull
  public final android.view.View expressDetailItemOtherDivider;

  @NonNull
  public final android.widget.ImageView expressDetailItemStateView;

  @NonNull
  public final android.widget.TextView expressDetailTimeTv;

  /**
   * Both dividers share the type View and both text fields the type TextView. Reordering within
   * either pair here or in the subclass would compile but swap the views behind the fields.
   */
  protected ExpressDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View expressDetailItemFirstDivider,
      android.widget.TextView expressDetailItemInfoTv,
      android.view.View expressDetailItemOtherDivider,
      android.widget.ImageView expressDetailItemStateView,
      android.widget.TextView expressDetailTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expressDetailItemFirstDivider = expressDetailItemFirstDivider;
    this.expressDetailItemInfoTv = expressDetailItemInfoTv;
    this.expressDetailItemOtherDivider = expressDetailItemOtherDivider;
    this.expressDetailItemStateView = expressDetailItemStateView;
    this.expressDetailTimeTv = expressDetailTimeTv;
  }

  @NonNull
  public static ExpressDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters, as a list item usually needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpressDetailItemBinding>inflateInternal(inflater, R.layout.express_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExpressDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from one.
    return ViewDataBinding.<ExpressDetailItemBinding>inflateInternal(inflater, R.layout.express_detail_item, null, false, component);
  }

  public static ExpressDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpressDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an express_detail_item tree; the result is cast to this type.
    return (ExpressDetailItemBinding)bind(component, view, R.layout.express_detail_item);
  }
}
