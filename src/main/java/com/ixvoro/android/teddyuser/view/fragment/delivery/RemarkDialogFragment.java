/*
 * Shows a bottom-sheet style remark editor. The caller sets the starting text and a string
 * callback before initView fills the field. Confirming delivers the trimmed text and dismisses,
 * and the close icon dismisses without a callback.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PopuRemarksBinding;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RemarkDialogFragment extends ViewFragment<PopuRemarksBinding> {
    String mNote = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_remarks);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is only available once the dialog has started, so the size, bottom gravity
        // and animation are applied here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.PopuWindow_Animation;
        window.setAttributes(attributes);
    }

    /**
     * Must be called before the view is built, since initView copies mNote into the field.
     */
    public RemarkDialogFragment setDataAndCallBack(String note,BestFragment.ViewCallback<String> callback) {
        mNote=note;
        addViewCallback(callback);
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.remarksEt.setText(mNote);
        // Taps within 500 ms of the first are ignored, so the callback fires once per burst, with
        // leading and trailing spaces removed.
        RxView.clicks(mBinding.remarksBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onViewCallback(mBinding.remarksEt.getText().toString().trim());
                dismiss();
            }
        });
        mBinding.remarksCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
