package com.ixvoro.android.teddyuser.tracking;

import static com.ixvoro.android.teddyuser.tracking.Track.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.capture.CaptureFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.detail.ExpressDetailFragment;
import com.ixvoro.android.teddyuser.view.fragment.query.QueryFragment;
import com.ixvoro.android.teddyuser.view.widget.CaptureLineView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @After
    public void tearDown() {
        ShadowCamera.clearCameraInfo();
    }

    /** The scan icon of the query screen opens the scanner; the camera sees a bill code; its tracking opens. */
    @Test
    public void scannedBillCodeOpensItsTracking() throws Exception {
        start();
        cameraOn();

        new QueryFragment().show(RuntimeEnvironment.getApplication());
        BestActivity query = next();
        tap(query.findViewById(R.id.queryScanIv));
        BestActivity capture = next();
        showToCamera(capture, "TH2612170001");

        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BestActivity detail = next();
        assertTrue(fragment(detail) instanceof ExpressDetailFragment);
        assertEquals("TH2612170001", ((EditText) query.findViewById(R.id.queryInputWaybillEt)).getText().toString());
        assertTrue(capture.isFinishing());
    }

    /** The flashlight button turns the torch on and off. */
    @Test
    public void flashlightToggles() {
        start();
        cameraOn();
        new CaptureFragment().show(RuntimeEnvironment.getApplication());
        BestActivity capture = next();
        ScanPreview preview = cameraStarted(capture);
        Camera.Parameters off = preview.getCamera().getParameters();
        off.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        preview.getCamera().setParameters(off);

        tap(capture.findViewById(R.id.ivLight));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, preview.getCamera().getParameters().getFlashMode());
        assertEquals(capture.getString(R.string.tip_open_flash_light), ShadowToast.getTextOfLatestToast());
        tap(capture.findViewById(R.id.ivLight));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, preview.getCamera().getParameters().getFlashMode());
        assertEquals(capture.getString(R.string.tip_close_flash_light), ShadowToast.getTextOfLatestToast());
    }

    /** The bill-code check digit the strict scan check rests on: one digit of ten fits, a changed digit is caught. */
    @Test
    public void billCodeCheckDigit() {
        for (String head : new String[]{"6601123", "6685123", "6680123"}) {
            int fits = 0;
            String good = null;
            for (int d = 0; d < 10; d++) {
                if (ViewUtil.isBillCode(head + d + "456789")) {
                    fits++;
                    good = head + d + "456789";
                }
            }
            assertEquals(head, 1, fits);
            assertFalse(ViewUtil.isBillCode(good.substring(0, 13) + (char) ('0' + (good.charAt(13) - '0' + 1) % 10)));
        }
        assertFalse(ViewUtil.isBillCode("TH2612170001"));
        // not checked strictly, a code of 10 to 16 letters and digits is taken
        assertTrue(ViewUtil.checkBillCode("TH2612170001"));
        assertFalse(ViewUtil.checkBillCode("TH26"));
    }

    /** A back camera the app may use. */
    public static void cameraOn() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The scanner's preview once its surface is there and the camera runs. */
    static ScanPreview cameraStarted(BestActivity capture) {
        ScanPreview preview = capture.findViewById(R.id.cameraView);
        until(() -> preview.getChildCount() > 0 && preview.getChildAt(0) instanceof SurfaceView);
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        if (preview.getCamera() != null) return preview;
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        return preview;
    }

    /** The scanner's camera sees this text as a bar code inside its capture frame. */
    public static void showToCamera(BestActivity capture, String text) throws Exception {
        ScanPreview preview = cameraStarted(capture);
        Camera.Size size = preview.getCamera().getParameters().getPreviewSize();
        RectF area = ((CaptureLineView) capture.findViewById(R.id.captureLine)).getAreaRect();
        shadowOf(preview.getCamera()).invokePreviewCallback(frame(text, size.width, size.height, capture, area));
        idle();
    }

    /**
     * A camera frame (luminance plane) showing a Code 128 bar code inside the capture frame of the screen: the frame
     * is turned 90 degrees against the screen, so screen x runs along the frame's rows from the bottom.
     */
    private static byte[] frame(String text, int previewWidth, int previewHeight, Activity activity, RectF area) throws Exception {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int x0 = (int) (area.left * previewHeight / screenWidth), w = (int) (area.width() * previewHeight / screenWidth);
        int y0 = (int) (area.top * previewWidth / screenHeight), h = (int) (area.height() * previewWidth / screenHeight);
        BitMatrix code = new Code128Writer().encode(text, BarcodeFormat.CODE_128, w, h);
        byte[] data = new byte[previewWidth * previewHeight * 3 / 2];
        Arrays.fill(data, (byte) 255);
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                data[(previewHeight - 1 - (x0 + i)) * previewWidth + (y0 + j)] = (byte) (code.get(i, j) ? 0 : 255);
            }
        }
        return data;
    }
}
