/*
 * Gives typed access to the eight views of the cod_credit_adapter layout, seven TextViews and a
 * divider View, held in final fields set once by the constructor. A caller gets an instance either
 * from inflate, which inflates R.layout.cod_credit_adapter through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component argument pass DataBindingUtil's default component to
 * their deprecated counterparts, so each path ends in the same base call.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class CodCreditAdapterBinding extends ViewDataBinding {
    @NonNull
    public final TextView codCreditAdapterAmountLabel;

    @NonNull
    public final TextView codCreditAdapterAmountTv;

    @NonNull
    public final TextView codCreditAdapterCreateTimeTv;

    @NonNull
    public final TextView codCreditAdapterDeliveryStatusTv;

    @NonNull
    public final TextView codCreditAdapterDesTv;

    @NonNull
    public final TextView codCreditAdapterOrderNumberTv;

    @NonNull
    public final TextView codCreditAdapterStautsTv;

    /**
     * Typed as a plain View; CodCreditAdapterBindingImpl fills it from slot 3, the R.id.divider1
     * view.
     */
    @NonNull
    public final View divider1;

    /**
     * Parameters follow field order, not slot order; _localFieldCount sizes the base class's table
     * of observed fields, and CodCreditAdapterBindingImpl passes 0.
     */
    protected CodCreditAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView codCreditAdapterAmountLabel, TextView codCreditAdapterAmountTv,
        TextView codCreditAdapterCreateTimeTv, TextView codCreditAdapterDeliveryStatusTv,
        TextView codCreditAdapterDesTv, TextView codCreditAdapterOrderNumberTv,
        TextView codCreditAdapterStautsTv, View divider1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codCreditAdapterAmountLabel = codCreditAdapterAmountLabel;
        this.codCreditAdapterAmountTv = codCreditAdapterAmountTv;
        this.codCreditAdapterCreateTimeTv = codCreditAdapterCreateTimeTv;
        this.codCreditAdapterDeliveryStatusTv = codCreditAdapterDeliveryStatusTv;
        this.codCreditAdapterDesTv = codCreditAdapterDesTv;
        this.codCreditAdapterOrderNumberTv = codCreditAdapterOrderNumberTv;
        this.codCreditAdapterStautsTv = codCreditAdapterStautsTv;
        this.divider1 = divider1;
    }

    @NonNull
    public static CodCreditAdapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CodCreditAdapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root still supplies layout params without adopting
        // the view as a child.
        return ViewDataBinding.<CodCreditAdapterBinding>inflateInternal(inflater, R.layout.cod_credit_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static CodCreditAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CodCreditAdapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so no container layout params are applied to
        // the returned root.
        return ViewDataBinding.<CodCreditAdapterBinding>inflateInternal(inflater, R.layout.cod_credit_adapter, null, false, component);
    }

    public static CodCreditAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CodCreditAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding that is built, so the cast holds only for a view
        // inflated from cod_credit_adapter.
        return (CodCreditAdapterBinding)bind(component, view, R.layout.cod_credit_adapter);
    }
}
