/*
 * Gives typed access to the five views with ids in the chose_info_view layout: an add button, a
 * cancel text, an edit text and a RecyclerView inside a SwipeRefreshLayout. The inflate overloads
 * build R.layout.chose_info_view with or without a parent, and the bind overloads wrap a tree
 * already inflated from it. A concrete subclass fills the fields once in its constructor, after
 * which callers read them directly to wire the list, the refresh gesture and the input field.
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

public abstract class ChoseInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button choseAddressAddBtn;

  @NonNull
  public final android.widget.TextView choseAddressCancelTv;

  @NonNull
  public final android.widget.EditText choseAddressEt;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView choseAddressRv;

  /**
   * The subclass casts its slot to the androidx SwipeRefreshLayout, so the layout must use that
   * class at this id or construction throws.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout choseAddressSr;

  /**
   * Parameters arrive in the order of the subclass's bindings slots 1 to 5 and each is stored once
   * in its final field.
   */
  protected ChoseInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button choseAddressAddBtn,
      android.widget.TextView choseAddressCancelTv,
      android.widget.EditText choseAddressEt,
      androidx.recyclerview.widget.RecyclerView choseAddressRv,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout choseAddressSr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choseAddressAddBtn = choseAddressAddBtn;
    this.choseAddressCancelTv = choseAddressCancelTv;
    this.choseAddressEt = choseAddressEt;
    this.choseAddressRv = choseAddressRv;
    this.choseAddressSr = choseAddressSr;
  }

  @NonNull
  public static ChoseInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoseInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true and
    // returns the binding for it.
    return ViewDataBinding.<ChoseInfoViewBinding>inflateInternal(inflater, R.layout.chose_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChoseInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoseInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no attach, so the caller must place the returned root view
    // in a container.
    return ViewDataBinding.<ChoseInfoViewBinding>inflateInternal(inflater, R.layout.chose_info_view, null, false, component);
  }

  /**
   * Uses the default binding component, the same path the two-argument inflate overloads take.
   */
  public static ChoseInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoseInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the layout id is not a
    // ChoseInfoViewBinding.
    return (ChoseInfoViewBinding)bind(component, view, R.layout.chose_info_view);
  }
}
