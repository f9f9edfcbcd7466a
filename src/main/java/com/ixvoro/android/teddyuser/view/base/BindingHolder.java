package com.ixvoro.android.teddyuser.view.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewHolder that keeps the binding of its row. Rows made from a plain view (header, footer,
 * load-more) have no binding.
 */
public class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    public BindingHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public BindingHolder(@NonNull View view) {
        super(view);
        this.binding = null;
    }

    /**
     * Inflates the layout into the parent's context without attaching it.
     */
    public static <B extends ViewDataBinding> BindingHolder<B> create(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingHolder<>(binding);
    }

    public B getBinding() {
        return binding;
    }
}
