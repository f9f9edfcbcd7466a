/*
 * Abstract holder for the single ImageView of the image_preview layout, which a subclass supplies
 * through the protected constructor. The static inflate and bind methods pass
 * R.layout.image_preview to ViewDataBinding and cast the result to this type. The overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class ImagePreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;

    protected  ImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    /**
     * Adds the inflated view to root only when attachToRoot is true. Either way the method returns
     * the binding, not the view, and the view is reached through getRoot.
     */
    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object bindingComponent) {
        return (ImagePreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the image view tree stands alone until a
     * caller adds it somewhere.
     */
    @NonNull
    @Deprecated
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object bindingComponent) {
        return (ImagePreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_preview, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from image_preview, using the default component, instead of
     * inflating a new one.
     */
    public static ImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImagePreviewBinding bind(@NonNull View view, @Deprecated @Nullable Object bindingComponent) {
        return (ImagePreviewBinding)bind(bindingComponent, view, R.layout.image_preview);
    }

}
