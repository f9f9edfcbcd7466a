/*
 * Gives typed access to the two views of the site_inquire layout: an EditText named etSearch and
 * an appcompat Toolbar. The static inflate and bind overloads all resolve R.layout.site_inquire
 * through ViewDataBinding, and the subclass fills both fields through the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class SiteInquireBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Receives the views in field order after the subclass has located them. The fields are final,
   * so the same instances are kept for the binding's lifetime.
   */
  protected SiteInquireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SiteInquireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params; the new view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteInquireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; a null component is passed on unchanged.
    return ViewDataBinding.<SiteInquireBinding>inflateInternal(inflater, R.layout.site_inquire, root, attachToRoot, component);
  }

  @NonNull
  public static SiteInquireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteInquireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root itself.
    return ViewDataBinding.<SiteInquireBinding>inflateInternal(inflater, R.layout.site_inquire, null, false, component);
  }

  public static SiteInquireBinding bind(@NonNull View view) {
    // Wraps a view already inflated from site_inquire rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SiteInquireBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base lookup keyed by R.layout.site_inquire.
    return (SiteInquireBinding)bind(component, view, R.layout.site_inquire);
  }
}
