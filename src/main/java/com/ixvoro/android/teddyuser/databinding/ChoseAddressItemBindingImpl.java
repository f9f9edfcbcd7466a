/*
 * Concrete binding for the address row: it finds the layout's views once, hands them to the parent
 * class and keeps a dirty flag that the base class's rebind cycle reads. The layout declares no
 * variables or expressions, so setVariable stores nothing, onFieldChange reports no change and
 * executeBindings only clears the flag. The constructor ends with invalidateAll, so one rebind is
 * scheduled, and it only resets that flag.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class ChoseAddressItemBindingImpl extends ChoseAddressItemBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root
        // LinearLayout, which is why the numbers start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressDefaultIb, 1);
        sViewsWithIds.put(R.id.addressDeleteIb, 2);
        sViewsWithIds.put(R.id.choseAddressCheckIv, 3);
        sViewsWithIds.put(R.id.choseAddressContentView, 4);
        sViewsWithIds.put(R.id.choseAddressCountryTv, 5);
        sViewsWithIds.put(R.id.choseAddressDefaultIv, 6);
        sViewsWithIds.put(R.id.choseAddressDetailTv, 7);
        sViewsWithIds.put(R.id.choseAddressEditIv, 8);
        sViewsWithIds.put(R.id.choseAddressNameTv, 9);
        sViewsWithIds.put(R.id.choseAddressPhoneTv, 10);
        sViewsWithIds.put(R.id.choseAddressSv, 11);
    }

    /**
     * Root view from slot 0, held here because the parent class exposes only the child views that
     * have ids.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChoseAddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 12 slots: the root plus the 11
        // ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ChoseAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are bound; the casts fix each slot's
        // type in the order the parent constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.ixvoro.android.teddyuser.view.widget.SwipeView) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation so that the tag slot is free for the
        // binding.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock before requestRebind, so the scheduled
        // executeBindings sees it set.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, when the field starts at -1 with all bits set, until
        // executeBindings writes 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so any id is accepted, nothing is stored and
        // the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always returns false and
        // never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to push into views; clearing the flag under the same lock as
        // invalidateAll is what turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
