/*
 * Implements the feedback_record_view binding. A static table assigns the nine id-bearing views to
 * slots 1 through 9, and mapBindings fills a ten-slot array from the root. The private constructor
 * casts each slot to the type the parent expects, keeping slot 0 as the root LinearLayout. Binding
 * state is a single dirty flag: construction and invalidateAll set it and request a rebind, and
 * executeBindings only clears it.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class FeedbackRecordViewBindingImpl extends FeedbackRecordViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each number is an index into the bindings array. The cast at the same index in the
        // private constructor has to agree with the view's actual type in the layout, or
        // construction fails with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btNewFeedback, 1);
        sViewsWithIds.put(R.id.cancelTv, 2);
        sViewsWithIds.put(R.id.feedBackRv, 3);
        sViewsWithIds.put(R.id.feedBackSr, 4);
        sViewsWithIds.put(R.id.feedbackTimeLl, 5);
        sViewsWithIds.put(R.id.feedbackTimeTV, 6);
        sViewsWithIds.put(R.id.searchEt, 7);
        sViewsWithIds.put(R.id.tvTimeFilter, 8);
        sViewsWithIds.put(R.id.tvToQuery, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FeedbackRecordViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine ids, so this size must grow with any id added to the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FeedbackRecordViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the lookup tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever the flag held, including the initial -1, with the single pending
            // bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending.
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
            // The pass has no view updates, so resetting the flag is its only effect.
            mDirtyFlags = 0;
        }
    }
}
