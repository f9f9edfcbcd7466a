/*
 * Collects a six-digit numeric code in a horizontal row of equal-width, single-character
 * EditTexts. Typing a digit moves focus to the next box, and delete clears the current box or
 * steps back to the previous one; a digit in the last box drops focus, hides the keyboard and
 * reports focus(false). The layout intercepts every touch so taps never reach the boxes; on
 * release it focuses the first empty box and reports focus(true). Each text change pushes the
 * concatenated code from getVerifyCode to the TextChangeListener.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

/**
 * 验证码输入
 */
public class VerifyCodeLayout extends LinearLayout {
    /**
     * Filled in order by init; the watchers and key listeners reach neighbors by position, so all
     * six boxes are in place before any input can arrive.
     */
    private EditText[] etViews = new EditText[6];
    /**
     * Read as a plain integer attribute with default 20 and applied in sp units.
     */
    private int textSize;
    private FocusListener listener;
    private TextChangeListener textChangeListener;

    public VerifyCodeLayout(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0 so both constructors read attributes and build the boxes.
        this(context, attrs, 0);
    }

    public VerifyCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VerifyCodeLayout);
        textSize = a.getInt(R.styleable.VerifyCodeLayout_textSize, 20);
        a.recycle();
        init();
    }

    public void setFocusListener(FocusListener listener) {
        this.listener = listener;
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    private void init() {
        for (int i = 0; i < 6; i++) {
            final int position = i;
            final EditText editText = new EditText(getContext());
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            editText.setTypeface(Typeface.DEFAULT_BOLD);
            editText.setGravity(Gravity.CENTER);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setCursorVisible(false);
            editText.addTextChangedListener(new TextChangedListener() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    super.beforeTextChanged(s, start, count, after);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // s already holds the new text here, so the listener gets the code including
                    // this change; it also fires on clearing, e.g. deleting the third digit of
                    // 123456 reports 12456.
                    if (VerifyCodeLayout.this.textChangeListener != null) VerifyCodeLayout.this.textChangeListener.textChange(getVerifyCode());
                    // A box becoming empty moves no focus.
                    if (s.length() != 0) {
                        if (position < 5) {
                            //输入后自动跳到下一个输入框
                            ViewUtil.requestFocus(etViews[position + 1]);
                        } else {
                            //最后一个输入完成后执行回调
                            etViews[position].clearFocus();
                            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                            // Fires whenever the last box receives a digit, even if earlier boxes
                            // are still empty.
                            if (listener != null) listener.focus(false);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                }
            });
            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // DEL is consumed on both ACTION_DOWN and ACTION_UP so the EditText's own
                    // delete never runs; a filled box is cleared in place, while an empty box
                    // clears the previous one and moves focus there, and an empty first box does
                    // nothing.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (!editText.getText().toString().isEmpty()) {
                                editText.setText("");
                            } else if (position != 0) {
                                etViews[position - 1].setText("");
                                ViewUtil.requestFocus(etViews[position - 1]);
                            }
                        }
                        return true;
                    }
                    // Any other key falls through to the EditText's normal handling.
                    return false;
                }
            });
            // Caps each box at one character.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            // Zero width with weight 1 splits the row equally among the six boxes; the 5dp right
            // margin applies to every box, the last included.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            lp.rightMargin = ViewUtil.dpToPx(5);
            etViews[i] = editText;
            addView(editText, lp);
        }
    }

    /**
     * Concatenates the boxes in order and empty boxes contribute nothing, so filled boxes 0 and 2
     * give a two-character result that does not show which boxes were filled.
     */
    public String getVerifyCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (EditText et : etViews) {
            stringBuilder.append(et.getText().toString());
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on ACTION_UP but returns true for every event so the rest of the gesture keeps
        // coming here.
        if (event.getAction() == MotionEvent.ACTION_UP) requestSelfFocus();
        return true;
    }

    /**
     * Focuses the first empty box, or the last box when all are filled, e.g. with boxes 0 to 2
     * filled focus goes to box 3; the break ensures only one box is chosen.
     */
    public void requestSelfFocus() {
        for (int i = 0 ; i < etViews.length ; i ++) {
            EditText editText = etViews[i];
            if (editText.getText().toString().isEmpty() || i == etViews.length - 1) {
                ViewUtil.requestFocus(editText);
                if (listener != null) listener.focus(true);
                break;
            }
        }
    }

    /**
     * Returning true routes every touch to this layout's onTouchEvent instead of the boxes, so a
     * tap cannot focus an arbitrary box.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     *  判断是否获取到焦点接口
     */
    public interface FocusListener {
        void focus(boolean hasFocus);
    }

    /**
     * Receives the full concatenated code after each change to any box.
     */
    public interface TextChangeListener {
        void textChange(String input);
    }
}
