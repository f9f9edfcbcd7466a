/*
 * Abstract holder for the three TextViews of the image_pick layout, filled by a subclass through
 * the protected constructor. Instances come from static inflate and bind methods that hand
 * R.layout.image_pick to ViewDataBinding and cast the result back to this type. The overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class ImagePickBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvImagePick;
    @NonNull
    public final TextView tvTakePhoto;

    /**
     * All three parameters share the TextView type, so the compiler cannot catch a swapped pair.
     * The subclass must pass them in the order tvCancel, tvImagePick, tvTakePhoto.
     */
    protected  ImagePickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel
        , TextView tvImagePick
        , TextView tvTakePhoto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvImagePick = tvImagePick;
        this.tvTakePhoto = tvTakePhoto;
    }

    /**
     * Passing a parent lets the root's layout params resolve against it; the view is added to that
     * parent only when attachToRoot is true.
     */
    @NonNull
    public static ImagePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImagePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object bindingComponent) {
        return (ImagePickBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_pick, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImagePickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the returned binding's root is not
     * attached anywhere and its root layout params are not resolved.
     */
    @NonNull
    @Deprecated
    public static ImagePickBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object bindingComponent) {
        return (ImagePickBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_pick, null, false, bindingComponent);
    }
    public static ImagePickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated image_pick view rather than creating one, casting the base class
     * result to this type.
     */
    @Deprecated
    public static ImagePickBinding bind(@NonNull View view, @Deprecated @Nullable Object bindingComponent) {
        return (ImagePickBinding)bind(bindingComponent, view, R.layout.image_pick);
    }

}
