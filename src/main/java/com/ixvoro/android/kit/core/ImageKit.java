/*
 * Creates, converts and saves Android bitmaps and drawables: writing bitmaps to files as JPEG or
 * another format, fitting a JPEG under a byte limit by lowering quality, rotating, scaling,
 * greying, capturing a view, and converting between Bitmap, Drawable, PNG bytes and Base64. Most
 * methods catch failures, log them and return null or false instead of throwing. The class keeps
 * no fields of its own: file output goes through file() for paths and io() for closing streams,
 * Base64 goes through cipher(), and colors come from view().
 */
package com.ixvoro.android.kit.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

public class ImageKit extends BestKit {
    ImageKit() {
    }

    /**
     * The target path comes from file().createFile(), and the File is returned only when the write
     * reports success, otherwise null.
     */
    public File saveBitmap(@NonNull Bitmap bitmap, int quality) {
        File file = file().createFile();
        if (saveBitmap(file.getPath(), bitmap, quality)) {
            return file;
        }
        return null;
    }

    /**
     * 保存文件
     *
     * @param outFileName outFileName
     * @param bitmap      bitmap
     * @param quality     quality
     * @return boolean
     */
    public boolean saveBitmap(@NonNull String outFileName, @NonNull Bitmap bitmap, int quality) {
        return saveBitmap(outFileName, bitmap, Bitmap.CompressFormat.JPEG, quality);
    }

    /**
     * mkdirs is called on the target file before the stream opens; true means compress and flush
     * finished without throwing.
     */
    public boolean saveBitmap(@Nullable String outFileName, @Nullable Bitmap bitmap, @NonNull Bitmap.CompressFormat compressFormat, int quality) {
        if (isEmpty(outFileName) || bitmap == null) {
            return false;
        }
        FileOutputStream stream = null;
        try {
            File file = new File(outFileName);
            file().mkdirs(file);
            stream = new FileOutputStream(file);
            bitmap.compress(compressFormat, quality, stream);
            stream.flush();
            return true;
        } catch (Exception ex) {
            log(ex);
            return false;
        } finally {
            io().close(stream);
        }
    }

    /**
     * This long maxSize overload and the int quality overload are told apart only by argument
     * type, so an int literal such as 80 calls the quality version.
     */
    public File saveBitmap(@NonNull Bitmap bitmap, long maxSize) {
        File file = file().createFile();
        if (saveBitmap(file.getPath(), bitmap, maxSize)) {
            return file;
        }
        return null;
    }

    /**
     * Rewrites the same file as JPEG at quality 100, 95, 90 and so on until its length is at most
     * maxSize. The loop stops before trying 25, so with a limit that is never met the last attempt
     * is quality 30 and the file stays above maxSize; the method still returns true, because only
     * a length of 0 counts as failure. A maxSize of 0 or less means no limit and saves once at
     * quality 100.
     */
    public boolean saveBitmap(String outFileName, @NonNull Bitmap bitmap, long maxSize) {
        if (maxSize <= 0) {
            return saveBitmap(outFileName, bitmap, 100);
        }
        int quality = 100;
        long result;
        do {
            result = compress(outFileName, bitmap, quality);
            // Example: a 900 KB file against a 500 KB limit drops quality to 95 and overwrites the
            // file with a new attempt.
            if (result > maxSize) {
                quality -= 5;
                if (quality <= 25) {
                    break;
                }
            } else {
                break;
            }
        } while (true);
        return result > 0;
    }

    /**
     * 图像JPEG压缩
     *
     * @param outFileName outFileName
     * @param bitmap      bitmap
     * @param quality     quality
     * @return long
     */
    private long compress(String outFileName, @NonNull Bitmap bitmap, int quality) {
        // Unlike saveBitmap, no parent directories are created, so a missing folder makes
        // FileOutputStream throw and the result 0. The length returned is what the quality loop
        // compares against maxSize.
        if (bitmap == null) {
            return 0;
        }
        FileOutputStream stream = null;
        try {
            File file = new File(outFileName);
            stream = new FileOutputStream(outFileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return file.exists() ? file.length() : 0;
        } catch (Throwable throwable) {
            log(throwable);
            return 0;
        } finally {
            io().close(stream);
        }
    }


    /**
     * Rotates with a Matrix; for angles that are not multiples of 90 the new bitmap is sized to
     * the rotated bounds, and filtering is off.
     */
    public Bitmap rotateBitmap(@NonNull Bitmap bitmap, float degrees) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        } catch (Throwable throwable) {
            log(throwable);
            return null;
        }
    }

    public Drawable getDrawable(@DrawableRes int resId) {
        return getDrawable(getContext(), resId);
    }

    /**
     * Failures such as an unknown resource id are logged and give null.
     */
    public Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        try {
            return ContextCompat.getDrawable(requireContext(context), resId);
        } catch (Throwable throwable) {
            log(throwable);
            return null;
        }
    }

    /**
     * If the resource cannot be loaded, the null drawable throws on setColorFilter and the method
     * returns null.
     */
    public Drawable colorDrawable(@NonNull Context context, @DrawableRes int resId, @ColorRes int colorId, @NonNull PorterDuff.Mode mode) {
        try {
            Drawable drawable = getDrawable(context, resId);
            drawable.setColorFilter(view().getColor(context, colorId), mode);
            return drawable;
        } catch (Throwable throwable) {
            log(throwable);
            return null;
        }
    }

    public Drawable toDrawable(@NonNull Bitmap bitmap) {
        return toDrawable(getContext().getResources(), bitmap);
    }

    /**
     * Bitmap To Drawable
     *
     * @param res    res
     * @param bitmap bitmap
     * @return Drawable
     */
    public Drawable toDrawable(Resources res, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            BitmapDrawable drawable;
            // On older API levels the constructor without Resources is used, and the target
            // density is set to the bitmap's own density so it is not rescaled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                drawable = new BitmapDrawable(res, bitmap);
            } else {
                drawable = new BitmapDrawable(bitmap);
                drawable.setTargetDensity(bitmap.getDensity());
            }
            return drawable;
        } catch (Throwable throwable) {
            log(throwable);
            return null;
        }
    }

    /**
     * TO Bitmap
     *
     * @param drawable drawable
     * @return Bitmap
     */
    public Bitmap toBitmap(@NonNull Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap, so recycling the result also affects that
        // drawable. Other drawables are drawn into a new bitmap at their intrinsic size: opaque
        // ones use RGB_565 with no alpha, the rest ARGB_8888. A drawable with no intrinsic size
        // reports -1, which makes createBitmap throw and gives null.
        if (drawable == null) {
            return null;
        }
        try {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int opacity = drawable.getOpacity();
            Bitmap.Config config = opacity != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable paints into whatever bounds it
            // already has.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable throwable) {
            log(throwable);
            return null;
        }
    }

    public Bitmap getBitmap(@DrawableRes int resId) {
        return toBitmap(getDrawable(resId));
    }

    public Bitmap getBitmap(@NonNull Context context, @DrawableRes int resId) {
        return toBitmap(getDrawable(context, resId));
    }

    public Bitmap grayBitmap(@NonNull Bitmap bitmap) {
        return grayBitmap(bitmap, Bitmap.Config.ARGB_8888);
    }

    /**
     * Draws the source through a color matrix with saturation 0 onto a new bitmap of the same
     * size, leaving the source unchanged; config chooses the output pixel format.
     */
    public Bitmap grayBitmap(@NonNull Bitmap bitmap, Bitmap.Config config) {
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            Bitmap bmpGray = Bitmap.createBitmap(w, h, config);
            Canvas c = new Canvas(bmpGray);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            c.drawBitmap(bitmap, 0, 0, paint);

            return bmpGray;
        } catch (Throwable throwable) {
            log(throwable);
            return null;
        }
    }

    /**
     * Sizes are truncated to int: a 101x60 bitmap at scale 0.5 becomes 50x30. A side that
     * truncates to 0 makes createScaledBitmap throw inside runSafely.
     */
    public Bitmap scaledBitmap(@NonNull final Bitmap bitmap, final float scale) {
        return runSafely(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), false);
            }
        });
    }

    /**
     * For a ScrollView the height of its first child is used, so content scrolled out of sight is
     * captured too; other views use their laid-out height. A view with width or height 0 makes
     * createBitmap throw, giving null.
     */
    public Bitmap shotView(@NonNull View view) {
        try {
            int height = view.getHeight();
            if (view instanceof ScrollView) {
                if (((ScrollView) view).getChildCount() > 0) {
                    height = ((ScrollView) view).getChildAt(0).getHeight();
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Throwable throwable) {
            log(throwable);
            return null;
        }
    }

    public String toBase64(@NonNull final Bitmap bitmap) {
        return runSafely(new Callable<String>() {
            @Override
            public String call() {
                return new String(cipher().toBase64(toByte(bitmap)));
            }
        });
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect on the output; fromBase64 can decode
     * these bytes back into a bitmap.
     */
    public byte[] toByte(@NonNull Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            return output.toByteArray();
        } catch (Throwable throwable) {
            log(throwable);
            return null;
        } finally {
            io().close(output);
        }
    }

    /**
     * Decodes the Base64 through cipher() and then the image bytes; data that is not a supported
     * image makes decodeByteArray return null.
     */
    public Bitmap fromBase64(@Nullable final String base64) {
        return runSafely(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                byte[] bytes = cipher().fromBase64(base64);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        });
    }

    /**
     * Null or already recycled bitmaps are skipped, so calling this twice on the same bitmap does
     * nothing more; the bitmap must not be drawn after it has been recycled.
     */
    public void recycle(@Nullable Bitmap bitmap) {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Throwable throwable) {
            log(throwable);
        }
    }
}
