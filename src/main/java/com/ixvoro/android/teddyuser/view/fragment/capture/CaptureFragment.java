/*
 * Runs a camera barcode scanner screen that can also decode a code from a picked gallery image,
 * and hands an accepted code back to the caller. The builder setters store the title, the
 * validation mode, the ignore flag and the result callback. onActivityCreated and the decode paths
 * read these later, so the setters must run before the fragment's view is created. Camera frames
 * arrive in the ScanPreviewCallback, while gallery images go through Glide and ViewUtil.decode
 * inside asyncTask. Both paths send the text first to ViewUtil.matchUri, then to checkBillCode,
 * and on acceptance to onFinished, which notifies the callbacks and closes the screen.
 */
package com.ixvoro.android.teddyuser.view.fragment.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.ixvoro.android.bscan.core.scan.ScanPreviewCallback;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CaptureBinding;
import com.ixvoro.android.teddyuser.view.base.ViewData;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.bumptech.glide.Glide;
import com.google.zxing.Result;

import java.util.Arrays;
import java.util.List;

public class CaptureFragment extends ViewFragment<CaptureBinding>
{
    /**
     * Target size in pixels, together with IMAGE_WIDTH, passed to Glide's submit when a picked
     * image is loaded for decoding.
     */
    private static final int IMAGE_HEIGHT = 640;

    private static final int IMAGE_WIDTH = 480;
    /**
     * 正则悬着扫码
     */
    protected static final String CAPTURE_REGULAR_EXPRESSION = "^[a-z0-9A-Z]+$";

    /**
     * Toolbar title, applied once in onActivityCreated.
     */
    private String mTitle;

    /**
     * When true, checkBillCode also requires ViewUtil.isBillCode to accept text that passed the
     * character check.
     */
    private boolean mCheckBillCode;

    /**
     * When true, a code is accepted even if checkBillCode rejects it. checkBillCode is still
     * evaluated first, so its vibration and toast can still occur.
     */
    private boolean ignoreCheck =false;

    /**
     * Looked up from the activity on the first vibrator() call and reused afterwards.
     */
    private Vibrator vibrator;

    /**
     * Returns this so setters can be chained; it must run before onActivityCreated for the title
     * to appear.
     */
    public CaptureFragment setCaptureView(String title)
    {
        this.mTitle = title;
        return this;
    }

    public CaptureFragment setCheckBillCode(boolean checkBillCode)
    {
        this.mCheckBillCode = checkBillCode;
        return this;
    }

    @Override
    protected void onApplyTheme(Activity activity)
    {
        activity.setTheme(R.style.CaptureTheme);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Keeps the screen awake while the scanner is open, and makes the volume keys adjust the
        // music stream.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // On Lollipop and later, the translucent bars are dropped, the layout extends under the
        // navigation bar, and the status bar is drawn in a partly transparent color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#2a000000"));
        }

        setSupportActionBar(mBinding.toolbar);
        setDisplayHomeAsUp(true);
        setTitle(mTitle);

        // Enables live decoding through the preview callback and focus areas on the camera view,
        // while the scan line animation stays off.
        mBinding.cameraView.setCallback(getScanPreviewCallback());
        mBinding.cameraView.setEnableFocusArea(true);
        mBinding.captureLine.setLineAnimate(false);
        //解决控件执行多次
        mBinding.cameraView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {

            @Override
            public void onGlobalLayout()
            {
                // Removing the listener first makes the body run once, since a global layout
                // listener fires on every layout pass.
                mBinding.cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RectF rectF = mBinding.captureLine.getAreaRect();
                // Decoding is limited to the scan line's frame in pixels, and the bottom view's
                // margin is half the frame's top, so a frame starting at 400 px gives a 200 px
                // margin.
                mBinding.cameraView.setCaptureAreaPx((int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height());
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.vBottom.getLayoutParams();
                layoutParams.bottomMargin = (int) (rectF.top / 2);
                mBinding.vBottom.setLayoutParams(layoutParams);
            }
        });

        // The camera is toggled on only when the permission callback reports true; if it is
        // refused, cameraView.toggle() is never called.
        cameraPermission(new ViewCallback<Boolean>()
        {
            @Override
            public void onViewCallback(Boolean on)
            {
                if (on)
                {
                    mBinding.cameraView.toggle();
                }
            }
        });

        addViewClick();
    }

    private void addViewClick()
    {
        setOnClickListener(Arrays.asList(mBinding.ivPhoto, mBinding.ivLight), new ViewCallback<Integer>()
        {
            @Override
            public void onViewCallback(Integer viewId)
            {
                // Case 0 runs the gallery import and case 1 switches the flash; any other value
                // does nothing.
                switch (viewId)
                {
                    case 0:

                        // The image picker starts only once storage permission is granted.
                        storagePermission(new ViewCallback<Boolean>()
                        {
                            @Override
                            public void onViewCallback(Boolean on)
                            {
                                if (on)
                                {
                                    //打开手机中的图片
                                    Intent innerIntent = new Intent(Intent.ACTION_PICK);
                                    innerIntent.setType("image/*");
                                    startActivity(innerIntent, new ViewCallback<Pair<Boolean, Intent>>()
                                    {
                                        @Override
                                        public void onViewCallback(Pair<Boolean, Intent> data)
                                        {
                                            // Continues only for a successful result that carries
                                            // an Intent.
                                            if (data.first == Boolean.TRUE && null != data.second)
                                            {
                                                asyncTask(() ->
                                                {
                                                    try
                                                    {
                                                        Uri imageUri = data.second.getData();
                                                        //加载照片
                                                        Bitmap bitmap = Glide.with(getActivity()).asBitmap().load(imageUri).submit(IMAGE_WIDTH, IMAGE_HEIGHT).get();
                                                        Result result = ViewUtil.decode(bitmap);
                                                        // Finding no barcode yields an empty string, as does
                                                        // any error in the catch below, so the observer
                                                        // shows the import error toast in both cases.
                                                        return result == null ? "" : result.getText();
                                                    }
                                                    catch (Throwable e)
                                                    {
                                                        log(e);
                                                        return "";
                                                    }
                                                }).observe(getFragment(), text ->
                                                {
                                                    if (TextUtils.isEmpty(text))
                                                    {
                                                        toast(R.string.capture_import_photo_error);
                                                        return;
                                                    }
                                                    //匹配外跳协议
                                                    if (ViewUtil.matchUri(getContext(), Uri.parse(text)))
                                                    {
                                                        return;
                                                    }
                                                    // Accepted text closes the screen. Rejected text
                                                    // leaves the screen open, with whatever feedback
                                                    // checkBillCode gave.
                                                    if (checkBillCode(text) || ignoreCheck)
                                                    {
                                                        onFinished(text);
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 1:
                        //点击闪关灯
                        changeFlashLight();
                        break;
                }
            }
        });
    }

    /**
     * Toggles only between OFF and TORCH. Any other mode, including null, is written back
     * unchanged, and the toast then reports the light as on because the mode is not OFF. Does
     * nothing when no camera is open.
     */
    private void changeFlashLight()
    {
        try
        {
            if (mBinding.cameraView.getCamera() != null)
            {
                Camera.Parameters parameters = mBinding.cameraView.getCamera().getParameters();
                if(Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())){
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                }else if(Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())){
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
                mBinding.cameraView.getCamera().setParameters(parameters);
                toast(Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode()) ? R.string.tip_close_flash_light : R.string.tip_open_flash_light);
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Vibrates for 200 ms at most once per 800 ms. mInitMills starts at 0, so the first call
     * always fires; calls at t, t+500 and t+900 vibrate at t and t+900 only.
     */
    protected void vibrator()
    {
        if (vibrator == null)
        {
            // getActivity() is null once the fragment is detached; nothing vibrates then, and the
            // lookup is retried on the next call.
            vibrator = (Vibrator) (getActivity() == null ? null : getActivity().getSystemService(Context.VIBRATOR_SERVICE));
        }
        if (null == vibrator)
        {
            return;
        }
        if (System.currentTimeMillis() - mInitMills > 800)
        {
            mInitMills = System.currentTimeMillis();
            vibrator.vibrate(200);
        }
    }

    /**
     * Time of the last vibration in epoch milliseconds; 0 until the first one.
     */
    private long mInitMills;

    /**
     * The callback returns true once the text has gone to matchUri or has been accepted. It
     * returns false for non-Result objects and for rejected text.
     */
    private ScanPreviewCallback getScanPreviewCallback()
    {
        return new ScanPreviewCallback()
        {
            @Override
            public boolean ondecode(Object result, Bitmap barcode, Bitmap scaledBarcode)
            {
                if (result instanceof Result)
                {
                    String text = ((Result) result).getText();
                    //匹配外跳协议
                    if (ViewUtil.matchUri(getContext(), Uri.parse(text)))
                    {
                        return true;
                    }
                    if (checkBillCode(text) || ignoreCheck )
                    {
                        onFinished(text);
                        return true;
                    }
                }
                return false;
            }

        };
    }

    /**
     * Callbacks receive a single-item list holding the code, and only then does the screen close.
     */
    private void onFinished(String text)
    {
        onViewCallback(Arrays.asList(new ViewData(text)));
        finish();
    }

    /**
     * Returns true for valid text. A character-rule failure vibrates and shows capture_text_error.
     * With mCheckBillCode set, an isBillCode failure vibrates and shows capture_text_not_legal.
     * Otherwise the result is whatever ViewUtil.checkBillCode returns, with no feedback from this
     * method.
     */
    protected boolean checkBillCode(String text)
    {
        if (TextUtils.isEmpty(text) || !text.matches(CAPTURE_REGULAR_EXPRESSION))
        {
            vibrator();
            toast(R.string.capture_text_error);
            return false;
        }
        else
        {
            if (mCheckBillCode)
            {
                if (!ViewUtil.isBillCode(text))
                {
                    vibrator();
                    toast(R.string.capture_text_not_legal);
                    return false;
                }
                else
                {
                    return true;
                }
            }
            return ViewUtil.checkBillCode(text);
        }
    }

    /**
     * The added callback receives the single-item list built in onFinished.
     */
    public CaptureFragment setCaptureCallback(ViewCallback<List<ViewData>> callback)
    {
        addViewCallback(callback);
        return this;
    }

    /**
     * Lets any text through the acceptance test in both decode paths, though still only after
     * matchUri returns false.
     */
    public CaptureFragment setIgnoreCheck(boolean check){
        ignoreCheck=check;
        return this;
    }
}
