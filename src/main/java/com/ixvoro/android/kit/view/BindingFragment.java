/*
 * Deprecated data-binding variant of BestFragment. onCreateView inflates the layout id into a
 * ViewDataBinding held in mBinding and returns its root, and the inflate helpers build detached
 * bindings for other layouts.
 */
package com.ixvoro.android.kit.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 控制器
 *
 * @param <T> 视图绑定类
 */
@Deprecated
public class BindingFragment<T extends ViewDataBinding> extends BestFragment {

    protected T mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // A failed binding inflate is only logged. mBinding then stays null and BestFragment's
            // onCreateView takes over, returning a view given to create(View) or inflating the
            // same layout id as a plain view.
            if (getLayoutId() > 0) {
                mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            }
        } catch (Exception e) {
            log(e);
        }
        return mBinding != null ? mBinding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    protected <V extends ViewDataBinding> V inflate(@LayoutRes int layoutId) {
        return inflate(this.getContext(), layoutId);
    }

    protected <V extends ViewDataBinding> V inflate(Context context, @LayoutRes int layoutId) {
        // A null parent with attachToRoot false yields a detached binding whose root layout params
        // are not resolved against any parent.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
    }
}
