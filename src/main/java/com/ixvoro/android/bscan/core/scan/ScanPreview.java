/*
 * Shows the camera preview in a SurfaceView and decodes one preview frame at a time, cropping it
 * to a capture rectangle given in screen pixels. openCamera or toggle adds the SurfaceView. Its
 * surfaceCreated opens and configures the camera, starts a periodic autofocus timer and asks for a
 * single preview frame. onPreviewFrame hands the frame to a background thread that crops and
 * rotates the capture area and runs the decoder. If a result comes back, it goes through
 * ScanHandler to the main thread, where the callback decides between stopping and fetching the
 * next frame; if not, the worker asks for the next frame itself. The stopped flag, read by all
 * these threads, gates the loop, and surfaceDestroyed releases the camera, the timer and the
 * handler.
 */
package com.ixvoro.android.bscan.core.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixvoro.android.bscan.core.decoder.BDecoder;
import com.ixvoro.android.bscan.core.decoder.DecodeResult;
import com.ixvoro.android.bscan.core.decoder.IDecoder;
import com.ixvoro.android.bscan.core.util.DL;
import com.ixvoro.android.bscan.core.util.SL;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class ScanPreview extends FrameLayout implements Camera.AutoFocusCallback, Camera.PreviewCallback {
    /**
     * Latest source Mat from the decoder. It is written from a worker thread on every decoded
     * frame.
     */
    public Mat showMat;
    private Camera camera;
    private SurfaceView surfaceView;
    private Camera.Size previewSize;
    private DisplayMetrics displayMetrics;
    private boolean needPreviewPic = false;
    private int previewPicQuality = 100;
    private int displayOrientation = 90;
    private boolean enableFocusArea = false;
    private int autofocusInterval = 1500;
    /**
     * True while an autoFocus call is in flight. The timer thread sets it and onAutoFocus clears
     * it, so it is volatile.
     */
    private volatile boolean focusing;
    private boolean needPicture;
    private boolean stopped;

    //扫描区域，左、上、宽、高,  px
    private int captureLeft, captureTop, captureWidth, captureHeight;

    private ScanPreviewCallback callback;
    private ScanHandler handler;
    private ScheduledExecutorService autoFocusScheduler;
    /**
     * Used only to log elapsed times.
     */
    private Date lastFocusTime = new Date(), lastFrameTime = new Date();
    /**
     * Each frame's decode is submitted here as its own task.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    private IDecoder decoder = new BDecoder();

    public ScanPreview(Context context) {
        this(context, null, 0);
    }

    public ScanPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayMetrics = context.getResources().getDisplayMetrics();
        // Default capture area is the top of the screen: full screen width and a quarter of that
        // width in height. On a 1080px-wide screen that is 1080x270.
        captureLeft = 0;
        captureTop = 0;
        captureWidth = displayMetrics.widthPixels;
        captureHeight = displayMetrics.widthPixels / 4;
    }

    private void addSurfaceView() {
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        surfaceView = new SurfaceView(getContext());
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 places the surface behind any overlay children, such as a scan line view.
        addView(surfaceView, 0);
        surfaceView.getHolder().addCallback(surfaceCallback);
    }

    private void removeSurfaceView() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Detaching the SurfaceView destroys its surface, which runs surfaceDestroyed and so
        // release().
        removeView(surfaceView);
        surfaceView = null;
    }

    /**
     * Runs once per surface creation, so later changes to the capture area, focus-area flag or
     * orientation only apply when the surface is created again. Any exception is swallowed, which
     * leaves the camera with the parameters it already had.
     */
    private void configureParameters() {
        try {
            Camera.Parameters parameters = camera.getParameters();
            //预览大小
            Camera.Size previewSize = chooseBestPreviewSize(parameters.getSupportedPreviewSizes(), parameters.getPreviewSize());
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            //自动对焦
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            // Preference order is auto, then continuous picture, then continuous video. If none is
            // supported, the camera's current mode stays.
            if (supportedFocusModes != null) {
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            DL.d("ScanPreview", "parameters.getMaxNumFocusAreas() : " + parameters.getMaxNumFocusAreas());
            // One focus area with the highest weight, 1000, and only when the camera reports
            // support for focus areas.
            if (enableFocusArea && parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<>();
                Rect focusRect = computeFocusRect();
                Camera.Area area = new Camera.Area(focusRect, 1000);
                focusAreas.add(area);
                parameters.setFocusAreas(focusAreas);
            }

            camera.setParameters(parameters);
            camera.setDisplayOrientation(displayOrientation);
        } catch (Exception e) {
        }
    }

    private Rect computeFocusRect() {
        // Converts the capture rectangle to offsets from the screen centre, with the horizontal
        // side taken from the capture area's right edge, and scales them to the camera's
        // -1000..1000 range. Example on 1080x1920 with capture 0,0,1080x270: top -960, left -540,
        // bottom -690, right 540 scale to t -1000, l -1000, b -718, r 1000.
        int top = captureTop - displayMetrics.heightPixels / 2;
        int left = displayMetrics.widthPixels / 2 - (captureLeft + captureWidth);

        int bottom = top + captureHeight;
        int right = left + captureWidth;

        int t = top * 2000 / displayMetrics.heightPixels;
        int l = left * 2000 / displayMetrics.widthPixels;
        int b = bottom * 2000 / displayMetrics.heightPixels;
        int r = right * 2000 / displayMetrics.widthPixels;

        //数值范围 -1000 ~ 1000
        t = t < -1000 ? -1000 : t;
        // t and l are only raised to -1000 and b and r only lowered to 1000.
        l = l < -1000 ? -1000 : l;
        b = b > 1000 ? 1000 : b;
        r = r > 1000 ? 1000 : r;

        Rect rect = new Rect(t, l, b, r);
        DL.d("ScanPreview", "focus rect, " + rect);
        return rect;
    }

    /**
     * Picks the supported size whose area is closest to the view's area, among sizes from 153600
     * to 921600 px. Example: for a 1080x1500 view (1,620,000 px), 1280x720 beats 640x480. Ties
     * keep the earlier size in the list, and a zero-sized view favours the smallest size in range.
     */
    private Camera.Size chooseBestPreviewSize(List<Camera.Size> supportedPreviewSizes, Camera.Size defSize) {
        if (supportedPreviewSizes == null || supportedPreviewSizes.isEmpty()) {
            return defSize;
        }

        // Select camera preview resolution closest to viewport
        final int w = getWidth();
        final int h = getHeight();

        final int areaTarget = w * h;

        // Search through sizes for best...
        int bestAreaDifference = Integer.MAX_VALUE;
        Camera.Size bestSize = null;

        for (Camera.Size size : supportedPreviewSizes) {
            final int areaSize = size.width * size.height;
            // Area must be between 153600 and 921600 pixels
            if (areaSize < 153600 || areaSize > 1280 * 720) {
                continue;
            }
            final int areaDifference = Math.abs(areaTarget - areaSize);
            // An exact area match cannot be beaten, so the search stops there.
            if (areaDifference == 0) {
                return size;
            }
            if (areaDifference < bestAreaDifference) {
                bestAreaDifference = areaDifference;
                bestSize = size;
            }
        }
        // When no size falls in range, the camera's current size is returned unchanged.
        if (bestSize != null) {
            return bestSize;
        }

        return defSize;
    }

    /**
     * Called from the timer thread, from surfaceCreated and from a failed onAutoFocus. The lock
     * and the flag keep at most one autoFocus outstanding.
     */
    private synchronized void requestAutoFocus() {
        DL.w("ScanPreview", "AutoFocus start");

        if (focusing) {
            return;
        }

        try {
            lastFocusTime = new Date();
            focusing = true;
            camera.autoFocus(this);
        } catch (Exception e) {
            // Clearing the flag (for example after release has nulled the camera) lets the next
            // timer tick try again.
            focusing = false;
        }
    }

    private void requestPreviewFrame() {
        try {
            if (!stopped && camera != null) {
                // A one-shot callback means frames arrive only when asked for, so decoding sets
                // the pace rather than the camera's frame rate.
                camera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            SL.w("ScanPreview", "previewFrame error", e);
        }
    }

    /**
     * Starts a timer only if none is running. The first run is immediate, and the interval is read
     * now, so setAutofocusInterval affects only a timer started later. The immediate run usually
     * finds the surfaceCreated focus still in flight and returns.
     */
    private void startAutoFocusTimer() {
        if (autoFocusScheduler == null || autoFocusScheduler.isShutdown() || autoFocusScheduler.isTerminated()) {
            autoFocusScheduler = Executors.newScheduledThreadPool(1);
            autoFocusScheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    requestAutoFocus();
                }
            }, 0, autofocusInterval, TimeUnit.MILLISECONDS);
        }
    }

    private DecodeResult decodeCell(Camera camera, byte[] data, int left, int top, int right, int bottom) {
        try {
            Date date = new Date();
            // Cached per surface; surfaceCreated resets it to null so a new preview size is picked
            // up.
            if (previewSize == null) {
                previewSize = camera.getParameters().getPreviewSize();
            }

            //屏幕坐标换算成预览帧坐标（预览帧旋转90°）
            int l = left * previewSize.height / displayMetrics.widthPixels;
            // The preview frame is landscape, so screen x scales by the preview height and screen
            // y by the preview width. Example: preview 1280x720, screen 1080x1920, arguments
            // 0,0,1080,270 give l 0, t 0, r 720, b 180.
            int t = top * previewSize.width / displayMetrics.heightPixels;
            int r = right * previewSize.height / displayMetrics.widthPixels;
            int b = bottom * previewSize.width / displayMetrics.heightPixels;

            // r and b are passed as the cell's width and height. In the example the cell is
            // 720x180, which is 129600 bytes.
            byte[] cell = cropAndRotate(data, previewSize.width, previewSize.height, l, t, r, b);
            DecodeResult decodeResult = decoder.decode(cell, r, b);
            SL.w("ScanPreview", "decodeCell total use time:" + (new Date().getTime() - date.getTime()));
            return decodeResult;
        } catch (Exception e) {
            SL.e("ScanPreview", "decodeCell error", e);
        }
        // Any failure yields an empty result, which the caller treats like a frame with no code.
        return new DecodeResult();
    }

    /**
     * Cell pixel (i, j) comes from source row previewHeight-left-i-1, column top+j, so the cell is
     * the area turned 90°. Example: i=0, j=0 with left 0 on a 720-row frame reads row 719, column
     * 0. It needs left+width <= previewHeight and top+height <= previewWidth, otherwise the index
     * leaves the array.
     */
    private static byte[] cropAndRotate(byte[] preview, int previewWidth, int previewHeight, int left, int top, int width, int height) {
        byte[] cell = new byte[width * height];

        //旋转90°并截取扫描区域
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // Indexes never pass previewWidth*previewHeight, so only the luminance plane at
                // the start of the default NV21 frame is read.
                cell[j * width + i] = preview[(previewHeight - left - i - 1) * previewWidth + (top + j)];
            }
        }
        return cell;
    }

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                // Surface callbacks run on the main thread, so the camera and the handler created
                // below are both tied to the main looper.
                camera = Camera.open();
                camera.setPreviewDisplay(holder);
                // Parameters, including the preview size, are set before startPreview.
                configureParameters();
                handler = new ScanHandler(ScanPreview.this);
                camera.startPreview();
                previewSize = null;

                requestAutoFocus();
                startAutoFocusTimer();
                // Clears stopped and requests the first frame, which starts the decode loop.
                startShotPreview();
            } catch (Exception e) {
                SL.e("ScanPreview", "surfaceCreated init ", e);
            }
        }

        // Size changes after creation do not reconfigure the camera.
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            DL.w("ScanPreview", "surfaceDestroyed", null);
            release();
        }
    };

    private void release() {
        try {
            // Set first so decode tasks still running drop their results instead of posting them.
            stopped = true;

            if (handler != null) {
                handler.removeMessages(1);
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

            if (autoFocusScheduler != null) {
                // shutdownNow interrupts the timer so no further autoFocus calls are issued.
                autoFocusScheduler.shutdownNow();
                autoFocusScheduler = null;
            }
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            focusing = false;
        } catch (Exception e) {
            SL.e("ScanPreview", "CameraView.close", e);
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public IDecoder getDecoder() {
        return decoder;
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        DL.w("ScanPreview", "onAutoFocus success:" + success + "  use time:" + (new Date().getTime() - lastFocusTime.getTime()));
        focusing = false;
        // A failed focus is retried at once. A successful one waits for the next timer tick.
        if (!success) {
            requestAutoFocus();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        Date thisFrameTime = new Date();
        DL.w("ScanPreview", "onPreviewFrame, from last frame use:" + (thisFrameTime.getTime() - lastFrameTime.getTime()));
        lastFrameTime = thisFrameTime;

        if (stopped) {
            return;
        }

        // Without a callback no result would ever be handled, so the next frame is requested at
        // once. This frame is still decoded.
        if (callback == null) {
            requestPreviewFrame();
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    DecodeResult result = decodeCell(camera, data, captureLeft, captureTop, captureWidth, captureHeight);
                    // The camera may have been released while decoding, so a stopped scan posts
                    // nothing.
                    if (stopped) {
                        return;
                    }

                    showMat = result.souceMat;

                    // With a result, requesting the next frame is left to ScanHandler on the main
                    // thread, after the callback has decided.
                    if (result.result != null) {
                        DecodeMsg msg = new DecodeMsg();
                        msg.result = result;

                        //原图
                        if (needPicture && result.souceMat != null) {
                            // RGB_565 halves memory compared with ARGB_8888.
                            Bitmap bitmap = Bitmap.createBitmap(result.souceMat.width(), result.souceMat.height(), Bitmap.Config.RGB_565);
                            Utils.matToBitmap(result.souceMat, bitmap);
                            msg.matBitmap = bitmap;
                        }

                        //相机帧
                        if (needPreviewPic) {
                            // The whole uncropped frame is compressed to JPEG at previewPicQuality
                            // and decoded back into a Bitmap.
                            Camera.Parameters parameters = camera.getParameters();
                            int width = parameters.getPreviewSize().width;
                            int height = parameters.getPreviewSize().height;

                            YuvImage yuv = new YuvImage(data, parameters.getPreviewFormat(), width, height, null);
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            yuv.compressToJpeg(new Rect(0, 0, width, height), previewPicQuality, os);

                            byte[] jePic = os.toByteArray();
                            msg.jpegBitmap = BitmapFactory.decodeByteArray(jePic, 0, jePic.length);
                        }

                        Message message = handler.obtainMessage();
                        message.obj = msg;
                        message.what = 1;
                        handler.sendMessage(message);
                    } else {
                        // No code in this frame: fetch another straight from the worker thread.
                        requestPreviewFrame();
                    }
                } catch (Exception e) {
                    // Any error still keeps the loop alive by requesting another frame.
                    requestPreviewFrame();
                }
            }
        });
    }

    /**
     * Only adds the SurfaceView. The camera itself opens later, in surfaceCreated.
     */
    public void openCamera() {
        if (surfaceView == null) {
            addSurfaceView();
        }
    }

    public void setAutofocusInterval(int interval) {
        this.autofocusInterval = interval;
    }

    public void setCallback(ScanPreviewCallback callback) {
        this.callback = callback;
    }

    /**
     * Values are in dp and are read by decodeCell on every frame, so a change applies to the next
     * frame decoded.
     */
    public void setCaptureArea(int left, int top, int width, int height) {
        //位置参数，单位都转成像素
        captureLeft = dip2px(getContext(), left);
        captureTop = dip2px(getContext(), top);
        captureWidth = dip2px(getContext(), width);
        captureHeight = dip2px(getContext(), height);
    }

    public void setCaptureAreaPx(int left, int top, int width, int height) {
        captureLeft = left;
        captureTop = top;
        captureWidth = width;
        captureHeight = height;
    }

    /**
     * Also in dp, like setCaptureTopOffset below.
     */
    public void setCaptureHeight(int captureHeight) {
        this.captureHeight = dip2px(getContext(), captureHeight);
    }

    public void setCaptureTopOffset(int captureTopOffset) {
        this.captureTop = dip2px(getContext(), captureTopOffset);
    }

    public void setDecoder(IDecoder decoder) {
        this.decoder = decoder;
    }

    /**
     * Degrees handed to the camera in configureParameters, so it must be set before the surface is
     * created.
     */
    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
    }

    public void setEnableFocusArea(boolean enableFocusArea) {
        this.enableFocusArea = enableFocusArea;
    }

    public void setNeedPicture(boolean needPicture) {
        this.needPicture = needPicture;
    }

    public void setNeedPreviewPic(boolean needPreviewPic) {
        this.needPreviewPic = needPreviewPic;
    }

    public void setPreviewPicQuality(int previewPicQuality) {
        this.previewPicQuality = previewPicQuality;
    }

    /**
     * Also used to resume scanning after a callback returned true.
     */
    public void startShotPreview() {
        stopped = false;
        requestPreviewFrame();
    }

    /**
     * The loop ends because no further frame is requested. Decodes already running see the flag
     * and post nothing.
     */
    public void stopShotPreview() {
        stopped = true;
    }

    /**
     * Adds the SurfaceView when there is none or it is detached, and otherwise removes it, which
     * releases the camera.
     */
    public void toggle() {
        if (surfaceView == null || surfaceView.getParent() == null) {
            addSurfaceView();
        } else {
            removeSurfaceView();
        }
    }

    public void closeCamera() {
        if (surfaceView != null && surfaceView.getParent() != null) {
            removeSurfaceView();
        }
    }

    /**
     * Delivers decode results on the main thread. It holds the view weakly so pending messages do
     * not keep it alive.
     */
    private static class ScanHandler extends Handler {

        private final WeakReference<ScanPreview> previewRef;

        ScanHandler(ScanPreview preview) {
            previewRef = new WeakReference<>(preview);
        }

        @Override
        public void handleMessage(Message msg) {
            ScanPreview preview = previewRef.get();
            if (preview == null) {
                SL.w("ScanPreview", "scanhandler can't get preview reference");
                return;
            }
            if (msg.what == 1) {
                DecodeMsg decodeMsg = (DecodeMsg) msg.obj;
                boolean stop = decodeMsg != null && decodeMsg.result != null && preview.callback != null
                        && preview.callback.ondecode(decodeMsg.result.result, decodeMsg.matBitmap, decodeMsg.jpegBitmap);
                // A true return from ondecode ends scanning, and false fetches the next frame.
                if (stop) {
                    preview.stopShotPreview();
                } else {
                    preview.requestPreviewFrame();
                }
            }
        }
    }

    /**
     * Carries one result and its optional bitmaps from the worker thread to ScanHandler.
     */
    private static class DecodeMsg {
        DecodeResult result;
        Bitmap jpegBitmap;
        Bitmap matBitmap;
    }

    /**
     * Adding 0.5 rounds positive values to the nearest pixel. Example: 20dp at density 2.75 gives
     * 55.5, so 56.
     */
    public static int dip2px(Context context, int dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Example: 56px at density 2.75 gives 20.36 + 0.5, truncated to 20.
     */
    public static int px2dip(Context context, int pxVal) {
        return (int) (pxVal / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
