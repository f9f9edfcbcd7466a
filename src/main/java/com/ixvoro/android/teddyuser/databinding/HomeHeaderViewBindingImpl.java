/*
 * Connects the header layout's views to typed fields in its superclass. The static table gives
 * each view id a slot from 1 to 6, mapBindings fills a seven-slot array from the root view, and
 * the private constructor casts slots 1 to 6 into the superclass while keeping slot 0 as the root.
 * There are no layout variables or observable fields, so the dirty flag is the only state:
 * invalidateAll raises it and schedules a rebind, and executeBindings only clears it.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.teddyuser.R;

public class HomeHeaderViewBindingImpl extends HomeHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number must match the index the private constructor reads. Slot 0 is left for
        // the root view, which is why mapBindings is given an array size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_top_ll, 1);
        sViewsWithIds.put(R.id.home_mine_express, 2);
        sViewsWithIds.put(R.id.mine_express_tv, 3);
        sViewsWithIds.put(R.id.home_scan_mail, 4);
        sViewsWithIds.put(R.id.home__mail, 5);
        sViewsWithIds.put(R.id.home_vp, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public HomeHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ViewPager) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried in the inflated layout once the mapping has read it, so
        // the tag is free for other code.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // next runs and resets the flag to 0.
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
            // Returns true for every id without storing anything, because the layout declares no
            // variables.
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
