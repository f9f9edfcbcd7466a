/*
 * Image view that turns horizontal drags into a 0 to 100 progress and reports it to a listener
 * while moving and when the finger lifts or the gesture is cancelled.
 */
package com.ixvoro.android.verify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 滑动拖图方法
 */
public class VerifySlideImageView extends AppCompatImageView {

    public interface SlideProgressListener {
        void onProgressChanged(int progress);

        void onStopTrackingTouch(int progress);
    }


    /**
     * Kept across gestures, so a touch with no move reports the previous gesture's value.
     */
    private int currentProgress;
    private SlideProgressListener progressListener;

    public VerifySlideImageView(Context context) {
        super(context);
    }

    public VerifySlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifySlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (null != progressListener) {
                    progressListener.onStopTrackingTouch(currentProgress);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: x 100 on a 400 px wide view gives 25; positions outside the view are
                // ignored and keep the last value.
                float progress = 100 * event.getX() / getWidth();
                if (progress >= 0 && progress <= 100) {
                    currentProgress = (int) (progress);
                    if (null != progressListener) {
                        progressListener.onProgressChanged(currentProgress);
                    }
                }
                break;
            default:
        }
        // Consuming every event, ACTION_DOWN included, keeps MOVE and UP events arriving at this
        // view.
        return true;
    }

    public void setProgressListener(SlideProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
