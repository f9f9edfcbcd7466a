/*
 * Adds a clear icon at the end of an EditText. setClearable hooks text, focus and touch listeners,
 * and each of them goes through showClear, which swaps only the end compound drawable. The icon
 * shows while the field has focus and text. An ACTION_UP inside the icon's width from the right
 * padding edge empties the field, and the text listener then hides the icon again.
 */
package com.ixvoro.android.teddyuser.manager.util;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.ixvoro.android.teddyuser.view.widget.TextChangedListener;

/**
 * Gives an EditText a clear icon at its end, shown while it has focus and text; a tap on the icon
 * empties the field.
 */
public class ClearTextUtil {

    private ClearTextUtil() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setClearable(final EditText editText) {
        final Drawable clear = ContextCompat.getDrawable(editText.getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // Without the platform drawable, no listener is added and the field is left unchanged.
        if (clear == null) {
            return;
        }
        // The icon takes the height of the text.
        int size = (int) editText.getTextSize();
        // setCompoundDrawables uses the bounds as given, so they are set here; for example, a 42px
        // text size gives a 42x42 icon.
        clear.setBounds(0, 0, size, size);
        editText.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                showClear(editText, clear, editText.hasFocus() && s.length() > 0);
            }
        });
        // Any focus listener set earlier on this field is replaced.
        editText.setOnFocusChangeListener((v, hasFocus) ->
                showClear(editText, clear, hasFocus && editText.length() > 0));
        editText.setOnTouchListener((v, event) -> {
            // Index 2 is the end drawable, which is null while the icon is hidden, so taps are
            // ignored then.
            Drawable end = editText.getCompoundDrawables()[2];
            // With width 600, right padding 20 and a 42px icon, a touch counts from x = 538 to the
            // right edge.
            if (end != null && event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= editText.getWidth() - editText.getPaddingRight() - end.getBounds().width()) {
                editText.setText("");
                // Returning true consumes the touch, so the EditText does not also handle it.
                return true;
            }
            return false;
        });
        showClear(editText, clear, editText.hasFocus() && editText.length() > 0);
    }

    private static void showClear(EditText editText, Drawable clear, boolean visible) {
        Drawable[] drawables = editText.getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged.
        editText.setCompoundDrawables(drawables[0], drawables[1], visible ? clear : null, drawables[3]);
    }
}
