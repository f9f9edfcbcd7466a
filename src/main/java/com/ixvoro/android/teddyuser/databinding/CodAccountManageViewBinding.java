/*
 * Gives typed access to the four views of the cod_account_manage_view layout: a Button, a
 * RecyclerView, a SwipeRefreshLayout and a TextView. Callers get an instance from an inflate
 * overload, which inflates the layout and returns its binding, or from bind, which wraps a view
 * already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts. So every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The view fields
 * are final and set once by the constructor, from views a subclass has already found in the
 * hierarchy.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.teddyuser.R;

public abstract class CodAccountManageViewBinding extends ViewDataBinding {
    @NonNull
    public final Button btNewAccount;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Subclasses pass in views already located; _localFieldCount sizes the base class's table of
     * observed fields, and CodAccountManageViewBindingImpl passes 0.
     */
    protected CodAccountManageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btNewAccount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
        TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNewAccount = btNewAccount;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static CodAccountManageViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CodAccountManageViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root still supplies layout params for the inflated
        // view but does not receive it as a child.
        return ViewDataBinding.<CodAccountManageViewBinding>inflateInternal(inflater, R.layout.cod_account_manage_view, root, attachToRoot, component);
    }

    @NonNull
    public static CodAccountManageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CodAccountManageViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CodAccountManageViewBinding>inflateInternal(inflater, R.layout.cod_account_manage_view, null, false, component);
    }

    public static CodAccountManageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CodAccountManageViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the base method builds for view, so the cast holds
        // only for a view inflated from cod_account_manage_view.
        return (CodAccountManageViewBinding)bind(component, view, R.layout.cod_account_manage_view);
    }
}
