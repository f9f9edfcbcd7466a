/*
 * Formats a phone number as it is typed by inserting the split character, a space, after the third
 * and sixth digits; getTrueText strips the spaces again. The watcher is attached in the
 * constructor unless the view's styled attribute at index 0 is false. closeSpilt removes it and
 * openSpilt adds it again.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvoro.android.teddyuser.R;

/**
 * @Description: 手机号编辑框
 */

public class PhoneSplitEditText extends AppCompatEditText {

    private String spilt = " ";

    public PhoneSplitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);


        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PhoneSplitEditText);
        // Index 0 of the PhoneSplitEditText styleable; splitting is on when the attribute is
        // absent.
        boolean isOpen = typedArray.getBoolean(0, true);
        if (isOpen) {
            openSpilt();
        }
        typedArray.recycle();
    }

    public void openSpilt() {
        addTextChangedListener(phoneWatcher);
    }

    public void setMaxInputLength(int max) {
        // The two extra characters leave room for the two spaces; for example, max 11 allows 13
        // characters.
        trueMax = max + 2;
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max + 2)});
    }

    public void closeSpilt() {
        removeTextChangedListener(phoneWatcher);
    }

    /**
     * Set only by setMaxInputLength. When set, the third group is cut to trueMax - 2 digits.
     */
    int trueMax;
    TextWatcher phoneWatcher = new TextWatcher() {

        // Runs again from inside setText. On that second pass, the length - trueLen checks see
        // that the expected spaces are present and return.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() < 3) {
                return;
            }
            int length = s.length();
            String text = s.toString().replace(spilt, "");
            int trueLen = text.length();
            // Counts the groups after the first: "1384" gives (4-1)/3 = 1 and becomes "138 4",
            // while "1381234" gives 2 and becomes "138 123 4". Text of up to 3 digits is left
            // unchanged.
            int count2 = (text.length() - 1) / 3;
            if (count2 > 0) {
                if (count2 == 1) {
                    if ((length - trueLen) == 1) {
                        return;
                    }
                    text = text.subSequence(0, 3) + spilt + text.subSequence(3, text.length());
                } else {
                    if ((length - trueLen) == 2) {
                        return;
                    }
                    text = text.subSequence(0, 3) + spilt
                            + text.subSequence(3, 6) + spilt + text.subSequence(6, trueMax > 0 && text.length() > (trueMax - 2) ? (trueMax - 2) : text.length());
                }
                setText(text);
                // The rebuilt text replaces the whole content, so the caret is moved back to the
                // end.
                setSelection(text.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public String getTrueText() {
        return getText().toString().replace(spilt, "");
    }


}
