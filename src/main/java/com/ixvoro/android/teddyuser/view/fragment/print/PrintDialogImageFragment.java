/*
 * Shows one drawable and a caption, both passed in through arguments by getInstance, and closes
 * when its root view is tapped; when shown as a dialog it fills the screen.
 */
package com.ixvoro.android.teddyuser.view.fragment.print;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PrintDialogImageViewBinding;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

public class PrintDialogImageFragment extends ViewFragment<PrintDialogImageViewBinding> {
    private static final String IMAGE_TYPE = "image_type";
    private static final String IMAGE_NAME = "image_name";

    private int mImageType;
    private String mImageName;

    /**
     * imageType is a drawable resource id, read back in initView and loaded with
     * getResources().getDrawable.
     */
    public static PrintDialogImageFragment getInstance(int imageType, String imageName) {
        PrintDialogImageFragment fragment = new PrintDialogImageFragment();
        Bundle args = new Bundle();
        args.putInt(IMAGE_TYPE, imageType);
        args.putString(IMAGE_NAME, imageName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog; when it is, the window is
        // stretched in both directions so the image appears full size.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_dialog_image_view);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            mImageType = getArguments().getInt(IMAGE_TYPE);
            mImageName = getArguments().getString(IMAGE_NAME);

        }
        mBinding.dialogIv.setImageDrawable(getResources().getDrawable(mImageType));
        mBinding.dialogTv.setText(mImageName);
        // A tap anywhere on the parent view dismisses, so the full-screen view needs no close
        // button.
        mBinding.dialogParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
