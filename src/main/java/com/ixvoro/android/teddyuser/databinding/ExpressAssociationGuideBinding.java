/*
 * Gives typed access to the express_association_guide layout, whose single exposed view is the
 * button btGoActivate. The constructor stores that button after the super constructor records the
 * component and root. Each inflate overload either looks up the default component and forwards, or
 * passes R.layout.express_association_guide to ViewDataBinding.inflateInternal. The bind overloads
 * attach a binding to an already inflated tree.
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

public abstract class ExpressAssociationGuideBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1] by the subclass, so the view with id btGoActivate in the layout must
   * be a Button.
   */
  @NonNull
  public final android.widget.Button btGoActivate;

  protected ExpressAssociationGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btGoActivate) {
    // _localFieldCount is 0 from the subclass because no observable fields are used.
    super(_bindingComponent, _root, _localFieldCount);
    this.btGoActivate = btGoActivate;
  }

  @NonNull
  public static ExpressAssociationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null; the forwarded call still inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressAssociationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpressAssociationGuideBinding>inflateInternal(inflater, R.layout.express_association_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ExpressAssociationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressAssociationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached; the caller places binding.getRoot() itself.
    return ViewDataBinding.<ExpressAssociationGuideBinding>inflateInternal(inflater, R.layout.express_association_guide, null, false, component);
  }

  public static ExpressAssociationGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpressAssociationGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an express_association_guide tree; the result is cast to
    // ExpressAssociationGuideBinding.
    return (ExpressAssociationGuideBinding)bind(component, view, R.layout.express_association_guide);
  }
}
