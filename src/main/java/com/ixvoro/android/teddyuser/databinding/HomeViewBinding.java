/*
 * Abstract holder for the twenty-three views of the home_view layout, each kept as a public final
 * field. They range from the refresh container through the app bar, pager and recycler list down
 * to individual ImageViews. A subclass passes the views through the protected constructor, and
 * callers get instances from the static inflate and bind methods. These hand R.layout.home_view to
 * ViewDataBinding and cast the result to this type, with the shorter overloads supplying
 * DataBindingUtil's default component.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.HeadScollView;
import com.ixvoro.android.teddyuser.view.widget.SelfSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class HomeViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerTopLl;
    @NonNull
    public final AppBarLayout homeAppbar;
    @NonNull
    public final CoordinatorLayout homeCl;
    @NonNull
    public final LinearLayout homeCrossLl;
    @NonNull
    public final LinearLayout homeDeliveryLl;
    @NonNull
    public final HeadScollView homeHs;
    /**
     * This is a LinearLayout container, so callers cannot set text on it directly and must work
     * through its children or click handling.
     */
    @NonNull
    public final LinearLayout homeInputWaybillTv;
    /**
     * HomeViewBindingImpl fills this from the view with id home__mail.
     */
    @NonNull
    public final ImageView homeMail;
    @NonNull
    public final ImageView homeMineExpress;
    @NonNull
    public final LinearLayout homeMineExpressLl;
    @NonNull
    public final LinearLayout homeQueryLl;
    @NonNull
    public final RecyclerView homeRv;
    @NonNull
    public final ImageView homeScanIv;
    @NonNull
    public final ImageView homeScrollMineExpressIv;
    @NonNull
    public final ImageView homeScrollSearchIv;
    @NonNull
    public final ImageView homeScrollShippingIv;
    @NonNull
    public final ImageView homeScrollSweepIv;
    /**
     * HomeViewBindingImpl fills this from slot 0, the layout's outermost view, so this field
     * doubles as the root of the inflated tree.
     */
    @NonNull
    public final SelfSwipeRefreshLayout homeSr;
    /**
     * The pager sits inside the app bar area of the coordinator layout held in homeCl, according
     * to the slot order the subclass uses.
     */
    @NonNull
    public final ViewPager homeVp;
    @NonNull
    public final TextView lastDeliveryTv;
    @NonNull
    public final LinearLayout llOnlineService;
    @NonNull
    public final TextView mineExpressTv;
    @NonNull
    public final LinearLayout recentLabel;

    /**
     * All twenty-three views are assigned in declaration order. Several parameters share the
     * ImageView or LinearLayout type, so a subclass that swaps two of them still compiles but
     * binds the wrong views.
     */
    protected  HomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerTopLl
        , AppBarLayout homeAppbar
        , CoordinatorLayout homeCl
        , LinearLayout homeCrossLl
        , LinearLayout homeDeliveryLl
        , HeadScollView homeHs
        , LinearLayout homeInputWaybillTv
        , ImageView homeMail
        , ImageView homeMineExpress
        , LinearLayout homeMineExpressLl
        , LinearLayout homeQueryLl
        , RecyclerView homeRv
        , ImageView homeScanIv
        , ImageView homeScrollMineExpressIv
        , ImageView homeScrollSearchIv
        , ImageView homeScrollShippingIv
        , ImageView homeScrollSweepIv
        , SelfSwipeRefreshLayout homeSr
        , ViewPager homeVp
        , TextView lastDeliveryTv
        , LinearLayout llOnlineService
        , TextView mineExpressTv
        , LinearLayout recentLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTopLl = headerTopLl;
        this.homeAppbar = homeAppbar;
        this.homeCl = homeCl;
        this.homeCrossLl = homeCrossLl;
        this.homeDeliveryLl = homeDeliveryLl;
        this.homeHs = homeHs;
        this.homeInputWaybillTv = homeInputWaybillTv;
        this.homeMail = homeMail;
        this.homeMineExpress = homeMineExpress;
        this.homeMineExpressLl = homeMineExpressLl;
        this.homeQueryLl = homeQueryLl;
        this.homeRv = homeRv;
        this.homeScanIv = homeScanIv;
        this.homeScrollMineExpressIv = homeScrollMineExpressIv;
        this.homeScrollSearchIv = homeScrollSearchIv;
        this.homeScrollShippingIv = homeScrollShippingIv;
        this.homeScrollSweepIv = homeScrollSweepIv;
        this.homeSr = homeSr;
        this.homeVp = homeVp;
        this.lastDeliveryTv = lastDeliveryTv;
        this.llOnlineService = llOnlineService;
        this.mineExpressTv = mineExpressTv;
        this.recentLabel = recentLabel;
    }

    /**
     * With a parent and attachToRoot false, the root's layout params are resolved against the
     * parent without adding the view; with attachToRoot true the view is also added to that
     * parent.
     */
    @NonNull
    public static HomeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object bindingComponent) {
        return (HomeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so layout params on the root element are not resolved against any
     * container.
     */
    @NonNull
    @Deprecated
    public static HomeViewBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object bindingComponent) {
        return (HomeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_view, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from home_view instead of inflating a new one, using the
     * default component.
     */
    public static HomeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeViewBinding bind(@NonNull View view, @Deprecated @Nullable Object bindingComponent) {
        return (HomeViewBinding)bind(bindingComponent, view, R.layout.home_view);
    }

}
