/*
 * Creates a CouponlistViewBinding from an inflated couponlist_view tree. One id is mapped to slot
 * 1, and the root takes slot 0 and doubles as the refresh layout field, so no separate root field
 * is kept. Nothing is bound to the views; a single dirty bit, set by invalidateAll and cleared by
 * executeBindings, is the only state the rebind cycle keeps.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.SelfSwipeRefreshLayout;

public class CouponlistViewBindingImpl extends CouponlistViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // One id in slot 1 plus the root in slot 0 gives the array size of 2 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.coupon_rv, 1);
    }

    public CouponlistViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CouponlistViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The refresh layout comes from slot 0, the root itself, and not from sViewsWithIds, which
        // holds only coupon_rv.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SelfSwipeRefreshLayout) bindings[0]
            );
        // Clears the root's tag through the couponSr field, since that field is the root, before
        // setRootTag records this binding.
        this.couponSr.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so a pass is pending straight after
        // construction.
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
        // Stores nothing and answers true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does, since no view values are set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 1 in the constructor via invalidateAll, because the constructor body runs after
     * this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
