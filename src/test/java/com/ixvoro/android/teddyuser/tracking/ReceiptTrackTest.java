/*
 * Follows a branch receipt's QR link into the list of its parcels, then into one parcel's
 * tracking. The test issues a receipt on the server for three fresh bill codes and hands the link
 * to ViewUtil.matchUri, which starts the receipt screen. It then waits for the server's answer to
 * fill in the totals and rows. It checks the rows against the codes, the absence of the COD tag,
 * and that a tapped row passes its bill code on to ExpressDetailFragment.
 */
package com.ixvoro.android.teddyuser.tracking;

import static com.ixvoro.android.teddyuser.tracking.Track.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.express.detail.ExpressDetailFragment;
import com.ixvoro.android.teddyuser.view.fragment.recptrack.RecptTrackFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Account;
import backend.BackendServer;
import backend.TrackApi;

@RunWith(RobolectricTestRunner.class)
public class ReceiptTrackTest {

    /** The QR of a branch receipt opens its parcels, tagged by their order type; a row opens that parcel's tracking. */
    @Test
    public void receiptQrListsItsParcels() {
        BackendServer server = start();
        Account sender = TestBackend.addAccount("0811111111", "abc123");
        List<String> codes = new ArrayList<>();
        // Each parcel gets its own addressee number, ending in 0, 1 and 2, and its bill code is
        // kept in the order the parcels were created.
        for (int i = 0; i < 3; i++) codes.add(parcel(server, sender, "089999000" + i, 1).billCode);
        // The receipt ties the three bill codes together under one invoice code and one receipt
        // code.
        TrackApi.Receipt receipt = server.area(TrackApi.class).issueReceipt(codes);

        // The link carries the invoice code in BI and the receipt code in BR.
        Uri qr = Uri.parse("https://www.parcel.example/scaninvoice?BI=" + receipt.invoiceCode + "&BR=" + receipt.receiptCode);
        // matchUri returns true when it recognises the link, and it starts the receipt screen that
        // next picks up.
        assertTrue(ViewUtil.matchUri(RuntimeEnvironment.getApplication(), qr));
        BestActivity list = next();
        assertTrue(fragment(list) instanceof RecptTrackFragment);
        RecyclerView rows = list.findViewById(R.id.recptInfoRv);
        until(() -> "3".equals(((TextView) list.findViewById(R.id.recptTotalNumTv)).getText().toString()));
        assertTrue(((TextView) list.findViewById(R.id.invoiceNumTv)).getText().toString().contains(receipt.invoiceCode));
        // At least 3 rows are required, not exactly 3, and each code is then looked for in the
        // texts of the laid-out rows.
        until(() -> rows.getAdapter().getItemCount() >= 3);
        String shown = texts(layout(rows));
        for (String code : codes) assertTrue(shown, shown.contains(code));
        // ordinary parcels, not COD: no COD tag
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.recptNumberTy).getVisibility());

        tap(layout(rows).getChildAt(0).findViewById(R.id.recptInfoItem));
        BestActivity detail = next();
        assertTrue(fragment(detail) instanceof ExpressDetailFragment);
        // The first row opens the first code issued, read from the detail screen's private
        // mNumber.
        assertEquals(codes.get(0), field(fragment(detail), "mNumber"));
    }
}
