/*
 * Fills HomeViewBinding from an inflated home_view tree. The static table gives the twenty-two
 * child view ids slots 1 to 22, mapBindings fills a twenty-three-slot array from the root, and the
 * private constructor casts each slot into the superclass's parameter order. The root in slot 0 is
 * itself one of the public fields, homeSr, so no separate root field exists. The dirty flag is the
 * only state: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.HeadScollView;
import com.ixvoro.android.teddyuser.view.widget.SelfSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public class HomeViewBindingImpl extends HomeViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_hs, 1);
        sViewsWithIds.put(R.id.home_input_waybill_tv, 2);
        sViewsWithIds.put(R.id.home_scan_iv, 3);
        sViewsWithIds.put(R.id.home_query_ll, 4);
        sViewsWithIds.put(R.id.home_scroll_search_iv, 5);
        sViewsWithIds.put(R.id.home_scroll_mine_express_iv, 6);
        sViewsWithIds.put(R.id.home_scroll_sweep_iv, 7);
        sViewsWithIds.put(R.id.home_scroll_shipping_iv, 8);
        sViewsWithIds.put(R.id.home_cl, 9);
        sViewsWithIds.put(R.id.home_appbar, 10);
        sViewsWithIds.put(R.id.home_vp, 11);
        sViewsWithIds.put(R.id.header_top_ll, 12);
        sViewsWithIds.put(R.id.home_mine_express_ll, 13);
        sViewsWithIds.put(R.id.home_mine_express, 14);
        sViewsWithIds.put(R.id.mine_express_tv, 15);
        sViewsWithIds.put(R.id.home_delivery_ll, 16);
        // home__mail takes slot 17, which the constructor passes in the homeMail position.
        sViewsWithIds.put(R.id.home__mail, 17);
        sViewsWithIds.put(R.id.home_cross_ll, 18);
        sViewsWithIds.put(R.id.llOnlineService, 19);
        sViewsWithIds.put(R.id.recentLabel, 20);
        sViewsWithIds.put(R.id.lastDeliveryTv, 21);
        sViewsWithIds.put(R.id.home_rv, 22);
    }

    public HomeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private HomeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, home_scroll_search_iv has slot 5 and home_scroll_mine_express_iv has slot
        // 6, yet the constructor passes bindings[6] before bindings[5]. The superclass lists
        // homeScrollMineExpressIv first, so the order follows parameters, not slots.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (AppBarLayout) bindings[10]
            , (CoordinatorLayout) bindings[9]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[16]
            , (HeadScollView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[22]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (SelfSwipeRefreshLayout) bindings[0]
            , (ViewPager) bindings[11]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[20]
            );
        // Because the root is exposed as homeSr, its layout tag is cleared through that field
        // rather than a separate root reference.
        this.homeSr.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind. Bit 1 is the only one used, since
                // there are no variables to track separately.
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
            // Nothing is bound to the views, so running the bindings only marks them as done.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
