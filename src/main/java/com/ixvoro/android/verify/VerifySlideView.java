/*
 * Slide puzzle check: slider progress moves the cut-out piece across the background, and releasing
 * submits the raw progress from 0 to 100 rather than a pixel position.
 */
package com.ixvoro.android.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 滑动拼图验证方法：拖动滑块把缺块移到缺口处，提交滑块进度(0..100)
 */
public class VerifySlideView extends VerifyImageDialog {

    private ImageView verifyIv;
    private ImageView cropIv;
    private VerifySlideImageView slideIv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_slide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verifyIv = (ImageView) findViewById(R.id.verifyIv);
        cropIv = (ImageView) findViewById(R.id.cropIv);
        slideIv = (VerifySlideImageView) findViewById(R.id.slideIv);
        ((TextView) findViewById(R.id.tvImageText)).setText(R.string.verify_dialog_slide_image_tip);
        slideIv.setProgressListener(new VerifySlideImageView.SlideProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                // 缺块可移动的距离为背景宽度减去缺块宽度
                cropIv.setTranslationX((verifyIv.getWidth() - cropIv.getWidth()) * progress / 100f);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                // Sends nothing while a check is pending or before the background image is shown.
                if (!isWaitForTask() && null != verifyIv.getDrawable()) {
                    firstVerify(String.valueOf(progress));
                }
            }
        });
        // Starts the first load; with no instance yet this fetches one first.
        loadVerifyBitmap();
    }

    @Override
    boolean showVerifyImage(Object result) {
        // Rejects non-SlideImage data and anything SlideImage.isInvalid() flags, returning false
        // so the parent decides whether to fetch a new instance.
        if (!(result instanceof SlideImage) || ((SlideImage) result).isInvalid()) {
            return false;
        }
        SlideImage data = (SlideImage) result;
        verifyIv.setImageBitmap(data.imageBitmap);
        cropIv.setImageBitmap(data.cropImageBitmap);
        // Puts the piece back at the left edge for each new image.
        cropIv.setTranslationX(0);
        return true;
    }
}
