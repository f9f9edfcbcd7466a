package com.android.thailand.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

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

    /** A label printed in the afternoon shows its print time with the 24-hour hour (15, not 03). */
    @Test
    public void labelPrintTimeShowsTheAfternoonHour() {
        TimeZone saved = TimeZone.getDefault();
        // A zone whose local time is now about 15:30, whatever the machine's zone and the time of day.
        long dayMs = 24 * 3600_000L;
        long offset = ((15 * 3600_000L + 1800_000L - new Date().getTime() % dayMs) % dayMs + dayMs) % dayMs;
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > dayMs / 2 ? offset - dayMs : offset), "Afternoon"));
        try {
            OrderInfo info = new OrderInfo();
            info.waybill = "TH0123456789";
            info.orderType = "1";
            MiaoMiaoPrintView view = new MiaoMiaoPrintView(RuntimeEnvironment.getApplication(), 1).setData(info);
            String printTime = ((TextView) view.findViewById(R.id.printTimeTv)).getText().toString();
            assertTrue(printTime, printTime.matches("เวลาพิมพ์:\\d\\d/\\d\\d/\\d{4} 15:\\d\\d:\\d\\d"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
