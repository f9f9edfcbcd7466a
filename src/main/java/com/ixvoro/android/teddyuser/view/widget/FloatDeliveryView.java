package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.model.Sender;

/**
 * The floating quick-delivery panel (root of R.layout.float_delivery). open() shows its inner form, close()
 * hides it, and setDefaultSender() fills the sender rows of the form.
 */
public class FloatDeliveryView extends FrameLayout {
    private Sender defaultSender;

    public FloatDeliveryView(Context context) {
        super(context);
    }

    public FloatDeliveryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open() {
        setVisibility(VISIBLE);
        View inner = findViewById(R.id.floatInnerContain);
        if (inner != null) {
            inner.setVisibility(VISIBLE);
        }
    }

    public void close() {
        View inner = findViewById(R.id.floatInnerContain);
        if (inner != null) {
            inner.setVisibility(GONE);
        }
    }

    public void setDefaultSender(Sender sender) {
        defaultSender = sender;
        if (sender == null) {
            return;
        }
        setText(R.id.create_address_name_et, sender.SenderName);
        setText(R.id.create_address_contact_number_et, sender.SenderPhone);
        setText(R.id.create_address_detail_et, sender.SenderAddressDetail);
    }

    private void setText(int id, String text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
