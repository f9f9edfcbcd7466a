/*
 * Declares the binding type for the layout R.layout.test and exposes its one ImageView field to
 * callers. Each inflate overload either passes an explicit binding component to
 * ViewDataBinding.inflateInternal or fills in DataBindingUtil's default component first. The bind
 * overloads attach to an already inflated view the same way and cast the result to this type.
 */
package com.android.thailand.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.thailand.print.R;

public abstract class TestBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;

    /**
     * Takes the already located view from the inflated hierarchy and hands the local field count
     * straight to ViewDataBinding.
     */
    protected TestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
    }

    @NonNull
    public static TestBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TestBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup root, boolean attachToRoot,
                                      @Nullable Object component) {
        return ViewDataBinding.<TestBinding>inflateInternal(inflater, R.layout.test, root, attachToRoot, component);
    }

    @NonNull
    public static TestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attach flag mean the view gets no layout parameters from a
        // parent and is not added to any view group.
        return ViewDataBinding.<TestBinding>inflateInternal(inflater, R.layout.test, null, false, component);
    }

    public static TestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the view, and the cast
        // assumes that binding is of this type.
        return (TestBinding) bind(component, view, R.layout.test);
    }

}
