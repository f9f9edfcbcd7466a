/*
 * A dialog offering camera capture, gallery pick or cancel. Each path first checks permissions and
 * then starts the system activity through the base class's startActivity with a result callback.
 * On success it loads the image through Glide at the 960 by 1280 target size on a background task
 * and writes it to a freshly generated file. When the save succeeds, the new file's absolute path
 * is passed to the callbacks added by setPictureCallback and the dialog closes. A cancelled pick
 * or a failed save leaves the dialog open without any message.
 */
package com.ixvoro.android.teddyuser.view.fragment.pickup;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ImagePickBinding;
import com.ixvoro.android.teddyuser.manager.util.ImageUtil;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Desc：图片选择Dialog
 */
public class ImagePickDialog extends ViewFragment<ImagePickBinding> {

    private TextView tvTakePhoto;
    private TextView tvImagePick;
    private TextView tvCancel;

    /**
     * Target width and height passed to Glide's into(width, height) in both the camera and the
     * gallery path.
     */
    private int imageWidth = 960;
    private int imageHeight = 1280;

    /**
     * Returns this so it can be chained; the callback receives the absolute path of the saved
     * copy.
     */
    public ImagePickDialog setPictureCallback(ViewCallback<String> pictureCallback) {
        addViewCallback(pictureCallback);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_pick);
    }

    @Override
    public void onStart() {
        super.onStart();
        configDialog();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTakePhoto = findViewById(R.id.tvTakePhoto);
        tvImagePick = findViewById(R.id.tvImagePick);
        tvCancel = findViewById(R.id.tvCancel);
        // One listener serves all three views and tells them apart by comparing identity with the
        // stored fields.
        setOnClickListener(new View[]{tvTakePhoto, tvImagePick, tvCancel}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == tvTakePhoto) {
                    takePhoto();
                } else if (v == tvImagePick) {
                    imagePick();
                } else if (v == tvCancel) {
                    finish();
                }
            }
        });
    }

    /**
     * 调用相机
     */
    private void takePhoto() {
        // Storage permissions are requested along with the camera because the photo is written to
        // a file; when the check reports false nothing happens.
        hasPermissions(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        }, new ViewCallback<Boolean>() {// 检测权限
            @Override
            public void onViewCallback(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 拍照
                    // 创建路径
                    final File file = ImageUtil.generateImagePath();
                    // EXTRA_OUTPUT makes the camera write the full image to this file, so the
                    // result intent is not needed and only the result flag is checked later.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, kit().file().toUri(file));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);// 允许系统改写
                    startActivity(intent, new ViewCallback<Pair<Boolean, Intent>>() {
                        @Override
                        public void onViewCallback(Pair<Boolean, Intent> pair) {
                            // Only a true result flag continues; a cancelled capture leaves the
                            // dialog open.
                            if (pair.first == Boolean.TRUE) {
                                // The scaled copy goes to a second path. The camera original is
                                // deleted only when saving the copy succeeded, so on failure the
                                // raw photo stays on disk.
                                final File newPath = ImageUtil.generateImagePath();
                                if (newPath == null) return;
                                asyncTask(new Callable<Boolean>() {
                                    @Override
                                    public Boolean call() throws Exception {
                                        // Glide's blocking get() must not run on the main thread,
                                        // which is why loading and saving happen inside asyncTask.
                                        Bitmap bitmap = Glide.with(requireContext()).asBitmap().load(file).into(imageWidth, imageHeight).get();
                                        boolean succeed = ImageUtil.saveBitmap(newPath.getPath(), bitmap);
                                        if (succeed) kit().file().delete(file);
                                        return succeed;
                                    }
                                }).observe(ImagePickDialog.this, new Observer<Boolean>() {
                                    @Override
                                    public void onChanged(Boolean succeed) {
                                        // A false result does nothing, so the user can try again
                                        // from the same dialog.
                                        if (succeed) {
                                            ImagePickDialog.this.onViewCallback(newPath.getAbsolutePath());
                                            finish();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * 调用相册
     */
    private void imagePick() {
        // The gallery path asks only for storage permissions, since no camera is used.
        hasPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}
                , new ViewCallback<Boolean>() {
                    @Override
                    public void onViewCallback(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_PICK);// 系统相册
                            intent.setType("image/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 系统读取
                            startActivity(intent, new ViewCallback<Pair<Boolean, Intent>>() {
                                @Override
                                public void onViewCallback(Pair<Boolean, Intent> pair) {
                                    if (pair.first == Boolean.TRUE) {
                                        // A null result intent carries no image URI, so there is
                                        // nothing to load.
                                        if (pair.second == null) return;
                                        final File newPath = ImageUtil.generateImagePath();
                                        if (newPath == null) return;
                                        asyncTask(new Callable<Boolean>() {
                                            @Override
                                            public Boolean call() throws Exception {
                                                // Unlike the camera path, any failure to read or
                                                // save is caught, logged and reported as false.
                                                try {
                                                    Uri uri = pair.second.getData();

                                                    Bitmap bitmap = Glide.with(requireContext()).asBitmap().load(uri).into(imageWidth, imageHeight).get();
                                                    // The gallery original is left untouched; only the
                                                    // scaled copy at newPath is written.
                                                    return ImageUtil.saveBitmap(newPath.getPath(), bitmap);
                                                } catch (Exception e) {
                                                    log(e);
                                                }
                                                return false;
                                            }
                                        }).observe(ImagePickDialog.this, new Observer<Boolean>() {
                                            @Override
                                            public void onChanged(Boolean succeed) {
                                                if (succeed) {
                                                    ImagePickDialog.this.onViewCallback(newPath.getAbsolutePath());
                                                    finish();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });

    }

}
