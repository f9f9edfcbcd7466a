/*
 * Concrete binding for time_popu_view: it finds the layout's views once, passes them to the
 * parent's fields and keeps a dirty flag that drives the library's rebind cycle. The constructor
 * maps views by id into an array and casts each slot to its widget type. It then marks the root
 * and calls invalidateAll, which sets the flag and requests a rebind; executeBindings later clears
 * the flag. No variables or observable fields are declared, so a rebind updates no views and only
 * resets the flag.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class TimePopuViewBindingImpl extends TimePopuViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so timePopuDp lands in bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timePopuCancelTv, 1);
        sViewsWithIds.put(R.id.timePopuConfirmTv, 2);
        sViewsWithIds.put(R.id.timePopuDp, 3);
        sViewsWithIds.put(R.id.timePopuEndTv, 4);
        sViewsWithIds.put(R.id.timePopuStartTv, 5);
    }

    /**
     * Root LinearLayout taken from slot 0; it has no entry in sViewsWithIds and is kept private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TimePopuViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must cover the highest slot in sViewsWithIds, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TimePopuViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.DatePicker) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flag from its initial -1 to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps writes to the flag consistent with hasPendingBindings and
        // executeBindings, which may run on another thread.
        synchronized (this) {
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
}
