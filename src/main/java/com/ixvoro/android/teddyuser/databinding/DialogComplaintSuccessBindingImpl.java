/*
 * Concrete binding for dialog_complaint_success. It locates the LinearLayout root, the message
 * TextView and the submit Button in one mapBindings pass, and passes the last two to
 * DialogComplaintSuccessBinding. It has no variables and no observed fields, so a single dirty
 * flag is its only rebind state.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.verify.R;

public class DialogComplaintSuccessBindingImpl extends DialogComplaintSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain R in this file is the imported com.ixvoro.android.verify.R, so tvMessage's id comes
        // from that class, while btnSubmit's is qualified with the app's own R.
        sViewsWithIds.put(R.id.tvMessage, 1);
        // btnSubmit takes slot 2, which the constructor reads back as bindings[2].
        sViewsWithIds.put(com.ixvoro.android.teddyuser.R.id.btnSubmit, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogComplaintSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, tvMessage at 1 and btnSubmit at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogComplaintSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order puts btnSubmit first, so bindings[2] is passed before bindings[1], the
        // reverse of slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept privately because the parent exposes no root field; its lookup tag is
        // then cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag used, and requests a rebind so executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still waiting; the initial all-ones value also
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is dropped and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no change is ever acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flag is what ends the pending rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
