package com.android.thailand.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 300 dpi label: waybill, COD line (also after a normal label) and a black-and-white bitmap. */
@RunWith(RobolectricTestRunner.class)
public class MiaoMiaoPrintViewTest {

    @Test
    public void labelShowsWaybillAndCodAndRendersBitmap() {
        OrderInfo info = new OrderInfo();
        info.waybill = "TH0123456789";
        info.orderType = "0";
        info.printCodValue = true;
        info.codValue = 1250.5;
        info.sendMan = "A";
        info.receiveMan = "B";
        OrderInfo normal = new OrderInfo();
        normal.waybill = "TH0000000001";
        normal.orderType = "1";
        // One view serves the whole batch (BYPrinter): a normal label, then a COD one.
        MiaoMiaoPrintView view = new MiaoMiaoPrintView(RuntimeEnvironment.getApplication(), 1).setData(normal);
        TextView packService = view.findViewById(R.id.packServiceTv);
        assertEquals(View.GONE, packService.getVisibility());
        view.setData(info);

        assertEquals("TH0123456789", ((TextView) view.findViewById(R.id.expressIdTv)).getText().toString());
        assertEquals("COD(1250.50)", packService.getText().toString());
        assertEquals(View.VISIBLE, packService.getVisibility());
        Bitmap bitmap = view.getBitmap();
        assertNotNull(bitmap);
        assertEquals(864, bitmap.getWidth());
    }
}
