/*
 * Creates the concrete binding for the second retrieve step. It maps six widget ids to slots 1
 * through 6, collects them with the root into a seven-slot array, and passes them to the parent
 * constructor in field order. One dirty flag under the instance lock records a pending rebind:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it. Since the
 * binding holds no variables or observed fields, a rebind leaves the views untouched.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class NewRetrieveTwoFmBindingImpl extends NewRetrieveTwoFmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 is the root. For example, R.id.VerifyCodeLayout
        // maps to slot 2, which the private constructor casts to the app's VerifyCodeLayout type.
        sViewsWithIds.put(R.id.TitleTv, 1);
        sViewsWithIds.put(R.id.VerifyCodeLayout, 2);
        sViewsWithIds.put(R.id.counterTv, 3);
        sViewsWithIds.put(R.id.errorTv, 4);
        sViewsWithIds.put(R.id.passwordEt, 5);
        sViewsWithIds.put(R.id.registerBtn, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public NewRetrieveTwoFmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: one root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewRetrieveTwoFmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.ixvoro.android.teddyuser.view.widget.VerifyCodeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[6]
        );
        // Slot 0 always contains the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root after it has been used.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookups by bind.
        setRootTag(root);
        // Moves the flag from its initial -1 to 0x1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; the method reports true regardless of the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero local field count means no field is observed, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
