/*
 * Binds the city layout, exposing its EditText and RecyclerView by id and offering static ways to
 * inflate or wrap that layout. The inflate overloads build R.layout.city with or without a parent,
 * and bind wraps a tree that was already inflated. The concrete subclass fills the two fields once
 * in its constructor.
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

public abstract class CityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText cityEdit;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cityRecyclerView;

  /**
   * Views arrive in bindings-slot order, the EditText from slot 1 and the RecyclerView from slot
   * 2.
   */
  protected CityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText cityEdit,
      androidx.recyclerview.widget.RecyclerView cityRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityEdit = cityEdit;
    this.cityRecyclerView = cityRecyclerView;
  }

  @NonNull
  public static CityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding for
    // the new tree.
    return ViewDataBinding.<CityBinding>inflateInternal(inflater, R.layout.city, root, attachToRoot, component);
  }

  @NonNull
  public static CityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and no attach, so the caller adds the root view itself.
    return ViewDataBinding.<CityBinding>inflateInternal(inflater, R.layout.city, null, false, component);
  }

  /**
   * Uses the default component; the view should come from R.layout.city because the result is cast
   * to this class.
   */
  public static CityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CityBinding)bind(component, view, R.layout.city);
  }
}
