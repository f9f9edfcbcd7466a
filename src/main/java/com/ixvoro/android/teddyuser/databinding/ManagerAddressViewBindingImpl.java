/*
 * Concrete binding for the manager address layout. The id table assigns slots 1 to 4, mapBindings
 * fills a five-entry array from the inflated tree with the root LinearLayout in slot 0, and the
 * private constructor casts each slot into the matching field. No variables or expressions exist,
 * so the synchronized dirty flag only marks a pending pass, and executeBindings clears it without
 * writing to any view.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class ManagerAddressViewBindingImpl extends ManagerAddressViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The EditText takes slot 1 but is the second constructor argument, so this table and the
        // casts below must be kept in step by index.
        sViewsWithIds.put(R.id.manager_address_et, 1);
        sViewsWithIds.put(R.id.manager_address_cancel_tv, 2);
        sViewsWithIds.put(R.id.manager_address_tl, 3);
        sViewsWithIds.put(R.id.manager_address_vp, 4);
    }
    private final android.widget.LinearLayout linearLayout;

    public ManagerAddressViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the largest slot, 4, plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ManagerAddressViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the cancel TextView, comes first because ManagerAddressViewBinding declares
        // managerAddressCancelTv first. bindings[1], the EditText, follows.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.ixvoro.android.teddyuser.view.widget.SelfViewPager) bindings[4]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapping used to find the root LinearLayout.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass that ends in executeBindings instead of running it under the
        // lock.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so true is returned for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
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
