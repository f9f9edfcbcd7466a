/*
 * Concrete binding for delivery_result_view. In one pass, mapBindings finds the ConstraintLayout
 * root and the seven views that have ids, and the constructor passes those seven to
 * DeliveryResultViewBinding. It has no variables and no observed fields, so the dirty flag alone
 * tracks whether a rebind is pending.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.teddyuser.R;

public class DeliveryResultViewBindingImpl extends DeliveryResultViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 are keyed by view id. Each number is the index at which the private
        // constructor reads that view from the bindings array.
        sViewsWithIds.put(R.id.delivery_result_iv, 1);
        sViewsWithIds.put(R.id.delivery_result_tv, 2);
        sViewsWithIds.put(R.id.delivery_result_des_tv, 3);
        sViewsWithIds.put(R.id.delivery_result_check_tv, 4);
        sViewsWithIds.put(R.id.delivery_scan_btn, 5);
        sViewsWithIds.put(R.id.delivery_print_btn, 6);
        sViewsWithIds.put(R.id.delivery_result_btn, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeliveryResultViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeliveryResultViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // delivery_print_btn sits at slot 6, so bindings[6] is the first view argument and becomes
        // deliveryPrintBtn, while slot 1, the ImageView, is passed fifth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            );
        // The parent has no field for the root, so this class keeps it privately after clearing
        // its lookup tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything marked dirty and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only bit in use, then asks the base class to schedule
                // executeBindings.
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
        // Nothing is declared to bind, so the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the parent, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply; resetting the flag is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
