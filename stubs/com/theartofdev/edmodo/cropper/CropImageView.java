// Stand-in for the Android Image Cropper library's com.theartofdev.edmodo.cropper.CropImageView (not served): a view that holds a
// bitmap loaded from a Uri, rotates it, keeps a crop window of the asked aspect ratio (centred, 10% in from the image's edges, movable
// by dragging) and returns that part of the image.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.InputStream;

/**
 * Unlike the library, the crop window here can only be dragged, not resized by its edges or
 * corners, and no listeners report loading or cropping.
 */
public class CropImageView extends FrameLayout {
    private static final float WINDOW_PADDING = 0.1f;
    private static final int MAX_SIDE = 2048;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixAspectRatio;
    /** The crop window in bitmap pixels. */
    private final RectF crop = new RectF();
    private final RectF shown = new RectF();
    private int loadGeneration;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Decodes the image off the main thread and shows it when done; a later call wins over an earlier one. */
    public void setImageUriAsync(final Uri uri) {
        final int generation = ++loadGeneration;
        if (uri == null) {
            setBitmap(null);
            return;
        }
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            Bitmap decoded = decode(context, uri);
            handler.post(() -> {
                if (generation == loadGeneration) setBitmap(decoded);
            });
        }, "CropImageView-load").start();
    }

    /**
     * The picture is not turned by its EXIF orientation, which the library applies when it loads
     * an image.
     */
    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // A failed decode just leaves the view empty, whereas the library reports the error
            // through its OnSetImageUriCompleteListener.
            return null;
        }
    }

    private void setBitmap(Bitmap b) {
        bitmap = b;
        resetCropWindow();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        fixAspectRatio = true;
        resetCropWindow();
    }

    /** Turns the image by the given degrees (clockwise) and lays the crop window out again. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        int d = ((degrees % 360) + 360) % 360;
        if (d == 0) return;
        Matrix m = new Matrix();
        m.setRotate(d);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        resetCropWindow();
    }

    /** The part of the image inside the crop window, or null when no image is loaded. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || crop.isEmpty()) return null;
        Rect r = new Rect();
        crop.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (r.isEmpty()) return null;
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    private void resetCropWindow() {
        crop.setEmpty();
        if (bitmap != null) {
            float w = bitmap.getWidth() * (1 - 2 * WINDOW_PADDING);
            float h = bitmap.getHeight() * (1 - 2 * WINDOW_PADDING);
            if (fixAspectRatio) {
                float ratio = aspectX / (float) aspectY;
                if (w / h > ratio) {
                    w = h * ratio;
                } else {
                    h = w / ratio;
                }
            }
            float left = (bitmap.getWidth() - w) / 2f;
            float top = (bitmap.getHeight() - h) / 2f;
            crop.set(left, top, left + w, top + h);
        }
        invalidate();
    }

    /** Scale from bitmap pixels to view pixels, fitting the image inside the view. */
    private float scale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return 0f;
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float s = scale();
        if (s == 0f) return;
        float dx = (getWidth() - bitmap.getWidth() * s) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * s) / 2f;
        shown.set(dx, dy, dx + bitmap.getWidth() * s, dy + bitmap.getHeight() * s);
        canvas.drawBitmap(bitmap, null, shown, paint);
        RectF window = new RectF(dx + crop.left * s, dy + crop.top * s, dx + crop.right * s, dy + crop.bottom * s);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(shown.left, shown.top, shown.right, window.top, paint);
        canvas.drawRect(shown.left, window.bottom, shown.right, shown.bottom, paint);
        canvas.drawRect(shown.left, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, shown.right, window.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(window, paint);
    }

    /** Dragging moves the crop window, kept inside the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float s = scale();
        if (s == 0f || crop.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float mx = (event.getX() - lastX) / s;
                float my = (event.getY() - lastY) / s;
                mx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, mx));
                my = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, my));
                crop.offset(mx, my);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
