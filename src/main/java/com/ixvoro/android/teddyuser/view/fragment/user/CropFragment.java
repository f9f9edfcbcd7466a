/*
 * Crops a picked image to a square, saves it as a JPEG and uploads it as the user's portrait.
 * setImgUri must be called before the view is built, since initView loads that URI into the crop
 * view. The crop menu action takes the cropped bitmap and writes it to app-specific external
 * storage on an IO thread. Back on the main thread it uploads the file; a successful upload
 * updates the cached user info with the returned URL, reports a result and closes the screen. The
 * rotate action turns the image 90 degrees each time.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CropFragmentBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.UserIndividual;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CropFragment extends ViewFragment<CropFragmentBinding> {

    /**
     * Source image; null until setImgUri is called.
     */
    Uri mUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_fragment);
        setHasOptionsMenu(true);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.cropIv.setImageUriAsync(mUri);
        // A 1:1 ratio keeps every crop square, which resizeBitmap relies on when it scales both
        // sides to 750.
        mBinding.cropIv.setAspectRatio(1, 1);
    }

    public CropFragment setImgUri(Uri uri) {
        mUri = uri;
        return this;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_crop_image, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_crop:
                Bitmap combineBitmap = mBinding.cropIv.getCroppedImage();
                // No cropped image means nothing to save; the menu event is still consumed.
                if (combineBitmap == null) {
                    return true;
                }

                Observable.just(combineBitmap)
                        .map(new Function<Bitmap, File>() {
                            @Override
                            public File apply(Bitmap bitmap) throws Exception {
                                // Runs on an IO scheduler because compressing and writing the file
                                // blocks.
                                return saveBitmap(getContext(), bitmap);
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                if (file == null) {
                                    toast("Picture Save Error");
                                } else {
                                    showLoadingDialog(R.string.text_loading);
                                    HttpApi.upLoad(file).asyncResult()
                                            .observe(CropFragment.this, result1 -> {
                                                        dismissLoadingDialog();
                                                        // A failed or null upload only closes the loading
                                                        // dialog, leaving the screen open to try again.
                                                        if (result1 != null && result1.success) {
                                                            toast(R.string.save_success);
                                                            // Tells the caller the upload succeeded; no data is
                                                            // passed.
                                                            onFragmentResult(null);
                                                            UserIndividual userIndividual = UserManager.getUserInfoUpDate().getValue();
                                                            if (userIndividual != null) {
                                                                userIndividual.portraitUrl = result1.data;
                                                                UserManager.getUserInfoUpDate().setValue(userIndividual);
                                                            }
                                                            finish();
                                                        }
                                                    }
                                            );
                                }
                            }
                        }, e -> {
                            // An exception thrown while saving on the IO thread ends up here.
                            toast("Picture Crop Error");
                        });
                return true;

            case R.id.menu_action_crop_rotate:
                mBinding.cropIv.rotateImage(90);
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * The file name is "photo_" plus the current time to the second, so two saves within the same
     * second write the same file. Returns the written file, or null after any exception, closing
     * the stream if it was opened.
     */
    public File saveBitmap(Context context, Bitmap mBitmap) {
        String fileName = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        FileOutputStream fos = null;
        try {
            File sdCardDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/headPic", fileName + ".jpg");
            if (!sdCardDir.getParentFile().exists()) {
                sdCardDir.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(sdCardDir);
            // Only the height is compared, which is enough for the square crop: a 1500×1500 crop
            // is scaled to 750×750, while a 600×600 crop is written unchanged. Both are compressed
            // at quality 70.
            if (mBitmap.getHeight() > 750) {
                Bitmap newBitmap = resizeBitmap(mBitmap, 750, 750);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            } else {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            }
            fos.flush();
            fos.close();
            return sdCardDir;
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Scales width and height independently to the requested size. For a 1500×1000 bitmap and a
     * 750×750 target, scaleW is 0.5 and scaleH is 0.75, so the aspect ratio is kept only when the
     * input and target ratios match; createBitmap's filter flag smooths the result.
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = ((float) width) / w;
        float scaleH = ((float) height) / h;
        matrix.postScale(scaleW, scaleH); // 长和宽放大缩小的比例

        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }
}
