/*
 * Shows a single image on a preview screen titled with photo_view_title. It observes the LiveData
 * supplied by the base fragment's getData and loads each String value into the image view with a
 * placeholder. Values of other types are ignored, and a null LiveData leaves the view empty.
 */
package com.ixvoro.android.teddyuser.view.fragment.pickup;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ImagePreviewBinding;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class ImagePreviewFragment extends ViewFragment<ImagePreviewBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.photo_view_title);
        LiveData<Object> data = getData();
        if (data != null) {
            data.observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    // Only String values are treated as image sources; any other object is
                    // skipped.
                    if (o instanceof String)
                        ViewUtil.loadImageWithHolder((String) o, mBinding.ivImage);
                }
            });
        }
    }
}
