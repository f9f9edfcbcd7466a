/*
 * Text-selection check: the hint lists the characters to tap, VerifyImageView collects the taps,
 * and its click triggers submission of the points as JSON.
 */
package com.ixvoro.android.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文字点选验证方法：按提示顺序点选图中的文字，选满后提交各点位置(百分比)
 */
public class VerifyTextView extends VerifyImageDialog {

    private VerifyImageView verifyIv;
    private TextView tvImageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_text, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verifyIv = (VerifyImageView) findViewById(R.id.verifyIv);
        tvImageText = (TextView) findViewById(R.id.tvImageText);
        verifyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选满后才会回调
                if (!isWaitForTask()) {
                    // The points list becomes the JSON data string of the check.
                    firstVerify(kit().json().toJson(verifyIv.getPoints()));
                }
            }
        });
        loadVerifyBitmap();
    }

    @Override
    boolean showVerifyImage(Object result) {
        // Missing or invalid data returns false so the parent decides whether to fetch a new
        // instance.
        if (!(result instanceof TextImage) || ((TextImage) result).isInvalid()) {
            return false;
        }
        TextImage data = (TextImage) result;
        // Clears earlier taps and sets how many points complete a selection: one per listed
        // character.
        verifyIv.reset();
        verifyIv.setPointSize(data.textList.size());
        verifyIv.setImageBitmap(data.imageBitmap);
        // Characters are joined with spaces into the hint text.
        tvImageText.setText(getString(R.string.verify_dialog_text_image_tip, TextUtils.join(" ", data.textList)));
        return true;
    }
}
