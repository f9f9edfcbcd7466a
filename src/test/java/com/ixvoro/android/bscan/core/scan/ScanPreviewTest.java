/*
 * Drives ScanPreview end to end under Robolectric. The test registers a shadow back camera,
 * attaches the preview to an activity and fires its surface callbacks by hand. It then pushes one
 * built preview frame that carries a Code 128 code through the camera's preview callback. It pumps
 * the main looper until the callback has seen a result, then checks the decoded text and that
 * answering true stops scanning.
 */
package com.ixvoro.android.bscan.core.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanPreviewTest {

    @After
    public void tearDown() {
        // Camera info added through ShadowCamera is cleared here so that the next test starts with
        // no registered cameras.
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void cameraFrameWithBarcodeReachesCallback() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanPreview preview = new ScanPreview(activity);
        activity.setContentView(preview);
        final List<Object> results = new ArrayList<>();
        preview.setCallback((result, matBitmap, jpegBitmap) -> {
            results.add(result);
            return true;
        });

        preview.openCamera();
        // The surface view is the preview's first child. The fake holder does not create a surface
        // by itself, so each of its registered callbacks is told by hand.
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The frame is built at the preview size the camera reports, so its length fits what the
        // preview callback hands on.
        Camera.Size size = preview.getCamera().getParameters().getPreviewSize();
        shadowOf(preview.getCamera()).invokePreviewCallback(frame(size.width, size.height, activity));
        // The result arrives asynchronously. The loop polls up to 300 times, 10 ms apart (about 3
        // s), and idles the main looper each time so that posted work reaches the callback.
        for (int i = 0; i < 300 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, results.size());
        assertEquals("TH0123456789AB", ((Result) results.get(0)).getText());
        // The callback answered true: scanning stops.
        assertTrue(preview.isStopped());
    }

    /**
     * A camera frame (luminance plane) whose capture area, turned as the preview turns it, shows a
     * Code 128 bill code.
     */
    private static byte[] frame(int previewWidth, int previewHeight, Activity activity) throws Exception {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // The default capture area (the screen's width, a quarter of it tall, at the top left) in
        // frame pixels: the frame is turned 90 degrees, so screen x scales by the frame's height.
        int width = previewHeight;
        // Integer division applies to screenWidth / 4 first. Example: a 1080 x 1920 screen with a
        // 1920 x 1080 preview gives width = 1080 and height = 270 * 1920 / 1920 = 270.
        int height = (screenWidth / 4) * previewWidth / screenHeight;
        BitMatrix code = new Code128Writer().encode("TH0123456789AB", BarcodeFormat.CODE_128, width, height);
        // YUV 4:2:0 size: width * height luminance bytes plus half as many again for chroma. Every
        // byte starts white.
        byte[] data = new byte[previewWidth * previewHeight * 3 / 2];
        Arrays.fill(data, (byte) 255);
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // Code pixel (i, j) goes to frame row previewHeight - i - 1, column j. The code's
                // x runs up the rows from the bottom and its y runs along the columns, so the code
                // is stored turned 90 degrees.
                data[(previewHeight - i - 1) * previewWidth + j] = (byte) (code.get(i, j) ? 0 : 255);
            }
        }
        return data;
    }
}
