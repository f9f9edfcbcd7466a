/*
 * Shows an editable note as a full-width sheet anchored to the bottom of the screen. The caller
 * passes the starting note and a string callback through setDataAndCallBack before initView runs,
 * because initView reads mNote to fill the field and the counter. The counter is refreshed on
 * every edit. The confirm button hands the trimmed text to the callback and dismisses, while the
 * close icon dismisses without calling back.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PopuNoteBinding;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class NoteDialogFragment extends ViewFragment<PopuNoteBinding> {
    String mNote = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_note);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its layout is set here: full width, height of
        // its content, pinned to the bottom, with the popup animation.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.PopuWindow_Animation;
        window.setAttributes(attributes);
    }

    public NoteDialogFragment setDataAndCallBack(String note,BestFragment.ViewCallback<String> callback) {
        // A null note keeps the empty default, so the mNote.length() call in initView cannot fail.
        if (note != null) {
            mNote=note;
        }
        addViewCallback(callback);
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.remarksEt.setText(mNote);
        // The counter reads as the current length over 100, for example "12/100" for a
        // 12-character note.
        mBinding.totalTv.setText(mNote.length()+"/100");
        // throttleFirst drops any further taps within 500 ms of the first, so a quick double tap
        // delivers the note only once.
        RxView.clicks(mBinding.remarksBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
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
                // s holds the whole current text, so the counter always shows the full field
                // length, not just the changed span.
                mBinding.totalTv.setText(s.length()+"/100");
            }
            @Override
            public void afterTextChanged(Editable s) {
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
