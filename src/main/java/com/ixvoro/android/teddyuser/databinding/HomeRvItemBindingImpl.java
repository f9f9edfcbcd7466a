/*
 * Connects the views of home_rv_item to the fields of HomeRvItemBinding. The static table gives
 * each of the thirteen view ids a slot from 1 to 13, mapBindings fills a fourteen-slot array from
 * the root, and the private constructor casts each slot into its constructor position while slot
 * 0, a CardView, stays as the root. With no variables, executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.ArrowView;

public class HomeRvItemBindingImpl extends HomeRvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, ivCrossBorder gets slot 1 and the constructor reads bindings[1] as its last
        // argument, so it lands in the ivCrossBorder field. home_item_order_tv gets slot 2 and
        // lands in the first position.
        sViewsWithIds.put(R.id.ivCrossBorder, 1);
        sViewsWithIds.put(R.id.home_item_order_tv, 2);
        sViewsWithIds.put(R.id.home_item_type_iv, 3);
        sViewsWithIds.put(R.id.home_item_send_ll, 4);
        sViewsWithIds.put(R.id.item_home_send_name_tv, 5);
        sViewsWithIds.put(R.id.item_home_send_place_tv, 6);
        sViewsWithIds.put(R.id.item_home_arrow_iv, 7);
        sViewsWithIds.put(R.id.home_item_receive_ll, 8);
        sViewsWithIds.put(R.id.item_home_receive_name_tv, 9);
        sViewsWithIds.put(R.id.item_home_receive_place_tv, 10);
        sViewsWithIds.put(R.id.home_item_state_tv, 11);
        sViewsWithIds.put(R.id.home_traceDetail_tv, 12);
        sViewsWithIds.put(R.id.item_home_time_tv, 13);
    }

    // views
    @NonNull
    private final CardView mboundView0;

    public HomeRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeRvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slot numbers. Adding a view
        // therefore needs both a table entry and a cast in the right position, and the array size
        // passed to mapBindings must grow with it.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[11]
            , (ImageView) bindings[3]
            , (TextView) bindings[12]
            , (ArrowView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root card's layout tag once mapping is done, so the tag is free for other
        // code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it schedules never sees a half-built
        // binding.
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
        // The lock pairs with the one in invalidateAll, so a reset here cannot interleave with a
        // concurrent invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
