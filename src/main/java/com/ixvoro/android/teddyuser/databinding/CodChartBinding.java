/*
 * Holds typed references to the twenty views of the cod_chart layout and supplies the inflate and
 * bind entry points that produce them. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.cod_chart. bind works the same way for a view that
 * is already inflated. Every field is final and set once in the constructor from views a subclass
 * has already found, so the references stay fixed for the life of the binding.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.fragment.cod.SelfBarChart;
import com.ixvoro.android.teddyuser.view.widget.CodRingView;

public abstract class CodChartBinding extends ViewDataBinding {
    @NonNull
    public final TextView codAmountNotTransferredTv;

    @NonNull
    public final TextView codAmountTransferredTv;

    @NonNull
    public final TextView codAmountTv;

    @NonNull
    public final CodRingView codCharRingView;

    @NonNull
    public final SelfBarChart codChart;

    /**
     * Typed as the androidx ConstraintLayout; CodChartBindingImpl fills it from slot 0, which is
     * the root of the layout.
     */
    @NonNull
    public final ConstraintLayout codChartCl;

    @NonNull
    public final Button codChartDetailBtn;

    @NonNull
    public final View codChartGreyTitle;

    /**
     * This field and codChartPaidCl use the ConstraintLayout from the kit widget package, a
     * different class from the one codChartCl uses. A view of one ConstraintLayout type therefore
     * cannot be passed where the other is expected.
     */
    @NonNull
    public final com.ixvoro.android.kit.view.widget.ConstraintLayout codChartNoPaidCl;

    @NonNull
    public final com.ixvoro.android.kit.view.widget.ConstraintLayout codChartPaidCl;

    @NonNull
    public final TextView codLabelTv1;

    @NonNull
    public final TextView codOrderTimeLabel;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to all the views it
     * references at once.
     */
    @NonNull
    public final Group codRingGroup;

    @NonNull
    public final LinearLayout codTimeLl;

    @NonNull
    public final TextView codTimeTv;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Parameters follow the field order, not the slot order CodChartBindingImpl reads them in;
     * _localFieldCount sizes the base class's table of observed fields.
     */
    protected CodChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView codAmountNotTransferredTv, TextView codAmountTransferredTv,
        TextView codAmountTv, CodRingView codCharRingView, SelfBarChart codChart,
        ConstraintLayout codChartCl, Button codChartDetailBtn, View codChartGreyTitle,
        com.ixvoro.android.kit.view.widget.ConstraintLayout codChartNoPaidCl,
        com.ixvoro.android.kit.view.widget.ConstraintLayout codChartPaidCl, TextView codLabelTv1,
        TextView codOrderTimeLabel, Group codRingGroup, LinearLayout codTimeLl, TextView codTimeTv,
        View divider, TextView label1, TextView label2, View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codAmountNotTransferredTv = codAmountNotTransferredTv;
        this.codAmountTransferredTv = codAmountTransferredTv;
        this.codAmountTv = codAmountTv;
        this.codCharRingView = codCharRingView;
        this.codChart = codChart;
        this.codChartCl = codChartCl;
        this.codChartDetailBtn = codChartDetailBtn;
        this.codChartGreyTitle = codChartGreyTitle;
        this.codChartNoPaidCl = codChartNoPaidCl;
        this.codChartPaidCl = codChartPaidCl;
        this.codLabelTv1 = codLabelTv1;
        this.codOrderTimeLabel = codOrderTimeLabel;
        this.codRingGroup = codRingGroup;
        this.codTimeLl = codTimeLl;
        this.codTimeTv = codTimeTv;
        this.divider = divider;
        this.label1 = label1;
        this.label2 = label2;
        this.view1 = view1;
        this.view2 = view2;
    }

    @NonNull
    public static CodChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CodChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root still supplies layout params for the inflated
        // view without adopting it as a child.
        return ViewDataBinding.<CodChartBinding>inflateInternal(inflater, R.layout.cod_chart, root, attachToRoot, component);
    }

    @NonNull
    public static CodChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CodChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CodChartBinding>inflateInternal(inflater, R.layout.cod_chart, null, false, component);
    }

    public static CodChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CodChartBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built, so the cast holds only for a view inflated
        // from cod_chart.
        return (CodChartBinding)bind(component, view, R.layout.cod_chart);
    }
}
