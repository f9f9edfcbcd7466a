/*
 * Gives typed access to three views of the more_ticket_detail layout: a close ImageView, a
 * RecyclerView and an amount TextView. Overloads that take no component add
 * DataBindingUtil.getDefaultComponent() and forward to overloads that inflate
 * R.layout.more_ticket_detail through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view that already exists, and the constructor stores the three views a subclass hands in.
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

public abstract class MoreTicketDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvAmount;

  /**
   * A subclass must pass ivClose, recyclerView and tvAmount in this order.
   */
  protected MoreTicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
  }

  @NonNull
  public static MoreTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root lends its layout params; attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreTicketDetailBinding>inflateInternal(inflater, R.layout.more_ticket_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MoreTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach, leaving placement to the caller.
    return ViewDataBinding.<MoreTicketDetailBinding>inflateInternal(inflater, R.layout.more_ticket_detail, null, false, component);
  }

  public static MoreTicketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreTicketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from more_ticket_detail; a binding of another type throws
    // ClassCastException.
    return (MoreTicketDetailBinding)bind(component, view, R.layout.more_ticket_detail);
  }
}
