/*
 * Feedback panel with buttons to call or email support and to close. When shown as a dialog,
 * onStart centres its window at 80% of the screen width with content height, sets an animation
 * style and stops outside touches from dismissing it.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.FeedbackViewBinding;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class FeedbackFragment extends ViewFragment<FeedbackViewBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_view);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置对话框参数
        if (getShowsDialog() && getDialog() != null) {
            // Reached only when shown as a dialog whose dialog object exists; the settings below
            // are applied again on every start.
            getDialog().setCanceledOnTouchOutside(false);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            lp.gravity = Gravity.CENTER;
            // For a 1080-pixel-wide screen this gives 864 pixels; the cast drops any fraction.
            lp.width = (int) (dm.widthPixels * 0.8); // 宽度为屏幕的80%
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.PopuWindow_Animation;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.gotoDial("0215550100");
            }
        });
        mBinding.tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.gotoEmail("feedback@mail.example");
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
