/*
 * Holds typed references to the five text views of the item_more_ticket layout, along with static
 * inflate and bind entry points for that layout. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * R.layout.item_more_ticket to the base class and cast the result. The fields are final and
 * assigned once, in the order in which the implementing class reads its slots.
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

public abstract class ItemMoreTicketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCOD;

  @NonNull
  public final android.widget.TextView tvCommodity;

  @NonNull
  public final android.widget.TextView tvExpressId;

  @NonNull
  public final android.widget.TextView tvIns;

  @NonNull
  public final android.widget.TextView tvWeight;

  /**
   * Arguments follow slots 1 to 5 of the implementing class: tvCOD, tvCommodity, tvExpressId,
   * tvIns, tvWeight. Reordering one side without the other would swap which view each field names.
   */
  protected ItemMoreTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCOD,
      android.widget.TextView tvCommodity,
      android.widget.TextView tvExpressId,
      android.widget.TextView tvIns,
      android.widget.TextView tvWeight) {
    // The super call must come before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCOD = tvCOD;
    this.tvCommodity = tvCommodity;
    this.tvExpressId = tvExpressId;
    this.tvIns = tvIns;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static ItemMoreTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters; whether the row is attached depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks item_more_ticket, and the type argument fixes the returned type.
    return ViewDataBinding.<ItemMoreTicketBinding>inflateInternal(inflater, R.layout.item_more_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the row to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreTicketBinding>inflateInternal(inflater, R.layout.item_more_ticket, null, false, component);
  }

  public static ItemMoreTicketBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_more_ticket.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the matching binding before the cast to this type.
    return (ItemMoreTicketBinding)bind(component, view, R.layout.item_more_ticket);
  }
}
