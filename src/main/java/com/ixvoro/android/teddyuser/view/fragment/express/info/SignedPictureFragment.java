/*
 * Shows the signed-receipt pictures for a bill code as swipeable pages. initView attaches the
 * pager adapter and makes a first request with no phone number. The response can show an error
 * message for a rejected or over-limit phone match. It can instead open a dialog asking the user
 * to complete a masked phone number, and the entered number repeats the same request. Otherwise it
 * supplies picture URLs that replace the items list behind the pager adapter. The bill code must
 * be set through setBillCode before initView, because every request reads it.
 */
package com.ixvoro.android.teddyuser.view.fragment.express.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.adapter.BasePagerAdapter;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ImageViewBinding;
import com.ixvoro.android.teddyuser.databinding.SignedPicViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.SignedPictureByPhoneResponse;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.PhoneNumberCompletionDialog;

import java.util.ArrayList;
import java.util.List;

public class SignedPictureFragment extends ViewFragment<SignedPicViewBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signed_pic_view);
        setTitle(getString(R.string.checked_received_pic));
    }

    private String billCode;

    /**
     * Returns this for chaining. The value is sent with every request, including retries made with
     * a completed phone number.
     */
    public SignedPictureFragment setBillCode(String billCode) {
        this.billCode = billCode;
        return this;
    }

    @Override
    protected void initView() {
        mBinding.viewPager.setAdapter(adapter);
        // The first attempt passes a null phone number, so the response decides whether a number
        // must be completed first.
        checkSignedPicture(null);
    }

    /**
     * Called once with null and again for each number the user completes. Each call opens a
     * loading dialog that only the observer closes.
     */
    private void checkSignedPicture(String phoneNumber) {
        showLoadingDialog(R.string.text_loading);
        Observer<HttpResult<SignedPictureByPhoneResponse>> observable = new Observer<HttpResult<SignedPictureByPhoneResponse>>() {
            @Override
            public void onChanged(HttpResult<SignedPictureByPhoneResponse> httpResult) {
                // The loading dialog is closed before any check, so it does not stay up when the
                // result is a failure.
                dismissLoadingDialog();
                // A failed result or missing data ends here with no message to the user.
                if (httpResult.success && httpResult.data != null) {
                    // The completion codes are checked before the needCompletion flag. A rejected
                    // or over-limit number therefore shows a message instead of reopening the
                    // dialog.
                    if (TextUtils.equals(httpResult.data.getCompletionCode(), "COMPLETION_FAIL")) {
                        toast(R.string.phone_number_does_not_match);
                    } else if (TextUtils.equals(httpResult.data.getCompletionCode(), "MAX_COMPLETION_NUM")) {
                        toast(R.string.matching_phone_numbers_has_exceeded);
                    } else {
                        if (httpResult.data.getNeedCompletion()) {
                            // Ask the user to complete the masked phone number
                            showCompletionPhoneNumberDialog(httpResult.data.getShowPhoneNumber());
                        } else {
                            if (httpResult.data.getSignedPictures() == null || httpResult.data.getSignedPictures().isEmpty()) {
                                toast(R.string.no_signing_pictures);
                            } else {
                                // The list is replaced rather than appended to, so a later
                                // successful load does not add duplicate pages.
                                items.clear();
                                items.addAll(httpResult.data.getSignedPictures());
                                adapter.notifyDataSetChanged();
                                // The indicator is linked only after the adapter has data, so it
                                // reflects the loaded page count.
                                mBinding.indicatorView.setupWithViewPager(mBinding.viewPager);
                            }
                        }
                    }
                }
            }
        };
        // Both endpoints feed the same observer, so logged-in and anonymous users get identical
        // handling of the result.
        if (UserManager.isLogin()) {
            HttpApi.getSignedPictureByPhone(billCode, phoneNumber).asyncResult().observe(getFragment(), observable);
        } else {
            HttpApi.getSignedPictureByPhoneNoLogin(billCode, phoneNumber).asyncResult().observe(getFragment(), observable);
        }
    }

    /**
     * Shows the partial number from the response and sends whatever the user enters back through
     * checkSignedPicture. This repeats until pictures arrive, no pictures are found, or an error
     * code is returned.
     */
    private void showCompletionPhoneNumberDialog(String frontPhoneNumber) {
        new PhoneNumberCompletionDialog()
                .setFrontPhoneNumber(frontPhoneNumber)
                .setPhoneNumberCompletionListener(new PhoneNumberCompletionDialog.OnPhoneNumberCompletionListener() {
                    @Override
                    public void onResult(String completionPhoneNumber) {
                        checkSignedPicture(completionPhoneNumber);
                    }
                })
                .showAsDialog(getChildFragmentManager());
    }

    /**
     * Shared by the response observer, which fills it, and the adapter, whose page count and pages
     * read from it.
     */
    private List<String> items = new ArrayList<>();
    private BasePagerAdapter adapter = new BasePagerAdapter() {
        @Override
        public View onCreateView(ViewGroup container, int position) {
            // Inflates a fresh image page for each position and loads the URL stored at that
            // index.
            ImageViewBinding binding = ViewUtil.inflate(getContext(), R.layout.image_view);
            ViewUtil.loadImage(items.get(position), binding.image);
            return binding.getRoot();
        }

        @Override
        public int getCount() {
            return items.size();
        }
    };
}
