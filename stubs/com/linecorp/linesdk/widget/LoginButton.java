// Stand-in for the LINE SDK's com.linecorp.linesdk.widget.LoginButton: a plain button view (the layout only places it).
package com.linecorp.linesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LoginButton extends TextView {
    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText().length() == 0) setText("LINE");
        setClickable(true);
    }
}
