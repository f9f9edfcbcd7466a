/*
 * Builds the chart binding in one pass. mapBindings walks the root view into twenty slots: slot 0
 * is the root, and sViewsWithIds assigns slots 1 to 19 to the nineteen views with ids. The
 * constructor then casts each slot to its declared type and passes it to the parent. Because the
 * root itself is exposed as codChartCl, no separate root field is kept. The remaining methods keep
 * one dirty flag under this object's lock: invalidateAll raises it and requests a rebind,
 * executeBindings lowers it, and hasPendingBindings reports it.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class CodChartBindingImpl extends CodChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // A slot number here must equal the bindings index read for the same view below, e.g.
        // R.id.cod_chart is slot 9, and bindings[9] is cast to SelfBarChart for codChart.
        sViewsWithIds.put(R.id.codChartGreyTitle, 1);
        sViewsWithIds.put(R.id.codOrderTimeLabel, 2);
        sViewsWithIds.put(R.id.cod_time_ll, 3);
        sViewsWithIds.put(R.id.cod_time_tv, 4);
        sViewsWithIds.put(R.id.cod_char_ring_view, 5);
        sViewsWithIds.put(R.id.cod_ring_group, 6);
        sViewsWithIds.put(R.id.cod_labelTv1, 7);
        sViewsWithIds.put(R.id.cod_amount_tv, 8);
        sViewsWithIds.put(R.id.cod_chart, 9);
        sViewsWithIds.put(R.id.cod_chartNoPaidCl, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.label1, 12);
        sViewsWithIds.put(R.id.cod_amount_not_transferred_tv, 13);
        sViewsWithIds.put(R.id.cod_chartPaidCl, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.label2, 16);
        sViewsWithIds.put(R.id.cod_amount_transferred_tv, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.cod_chart_detailBtn, 19);
    }

    public CodChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: slot 0 for the root plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CodChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read out of sequence: 13
        // first for codAmountNotTransferredTv, then 17, 8, 5 and so on. A wrong index here gives a
        // ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.ixvoro.android.teddyuser.view.widget.CodRingView) bindings[5]
            , (com.ixvoro.android.teddyuser.view.fragment.cod.SelfBarChart) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[19]
            , (android.view.View) bindings[1]
            , (com.ixvoro.android.kit.view.widget.ConstraintLayout) bindings[10]
            , (com.ixvoro.android.kit.view.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            );
        // codChartCl is slot 0, the root layout, so its tag is cleared before setRootTag
        // associates this binding with root.
        this.codChartCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observed change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
