/*
 * Concrete binding for print_select_order_item_view. One walk of the inflated tree fills a
 * nine-entry array, which holds the LinearLayout root and the eight id-marked views, and the
 * constructor hands those eight to the abstract parent in declared order. Since the layout has no
 * variables or observed fields, all rebind state is one dirty bit: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class PrintSelectOrderItemViewBindingImpl extends PrintSelectOrderItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a fixed array index from 1 to 8, in the order the parent constructor
        // expects. Index 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addresseeCountyTv, 1);
        sViewsWithIds.put(R.id.addresseeNameTv, 2);
        sViewsWithIds.put(R.id.orderNumberTv, 3);
        sViewsWithIds.put(R.id.printSelectOrderItemCv, 4);
        sViewsWithIds.put(R.id.selectOrderItemCb, 5);
        sViewsWithIds.put(R.id.selectSenderTv, 6);
        sViewsWithIds.put(R.id.senderCountyTv, 7);
        sViewsWithIds.put(R.id.waybillNumberTv, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PrintSelectOrderItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 is one root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PrintSelectOrderItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 holds the CardView and index 5 the CheckBox. The remaining indexes from 1 to 8
        // hold TextViews, and each cast must match the type at its index.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Switches the starting value -1L to 0x1L, so the binding stays pending until the
            // scheduled executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no expression writes to these views.
            mDirtyFlags = 0;
        }
    }
}
