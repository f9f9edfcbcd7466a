/*
 * Abstract holder for the thirteen views of the home_rv_item layout, each exposed as a public
 * final field that a subclass fills through the protected constructor. Callers get an instance
 * from the static inflate and bind methods, which hand R.layout.home_rv_item to ViewDataBinding
 * and cast the result back to this type. The overloads without a component argument fill in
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.ArrowView;

public abstract class HomeRvItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView homeItemOrderTv;
    @NonNull
    public final LinearLayout homeItemReceiveLl;
    @NonNull
    public final LinearLayout homeItemSendLl;
    @NonNull
    public final TextView homeItemStateTv;
    @NonNull
    public final ImageView homeItemTypeIv;
    @NonNull
    public final TextView homeTraceDetailTv;
    /**
     * Typed as the custom ArrowView rather than a plain View, so callers can reach its own methods
     * without a cast.
     */
    @NonNull
    public final ArrowView itemHomeArrowIv;
    @NonNull
    public final TextView itemHomeReceiveNameTv;
    @NonNull
    public final TextView itemHomeReceivePlaceTv;
    @NonNull
    public final TextView itemHomeSendNameTv;
    @NonNull
    public final TextView itemHomeSendPlaceTv;
    @NonNull
    public final TextView itemHomeTimeTv;
    @NonNull
    public final ImageView ivCrossBorder;

    /**
     * Views are assigned in the order declared here, so a subclass must pass each one in the
     * matching position. Swapping two of the same-typed TextViews would still compile but would
     * bind the wrong views.
     */
    protected  HomeRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView homeItemOrderTv
        , LinearLayout homeItemReceiveLl
        , LinearLayout homeItemSendLl
        , TextView homeItemStateTv
        , ImageView homeItemTypeIv
        , TextView homeTraceDetailTv
        , ArrowView itemHomeArrowIv
        , TextView itemHomeReceiveNameTv
        , TextView itemHomeReceivePlaceTv
        , TextView itemHomeSendNameTv
        , TextView itemHomeSendPlaceTv
        , TextView itemHomeTimeTv
        , ImageView ivCrossBorder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeItemOrderTv = homeItemOrderTv;
        this.homeItemReceiveLl = homeItemReceiveLl;
        this.homeItemSendLl = homeItemSendLl;
        this.homeItemStateTv = homeItemStateTv;
        this.homeItemTypeIv = homeItemTypeIv;
        this.homeTraceDetailTv = homeTraceDetailTv;
        this.itemHomeArrowIv = itemHomeArrowIv;
        this.itemHomeReceiveNameTv = itemHomeReceiveNameTv;
        this.itemHomeReceivePlaceTv = itemHomeReceivePlaceTv;
        this.itemHomeSendNameTv = itemHomeSendNameTv;
        this.itemHomeSendPlaceTv = itemHomeSendPlaceTv;
        this.itemHomeTimeTv = itemHomeTimeTv;
        this.ivCrossBorder = ivCrossBorder;
    }

    /**
     * With a parent and attachToRoot false, the inflater can resolve the root's layout params
     * against the parent without adding the view, which suits callers that add the view
     * themselves.
     */
    @NonNull
    public static HomeRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object bindingComponent) {
        return (HomeRvItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_rv_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so layout params declared on the root
     * element are not resolved against any parent.
     */
    @NonNull
    @Deprecated
    public static HomeRvItemBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object bindingComponent) {
        return (HomeRvItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_rv_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from home_rv_item instead of inflating a new one.
     */
    public static HomeRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeRvItemBinding bind(@NonNull View view, @Deprecated @Nullable Object bindingComponent) {
        return (HomeRvItemBinding)bind(bindingComponent, view, R.layout.home_rv_item);
    }

}
