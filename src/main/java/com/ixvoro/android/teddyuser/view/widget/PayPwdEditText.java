/*
 * Draws a PIN entry box: a hidden EditText takes the digits, and a row of TextView cells laid over
 * it mirrors each typed character, one cell per digit. initStyle must run before any other method,
 * because it creates both the EditText and the cells that the other methods use. A TextWatcher
 * copies the text into the cells on every change. Once the length reaches pwdlength, it reports
 * the full code to OnTextFinishListener.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 功能：自定义支付密码输入框
 */
public class PayPwdEditText extends RelativeLayout {

    private Context context;
    private EditText editText;
    private TextView[] textViews;
    private LinearLayout linearLayout;
    /**
     * Also the maximum input length, enforced by the EditText's length filter.
     */
    private int pwdlength = 6;//密码长度

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * bgpdID is the background for both the EditText and the cell row. textColor and dividerColor
     * are color resource ids rather than color values. pwdlength is stored first so that
     * initEdit's length filter uses it.
     */
    public void initStyle(int bgpdID, int pwdlength, float dividerWidth, int dividerColor, int textColor, int textSize) {
        this.pwdlength = pwdlength;
        initEdit(bgpdID);
        initShowInput(bgpdID, pwdlength, dividerWidth, dividerColor, textColor, textSize);
    }

    /**
     * 初始化输入框
     */
    private void initEdit(int bgpdID) {
        editText = new EditText(context);
        editText.setBackgroundResource(bgpdID);
        // Zero text size and no cursor keep the EditText's own text from showing; digits appear
        // only through the cells.
        editText.setCursorVisible(false);
        editText.setTextSize(0);
        editText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdlength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Editable etable = editText.getText();
                // Moves the caret to the end so every keystroke appends or deletes at the last
                // position, matching the cells filled from left to right.
                Selection.setSelection(etable, etable.length());
            }

            @Override
            public void afterTextChanged(Editable edt) {
                initDatas(edt);
                // Fires when the box becomes full; for example, with pwdlength 6 the sixth digit
                // triggers onFinish. The length filter blocks a seventh digit, so it can fire
                // again only after a deletion and a retype.
                if (edt.length() == pwdlength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(edt.toString().trim());
                }
            }
        });
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // -1 is the value of RelativeLayout.TRUE.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, -1);
        // The EditText is added before the cell row, so the row is drawn on top of it.
        addView(editText, layoutParams);
    }

    /**
     * 初始化显示文本框
     */
    public void initShowInput(int bgpdID, int length, float dividerWidth, int dividerColor, int textColor, int textSize) {
        // Builds length cells of equal weight with a divider between each pair of neighbours. For
        // example, length 6 gives 6 cells and 5 dividers, each dividerWidth dp wide.
        linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundResource(bgpdID);
        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(relLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout);

        textViews = new TextView[length];
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        paramsText.weight = 1;
        paramsText.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams paramssline = new LinearLayout.LayoutParams(
                dip2px(context, dividerWidth), LayoutParams.MATCH_PARENT);
        for (int i = 0; i < textViews.length; i++) {

            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textViews[i] = textView;

            textViews[i].setTextSize(textSize);
            textViews[i].setTextColor(context.getResources().getColor(textColor));
            textViews[i].setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);

            linearLayout.addView(textView, paramsText);

            if (i < textViews.length - 1) {
                View line = new View(context);
                line.setBackgroundColor(context.getResources().getColor(dividerColor));
                linearLayout.addView(line, paramssline);
            }
        }
    }

    /**
     * true applies the password mask to every cell; false applies HideReturnsTransformationMethod,
     * which leaves the digits visible.
     */
    public void setShowPwd(boolean showPwd) {
        for (int i = 0, len = textViews.length; i < len; i++) {
            if (showPwd) {
                textViews[i].setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                textViews[i].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    }

    /**
     * 设置文本框InputType
     */
    public void setInputType(int InputType) {
        for (int i = 0, len = textViews.length; i < len; i++) {
            textViews[i].setInputType(InputType);
        }
    }

    public void clearText() {
        // Emptying the EditText already runs the watcher, which blanks the cells; the loop below
        // blanks them directly as well.
        editText.setText("");
        for (int i = 0; i < pwdlength; i++) {
            textViews[i].setText("");
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    private OnTextFinishListener onTextFinishListener;

    public interface OnTextFinishListener {
        public void onFinish(String str);
    }

    /**
     * Cell i shows character i of the text, and cells past the end of the text are blanked. For
     * example, "123" with pwdlength 6 fills cells 0 to 2 and clears cells 3 to 5. The inner loop
     * rewrites all typed characters once for every filled cell.
     */
    public void initDatas(Editable edt) {
        if (edt.length() > 0) {
            int editLength = edt.length();
            for (int i = 0; i < pwdlength; i++) {
                if (i < editLength) {
                    for (int j = 0; j < editLength; j++) {
                        char temp = edt.charAt(j);
                        int length = j;
                        textViews[length].setText(String.valueOf(temp));
                    }
                } else {
                    textViews[i].setText("");
                }
            }
        } else {
            for (int i = 0, len = pwdlength; i < len; i++) {
                textViews[i].setText("");
            }
        }

    }

    /**
     * Returns an empty string until initStyle has created the EditText.
     */
    public String getPwdText() {
        if (editText != null) {
            return editText.getText().toString().trim();
        }

        return "";
    }

    /**
     * Rounds to the nearest pixel: 1 dip at density 1.5 gives 1.5 + 0.5 = 2 px.
     */
    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * 设置editext获取焦点
     */
    public void setFocus() {
        // Focus goes to the hidden EditText, since it is the view that receives the keyboard's
        // input.
        editText.requestFocus();
        editText.setFocusable(true);
        showKeyBord(editText);
    }

    public void showKeyBord(View v) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, InputMethodManager.SHOW_FORCED);

    }

    /**
     * Hides the keyboard for the window that holds the hidden EditText, identified by its window
     * token.
     */
    public void hideSoftKeyboard(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
