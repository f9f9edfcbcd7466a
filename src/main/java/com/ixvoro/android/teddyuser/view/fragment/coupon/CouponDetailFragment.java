/*
 * Shows one coupon's details, looked up by the coupon number passed in the arguments, and can save
 * the coupon card as an image. initView reads the number, sets the fonts and waits for layout to
 * measure the code image views; once the barcode view is measured, getDetailInfo fetches the
 * detail. On success it stores mDetail, draws the QR code and barcode through showQRCode, and
 * fills in the name, id and discount. The rules menu item and the save button depend on that
 * loaded state.
 */
package com.ixvoro.android.teddyuser.view.fragment.coupon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CouponDetailBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.util.FileUtil;
import com.ixvoro.android.teddyuser.manager.util.QRCodeUtil;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.coupon.CouponDetailResponse;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 优惠券详情
 *
 */

public class CouponDetailFragment extends ViewFragment<CouponDetailBinding> {

    /**
     * Stays null until a detail request returns data, so the rules menu item does nothing before
     * then.
     */
    CouponDetailResponse mDetail;
    private String mCouponNumber;
    private Bitmap qrCodeBitmap;
    /**
     * Starts at 100dp and is replaced by the QR view's measured width once that view has been laid
     * out.
     */
    private int size = ViewUtil.dpToPx(100);
    int mBarWidth;
    int mBarHeight;
    private static final String KEY = "number";



    /**
     * Pass the coupon number here; initView reads it back under KEY.
     */
    public static CouponDetailFragment getInstance(String data) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setContentView(R.layout.coupon_detail);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_rule){
            // The rules screen needs the loaded detail, so a tap before the response arrives falls
            // through without opening it.
            if (null == mDetail){
                return super.onOptionsItemSelected(item);
            }
            new RulesFragment().setCouponResponse(mDetail).show(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only the items defined in menu_rules, whatever was in the menu
        // before.
        menu.clear();
        inflater.inflate(R.menu.menu_rules, menu);
    }


    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, so the view must already be
     * laid out with nonzero width and height.
     */
    private Bitmap getViewBitmap(View view){
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            mCouponNumber = getArguments().getString(KEY);
        }

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Kanit-Medium.ttf");
        mBinding.couponNameTv.setTypeface(typeface);
        mBinding.couponDiscountTv.setTypeface(typeface);
        Typeface typeface1 = Typeface.createFromAsset(getContext().getAssets(), "fonts/Kanit-Regular.ttf");
        mBinding.couponIdTv.setTypeface(typeface1);
        mBinding.amountLabel.setTypeface(typeface1);


        // The width is only known after layout, so it is read in a posted runnable rather than
        // directly.
        mBinding.qrIv.post(() -> {
            size = mBinding.qrIv.getWidth();
        });
        // The detail request starts only after the barcode view is measured, so the barcode is
        // generated at the view's real pixel size.
        mBinding.barIv.post(() -> {
            mBarWidth = mBinding.barIv.getWidth();
            mBarHeight = mBinding.barIv.getHeight();
            getDetailInfo();
        });

        // throttleFirst keeps only the first tap in each 500 ms window, so quick repeated taps
        // save once.
        RxView.clicks(mBinding.couponSaveBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                storagePermission(new BestFragment.ViewCallback<Boolean>() {
                    @Override
                    public void onViewCallback(Boolean data) {
                        // Saves only when storage permission was granted and a QR code was drawn;
                        // the saved image is the whole coupon card, named after the coupon number
                        // plus "Qr", and any failure is only logged.
                        if (data == Boolean.TRUE && qrCodeBitmap != null) {
                            try{
                                FileUtil.saveBmp2Gallery(getContext(), getViewBitmap(mBinding.couponCl), mCouponNumber + "Qr");
                            }catch (Exception e){
                                log(e);
                            }
                        }

                    }
                });
            }
        });
    }

    public void getDetailInfo() {
        showLoadingDialog(R.string.text_loading);
        HttpApi.getCouponDetail(mCouponNumber).asyncResult().observe(getFragment(), new Observer<HttpResult<CouponDetailResponse>>() {
            @Override
            public void onChanged(HttpResult<CouponDetailResponse> res) {
                // The loading dialog closes first; a null result or null data then returns before
                // any view is touched.
                dismissLoadingDialog();
                if (null == res || null == res.data) {
                    return;
                }
                mDetail = res.data;
                showQRCode();
                mBinding.couponNameTv.setText(mDetail.coupon.getName());
                mBinding.couponIdTv.setText(getContext().getString(R.string.coupon_id) + mCouponNumber);
                // The cast truncates, so a discount of 12.9 is shown as "12".
                mBinding.couponDiscountTv.setText(String.valueOf((int) mDetail.coupon.getDiscountamount()));


            }
        });
    }


    private void showQRCode() {
        // Numbers that are null or shorter than 16 characters get neither code, and their image
        // views are left unchanged.
        if (mCouponNumber  == null || mCouponNumber.length()<16){
            return;
        }
        qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(mCouponNumber, size, size);
        Bitmap barcode = QRCodeUtil.createBarcode(mCouponNumber, mBarWidth, mBarHeight);
        mBinding.barIv.setImageBitmap(barcode);
        // Only the QR image depends on this check; the barcode bitmap has already been set above.
        if (null == qrCodeBitmap) {
            return;
        }
        mBinding.qrIv.setImageBitmap(qrCodeBitmap);
    }
}
