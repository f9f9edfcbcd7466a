/*
 * Shows the about screen with the app's version label and a hidden switch: tapping the tvBest view
 * counts taps, and from the tenth tap on, each tap turns on the kit logger, writes a log line and
 * shows a toast.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.os.Bundle;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.AboutViewBinding;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class AboutFragment extends ViewFragment<AboutViewBinding> {

    /**
     * Taps on tvBest so far; it is never reset, so every tap after the tenth repeats the logger
     * action.
     */
    private int mCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_view);
    }

    @Override
    protected void initView() {
        mBinding.tvVersionNumber.setText(ViewUtil.format(R.string.current_version, "1.41.0-v196"));
        setOnClickListener(mBinding.tvBest, (BestFragment.ViewCallback<Integer>) integer -> {
            mCount++;
            if (mCount >= 10) {
                BestKit.get()
                        .logger()
                        .setLoggable(true)
                        .log("log");
                toast("log");
            }
        });
    }
}
