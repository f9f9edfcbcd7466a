/*
 * Holds the close image of the popu_pieces_service_info layout and offers factories to inflate or
 * bind that layout. Each overload without a component fetches DataBindingUtil's default component
 * and forwards to its deprecated twin. The twin hands R.layout.popu_pieces_service_info to
 * ViewDataBinding, which builds the matching binding. The single view field is set once, in the
 * constructor, by the subclass after it finds the view.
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

public abstract class PopuPiecesServiceInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView goodsInfoCloseIv;

  /**
   * Takes only the close image as a view argument. The local field count passes through to the
   * base class.
   */
  protected PopuPiecesServiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView goodsInfoCloseIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsInfoCloseIv = goodsInfoCloseIv;
  }

  @NonNull
  public static PopuPiecesServiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuPiecesServiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view becomes a child of root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<PopuPiecesServiceInfoBinding>inflateInternal(inflater, R.layout.popu_pieces_service_info, root, attachToRoot, component);
  }

  @NonNull
  public static PopuPiecesServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopuPiecesServiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned view.
    return ViewDataBinding.<PopuPiecesServiceInfoBinding>inflateInternal(inflater, R.layout.popu_pieces_service_info, null, false, component);
  }

  public static PopuPiecesServiceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopuPiecesServiceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, and the result is cast to this type.
    return (PopuPiecesServiceInfoBinding)bind(component, view, R.layout.popu_pieces_service_info);
  }
}
