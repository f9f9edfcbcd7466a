/*
 * Shows a dialog pinned to the bottom of the screen where the user enters or picks a goods
 * description, then hands the trimmed text back through the view callback. A caller sets the
 * starting note and the callback with setDataAndCallBack before the view is built, because
 * initView copies mNote into the text field. Ten preset labels copy their text into that field. A
 * counter shows the current length over 50. The confirm button rejects blank input with a toast;
 * otherwise it calls the callback once and closes the dialog.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PopuCommodityBinding;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CommodityDialogFragment extends ViewFragment<PopuCommodityBinding> {
    /**
     * Starts as an empty string so initView can call length() even when no note was supplied.
     */
    String mNote = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_commodity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度为屏宽, 靠近屏幕底部。
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full width and content height, combined with bottom gravity, make the dialog span the
        // screen edge to edge and sit at the bottom.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        wlp.windowAnimations = R.style.PopuWindow_Animation;
        window.setAttributes(wlp);
    }

    /**
     * A null note leaves the previous value, which is the empty string by default. Returns this so
     * the call can be chained straight into show.
     */
    public CommodityDialogFragment setDataAndCallBack(String note, BestFragment.ViewCallback<String> callback) {
        if (note != null) {
            mNote = note;
        }
        this.addViewCallback(callback);
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        // The preset labels are wired before the field is filled, so taps and the watcher below
        // all act on the same text field.
        addViewClicks();
        mBinding.remarksEt.setText(mNote);
        // The counter is set by hand here because the text watcher is attached only after the
        // initial setText, so it does not see that first change. For example, a note of "Shoes"
        // shows 5/50.
        mBinding.totalTv.setText(mNote.length() + "/50");
        // throttleFirst passes the first tap in any 500 ms window and drops the rest, so a double
        // tap cannot fire the callback twice.
        RxView.clicks(mBinding.remarksBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Trimming means input made only of spaces counts as empty, and the user
                        // gets a prompt instead of a result.
                        if (TextUtils.isEmpty(mBinding.remarksEt.getText().toString().trim())) {
                            toast(R.string.tip_commodity_info);
                            return;
                        }
                        // The text is trimmed again so the callback receives no leading or
                        // trailing spaces, for example "  Book " arrives as "Book".
                        onViewCallback(mBinding.remarksEt.getText().toString().trim());
                        dismiss();
                    }
                });

        mBinding.remarksEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for typing and for the text copied in from a preset label, so the counter
                // always matches the field.
                mBinding.totalTv.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Collects the ten preset label views and gives them one shared listener. The listener finds
     * which label was tapped by reference comparison and copies that label's text into the field.
     */
    private void addViewClicks() {
        View[] views = new View[]{mBinding.tvCommodityTypeOne, mBinding.tvCommodityTypeTwo, mBinding.tvCommodityTypeThree
                , mBinding.tvCommodityTypeFour, mBinding.tvCommodityTypeFive, mBinding.tvCommodityTypeSix
                , mBinding.tvCommodityTypeSeven, mBinding.tvCommodityTypeEight, mBinding.tvCommodityTypeNine, mBinding.tvCommodityTypeTen
        };

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mBinding.tvCommodityTypeOne) {
                    // Copying a label's text replaces whatever the user had typed; it does not
                    // append to it.
                    mBinding.remarksEt.setText(mBinding.tvCommodityTypeOne.getText());
                } else if (v == mBinding.tvCommodityTypeTwo) {
                    mBinding.remarksEt.setText(mBinding.tvCommodityTypeTwo.getText());
                } else if (v == mBinding.tvCommodityTypeThree) {
                    mBinding.remarksEt.setText(mBinding.tvCommodityTypeThree.getText());
                } else if (v == mBinding.tvCommodityTypeFour) {
                    mBinding.remarksEt.setText(mBinding.tvCommodityTypeFour.getText());
                } else if (v == mBinding.tvCommodityTypeFive) {
                    mBinding.remarksEt.setText(mBinding.tvCommodityTypeFive.getText());
                } else if (v == mBinding.tvCommodityTypeSix) {
                    mBinding.remarksEt.setText(mBinding.tvCommodityTypeSix.getText());
                } else if (v == mBinding.tvCommodityTypeSeven) {
                    mBinding.remarksEt.setText(mBinding.tvCommodityTypeSeven.getText());
                } else if (v == mBinding.tvCommodityTypeEight) {
                    mBinding.remarksEt.setText(mBinding.tvCommodityTypeEight.getText());
                } else if (v == mBinding.tvCommodityTypeNine) {
                    mBinding.remarksEt.setText(mBinding.tvCommodityTypeNine.getText());
                } else if (v == mBinding.tvCommodityTypeTen) {
                    mBinding.remarksEt.setText(mBinding.tvCommodityTypeTen.getText());
                }
            }
        }, views);
    }

}
