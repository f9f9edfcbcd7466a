/*
 * Concrete binding for the map alert layout. The id table gives the five views slots 1 to 5,
 * mapBindings fills a six-entry array with the root ConstraintLayout in slot 0, and the
 * constructor casts the slots into MapAlertBinding's fields. The layout binds no variables, so the
 * dirty flag only tracks a pending pass, which invalidateAll sets under the instance lock and
 * executeBindings clears without changing any view.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class MapAlertBindingImpl extends MapAlertBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // alertGroup takes the last slot, 5, yet is the first constructor argument, because the
        // casts follow MapAlertBinding's parameter order.
        sViewsWithIds.put(R.id.mapCenterIv, 1);
        sViewsWithIds.put(R.id.alertTv, 2);
        sViewsWithIds.put(R.id.sureTv, 3);
        sViewsWithIds.put(R.id.cancelTv, 4);
        sViewsWithIds.put(R.id.alertGroup, 5);
    }
    /**
     * The root is androidx's ConstraintLayout. The fully qualified name keeps it apart from the
     * kit package class with the same simple name used for loginCl.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public MapAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the largest slot, 5, plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MapAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field declares; a mismatch in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag used to find the root during mapping.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first, view-free binding pass.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // Clearing the flag ends the pending state reported by hasPendingBindings until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
