/*
 * Lets the user replace their profile portrait with an image picked from the gallery or a new
 * camera photo, then passes that image's URI to a crop screen. initView observes the shared
 * user-info LiveData to show the current portrait, or a default image with a hint when none is
 * set. It also wires the two buttons through a permission request to an activity launch. Results
 * return through onActivityResult and are routed by request code; the camera path depends on
 * takePhoto having stored photoUri before the camera starts. When the crop screen reports back,
 * the picker buttons are hidden and a success message is shown.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.HeadImgFragmentBinding;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.UserIndividual;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class HeadImgSetFragment extends ViewFragment<HeadImgFragmentBinding> {
    /**
     * Request codes that let onActivityResult tell a gallery pick (99) from a camera capture
     * (100); they must differ so the switch routes each result to the right branch.
     */
    private final int CHOSE_REQUEST_CODE = 99;
    private final int CAMERA_REQUEST_CODE = 100;
    /**
     * Written by takePhoto before the camera is launched and read back in the camera branch of
     * onActivityResult, because that branch never reads the returned intent.
     */
    private Uri photoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.set_personal_headimg));
        setContentView(R.layout.head_img_fragment);
    }

    @Override
    protected void initView() {
        super.initView();
        // Each change of the shared user-info value refreshes the portrait view; passing this
        // fragment as owner ties the subscription to its lifecycle, and a null user leaves the
        // view untouched.
        UserManager.getUserInfoUpDate().observe(this, new Observer<UserIndividual>() {
            @Override
            public void onChanged(UserIndividual userIndividual) {
                if (userIndividual != null) {
                    // A missing portrait URL shows the hint text and the bundled default image,
                    // and nothing is loaded.
                    if (userIndividual.portraitUrl == null) {
                        mBinding.noHeadInfoTv.setVisibility(View.VISIBLE);
                        mBinding.headIv.setImageResource(R.drawable.ic_head_default);
                    } else {
                        mBinding.noHeadInfoTv.setVisibility(View.GONE);
                        // Loads the remote portrait with every disk cache strategy enabled,
                        // center-cropped and then clipped to a circle, with a placeholder until it
                        // arrives.
                        ViewUtil.loadImage(userIndividual.portraitUrl, new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().circleCrop().placeholder(R.drawable.head_placeholder),
                                mBinding.headIv);
                    }
                }
            }
        });
        // The switch below maps 0 to the gallery flow and 1 to the camera flow, in the same order
        // as the buttons in this list.
        setOnClickListener(Arrays.asList(mBinding.headChosePhotoBtn, mBinding.headTakePhotoBtn), new ViewCallback<Integer>() {
            @Override
            public void onViewCallback(Integer integer) {
                switch (integer) {
                    case 0:
                        requestStoragePermission(new ViewCallback<Boolean>() {
                            @Override
                            public void onViewCallback(Boolean granted) {
                                // The identity comparison with Boolean.FALSE means only an
                                // explicit denial stops the flow; a null result goes on as if
                                // permission were granted.
                                if (Boolean.FALSE == granted) {
                                    toast(R.string.tip_storage_permission);
                                    return;
                                }

                                // ACTION_PICK on the external images collection is tried first. If
                                // no app resolves it, ACTION_GET_CONTENT with CATEGORY_OPENABLE is
                                // the fallback, and a toast appears only when neither resolves.
                                // Both launches use the same request code, so onActivityResult
                                // handles them the same way.
                                Intent intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivityForResult(intent, CHOSE_REQUEST_CODE);
                                } else {
                                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("image/*");
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                        startActivityForResult(intent, CHOSE_REQUEST_CODE);
                                    } else {
                                        toast("error");
                                    }
                                }
                            }
                        });
                        break;
                    case 1:
                        // The camera path requests camera and storage together because takePhoto
                        // writes into the public DCIM directory; a denial shows the same
                        // storage-permission message as the gallery path.
                        requestCameraAndStoragePermission(new ViewCallback<Boolean>() {
                            @Override
                            public void onViewCallback(Boolean granted) {
                                if (Boolean.FALSE == granted) {
                                    toast(R.string.tip_storage_permission);
                                    return;
                                }
                                takePhoto();
                            }
                        });
                        break;
                }
            }
        });
    }

    // 根据文件路径获取相对应的uri对象
    private Uri getImageContentUri(File imageFile) {
        return ViewUtil.getUriForFile(getContext() ,imageFile);
    }

    /**
     * The file name is photo_ followed by a 14-digit timestamp to the second, so two captures
     * within the same second would target the same file.
     */
    private void takePhoto() {
        String storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        String timeStamp = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        File mFile = new File(storageDir, timeStamp + ".jpg");
        // Creates the DCIM directory when it is missing so that the capture has a place to be
        // written.
        if(!mFile.getParentFile().exists()){
            mFile.getParentFile().mkdirs();
        }
        // The URI is stored before launching so the result handler can find the capture.
        // EXTRA_OUTPUT tells the camera app where to write, and the read and write grant flags
        // give it access to that URI.
        photoUri = getImageContentUri(mFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code. The gallery branch needs a returned intent carrying
        // data. The camera branch checks resultCode instead, because its image is at photoUri
        // rather than in the intent.
        switch (requestCode) {
            case CHOSE_REQUEST_CODE:
                if (data == null) {
                    return;
                }
                Uri selectedImage = data.getData();
                if (null != selectedImage) {
                    // Opens the crop screen on the chosen image. Its callback argument is ignored;
                    // the callback hides the picker group, shows rightIv and the success text, and
                    // hides the no-portrait hint.
                    new CropFragment().setImgUri(selectedImage).setFragmentResult(new ViewCallback<Object>() {
                        @Override
                        public void onViewCallback(Object o) {
                            mBinding.chosePicGroup.setVisibility(View.GONE);
                            mBinding.rightIv.setVisibility(View.VISIBLE);
                            mBinding.successSetTv.setVisibility(View.VISIBLE);
                            mBinding.noHeadInfoTv.setVisibility(View.GONE);
                        }
                    }).show(getActivity());
                } else {
                    toast("pic Error");
                }
                break;

            case CAMERA_REQUEST_CODE:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // The same crop-and-confirm step as the gallery branch, fed from the photoUri that
                // takePhoto saved.
                new CropFragment().setImgUri(photoUri).setFragmentResult(new ViewCallback<Object>() {
                    @Override
                    public void onViewCallback(Object o) {
                        mBinding.chosePicGroup.setVisibility(View.GONE);
                        mBinding.rightIv.setVisibility(View.VISIBLE);
                        mBinding.successSetTv.setVisibility(View.VISIBLE);
                        mBinding.noHeadInfoTv.setVisibility(View.GONE);
                    }
                }).show(getActivity());
                break;
        }
    }
}
