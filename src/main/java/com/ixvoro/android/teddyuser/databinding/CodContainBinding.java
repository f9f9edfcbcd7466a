/*
 * Exposes the two views of the cod_contain layout, a TabLayout from the kit widget package and a
 * SelfViewPager, as final fields set once by the constructor. Instances come from the inflate
 * overloads, which inflate R.layout.cod_contain through ViewDataBinding.inflateInternal, or from
 * bind, which attaches to a view already inflated from that layout. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * forms.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.kit.view.widget.TabLayout;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.SelfViewPager;

public abstract class CodContainBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout codContainTl;

    @NonNull
    public final SelfViewPager codContainVp;

    /**
     * Subclasses pass in views already found in the hierarchy; _localFieldCount sizes the base
     * class's table of observed fields, and CodContainBindingImpl passes 0.
     */
    protected CodContainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout codContainTl, SelfViewPager codContainVp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codContainTl = codContainTl;
        this.codContainVp = codContainVp;
    }

    @NonNull
    public static CodContainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CodContainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CodContainBinding>inflateInternal(inflater, R.layout.cod_contain, root, attachToRoot, component);
    }

    @NonNull
    public static CodContainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CodContainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the inflated root gets no layout params from a container.
        return ViewDataBinding.<CodContainBinding>inflateInternal(inflater, R.layout.cod_contain, null, false, component);
    }

    public static CodContainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CodContainBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding that is built, so the cast holds only for a view
        // inflated from cod_contain.
        return (CodContainBinding)bind(component, view, R.layout.cod_contain);
    }
}
