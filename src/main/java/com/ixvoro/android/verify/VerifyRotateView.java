/*
 * Rotation check: the slider turns the image live, and releasing it submits the angle as a string
 * through firstVerify; the parent class handles loading the image.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 旋转图片验证方法：拖动滑块把图片转正，提交旋转角度
 */
public class VerifyRotateView extends VerifyImageDialog {

    private ImageView verifyIv;
    private VerifySlideImageView slideIv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_rotate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verifyIv = (ImageView) findViewById(R.id.verifyIv);
        slideIv = (VerifySlideImageView) findViewById(R.id.slideIv);
        ((TextView) findViewById(R.id.tvImageText)).setText(R.string.verify_dialog_rotate_image_tip);
        slideIv.setProgressListener(new VerifySlideImageView.SlideProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                verifyIv.setRotation(toAngle(progress));
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                // Submits only when no check is in flight and an image is shown, so a release
                // before loading or a second release during a request sends nothing.
                if (!isWaitForTask() && null != verifyIv.getDrawable()) {
                    firstVerify(String.valueOf(toAngle(progress)));
                }
            }
        });
        loadVerifyBitmap();
    }

    /**
     * 滑块进度0..100对应0..360度
     */
    private static int toAngle(int progress) {
        // Multiplies before dividing to keep precision: 37 gives 13320 / 100 = 133 degrees after
        // truncation, and 100 gives a full 360.
        return progress * 360 / 100;
    }

    @Override
    boolean showVerifyImage(Object data) {
        if (!(data instanceof Bitmap)) {
            return false;
        }
        // Rotation is reset so each new image starts unrotated.
        verifyIv.setRotation(0);
        verifyIv.setImageBitmap((Bitmap) data);
        return true;
    }
}
