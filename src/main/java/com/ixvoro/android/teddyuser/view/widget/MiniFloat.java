/*
 * A small draggable text view meant to sit in its own WindowManager window. Its layout params are
 * cast to WindowManager.LayoutParams, so it must be attached through WindowManager.addView. The
 * constructor fixes drag bounds from the status bar height and the screen size reported by
 * FloatManager. onTouch moves the window on each ACTION_MOVE by the raw finger delta, clamped to
 * those bounds. On ACTION_UP, a travel under 5 px on both axes counts as a tap and fires
 * ClickCallBack.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvoro.android.teddyuser.manager.FloatManager;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

/**
 * 小窗口
 */
public class MiniFloat extends AppCompatTextView implements View.OnTouchListener {

    final WindowManager windowManager;
    int lastX, lastY;

    int downX, downY;
    private int mWidth;
    private int mHeight;
    private int Slide_Right;
    private int Slide_Left;
    private int Slide_Bottom;
    private int Slide_Top;

    public MiniFloat(Context context) {
        this(context, null);
    }

    public MiniFloat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MiniFloat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
        setFocusable(true);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);


        Slide_Top = ViewUtil.getStatusBarHeight(getContext());
        Slide_Left = 0;
        // Division binds first, so the bound is the screen height minus half of 50 dp; for
        // example, if dpToPx(50) is 150, a 1920 px screen gives 1845.
        Slide_Bottom = FloatManager.getInstance().getScreenHeight() - ViewUtil.dpToPx(50) / 2;
        Slide_Right = FloatManager.getInstance().getScreenWidth() - ViewUtil.dpToPx(50) / 2;

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }


    private ClickCallBack mCallBack;

    public interface ClickCallBack {
        void click();
    }

    public void setClickCallBack(ClickCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        WindowManager.LayoutParams layoutParams;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so they stay consistent while the
                // window itself moves under the finger.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                downX = lastX;
                downY = lastY;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY are refreshed after every move, so dx and dy are per-event
                // deltas, while downX and downY keep the start point for the tap test.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                int left = layoutParams.x + dx;
                // right carries the candidate y; x is clamped to Slide_Left..Slide_Right and y to
                // Slide_Top..Slide_Bottom before the window is updated.
                int right = layoutParams.y + dy;
                // 限制在屏幕可滑动区域内
                left = left < Slide_Left ? Slide_Left: (left > Slide_Right ? Slide_Right : left);
                layoutParams.x = left;
                right = right < Slide_Top ? Slide_Top : (right > Slide_Bottom ? Slide_Bottom : right);
                layoutParams.y = right;
                // 更新浮动窗口位置参数
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                windowManager.updateViewLayout(this, layoutParams); // 刷新显示

                break;
            case MotionEvent.ACTION_UP:
                // 移动距离很小时视为点击
                if (Math.abs(event.getRawX() - downX) < 5 && Math.abs(event.getRawY() - downY) < 5) {
                    if (null != mCallBack) {
                        mCallBack.click();
                    }
                }
                layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                break;
            default:
                break;
        }

        // Every event is consumed, so the TextView's own click handling never runs; taps reach the
        // app only through ClickCallBack.
        return true;
    }
}
