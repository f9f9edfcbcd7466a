/*
 * Shows an advert image in a centred dialog that stays invisible until the image has loaded.
 * initView watches the fragment's data for an AdvertImageResponse and loads its image with Glide.
 * On success it stores the display time and flag through Config.saveAdvert and makes the window
 * visible. It then starts a countdown that closes the dialog, and if the advert has a link, makes
 * the image open it in a web view. A failed load closes the dialog before it is ever shown.
 */
package com.ixvoro.android.teddyuser.view.fragment.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.AdvertImageBinding;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.model.advert.AdvertImageResponse;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.web.WebviewFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import org.joda.time.DateTime;

public class AdvertImageDialog extends ViewFragment<AdvertImageBinding> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advert_image);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window setup runs only when the fragment is shown as a dialog with a dialog object
        // present; otherwise it is skipped.
        if (getShowsDialog() && getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            // Neither the back key nor an outside tap dismisses the dialog. Only the countdown
            // label or the timer ends it.
            getDialog().setCancelable(false);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics display = getResources().getDisplayMetrics();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = (int) (display.widthPixels * 0.8);
            // The height is four thirds of the width. On a 1080 px wide screen, the width is 864
            // px and the height is 864 * 8 / 6 = 1152 px.
            layoutParams.height = layoutParams.width * 8 / 6;
            layoutParams.windowAnimations = R.style.PopuWindow_Animation;
            window.setAttributes(layoutParams);
            // Stay hidden until the advert image has loaded
            window.getDecorView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initView() {
        getData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Any other data type is ignored, and the window stays invisible.
                if (o instanceof AdvertImageResponse) {
                    AdvertImageResponse response = (AdvertImageResponse) o;
                    Glide.with(requireContext()).asBitmap()
                            .load(response.imageUrl)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // A failed load closes the dialog at once. Returning false
                                    // lets Glide carry on with its own failure handling.
                                    finish();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // If the fragment is no longer active, nothing is recorded or
                                    // shown. Returning false still lets Glide set the bitmap.
                                    if (!isActive()) return false;
                                    // The advert is marked as displayed only once its image is
                                    // ready, so failed loads are never recorded as shown.
                                    response.lastTime = DateTime.now();
                                    response.displayed = true;
                                    Config.saveAdvert(response);
                                    Window window = getDialog().getWindow();
                                    if (window != null)
                                        window.getDecorView().setVisibility(View.VISIBLE);
                                    int second = response.showSecond;
                                    // The timer runs showSecond seconds plus 2 s and ticks each
                                    // second. The label subtracts one second before integer
                                    // division. For example, with showSecond 5 the timer runs 7000
                                    // ms, and a tick with 6500 ms left shows 5.
                                    final CountDownTimer downTimer = new CountDownTimer(second * 1000 + 2000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            if (!isActive()) return;
                                            String showTime = String.valueOf((millisUntilFinished - 1000) / 1000);
                                            mBinding.tvCountDown.setText(String.format(getString(R.string.text_close), showTime));
                                        }

                                        @Override
                                        public void onFinish() {
                                            finish();
                                        }
                                    }.start();
                                    // The timer is cancelled first, so its onFinish does not call
                                    // finish again after the dialog has already closed.
                                    mBinding.tvCountDown.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            downTimer.cancel();
                                            finish();
                                        }
                                    });
                                    // The image becomes clickable only when the advert has a
                                    // non-empty link.
                                    if (!TextUtils.isEmpty(response.link)) {
                                        mBinding.ivImg.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Opens the link in a separate web view fragment
                                                // shown on the activity. The advert dialog itself
                                                // stays open.
                                                WebviewFragment fragment = new WebviewFragment().setWebView("", response.link);
                                                fragment.show(getActivity());
                                            }
                                        });
                                    }
                                    // Returning false lets Glide still deliver the bitmap into
                                    // ivImg.
                                    return false;
                                }
                            })
                            .into(mBinding.ivImg);
                }
            }
        });
    }
}
