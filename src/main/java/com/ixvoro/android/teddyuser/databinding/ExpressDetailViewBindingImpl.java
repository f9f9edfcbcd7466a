/*
 * Builds the concrete binding for express_detail_view. The public constructor has mapBindings walk
 * the inflated tree into a six-slot array, using sViewsWithIds to place each view with a listed id
 * at a fixed index. The private constructor then casts each slot and hands it to
 * ExpressDetailViewBinding. No variables or observed fields are handled, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under this object's
 * lock.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class ExpressDetailViewBindingImpl extends ExpressDetailViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its array slot, with slot 0 left for the root. For example,
        // R.id.tvChildBillCodesLabel goes to slot 3, which the private constructor casts to
        // TextView and passes as tvChildBillCodesLabel.
        sViewsWithIds.put(R.id.expressDetailRv, 1);
        sViewsWithIds.put(R.id.spaceChildBillCodesLabel, 2);
        sViewsWithIds.put(R.id.tvChildBillCodesLabel, 3);
        sViewsWithIds.put(R.id.childBillCodesRv, 4);
        sViewsWithIds.put(R.id.expressDetailEmptyLl, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ExpressDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length; it must exceed the highest index in sViewsWithIds, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExpressDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
