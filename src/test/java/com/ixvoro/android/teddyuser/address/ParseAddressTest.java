/*
 * Pastes free text into the create forms and checks that the server's parse fills them in. The
 * address form shows a result dialog, and its confirm button copies name, phone, detail and area
 * into the form. The order form's step screen is given text that fits several areas. It shows a
 * candidates dialog, and the tapped candidate's area goes into the form.
 */
package com.ixvoro.android.teddyuser.address;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.fragment.address.CandidatesDialogFragment;
import com.ixvoro.android.teddyuser.view.fragment.address.CreateAddressFragment;
import com.ixvoro.android.teddyuser.view.fragment.address.StepCreateAddressFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.ixvoro.android.teddyuser.address.AddressScreens.click;
import static com.ixvoro.android.teddyuser.address.AddressScreens.layout;
import static com.ixvoro.android.teddyuser.address.AddressScreens.open;
import static com.ixvoro.android.teddyuser.address.AddressScreens.text;
import static com.ixvoro.android.teddyuser.address.AddressScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A pasted address is parsed by the server: name, phone, detail and the area from its postcode. */
@RunWith(RobolectricTestRunner.class)
public class ParseAddressTest {
    /**
     * Holds name, dashed phone, street, subdistrict, province and postcode in one line. The test
     * expects the dashes removed and the area found from the postcode.
     */
    static final String PASTED = "Somchai Jaidee 081-234-5678 99/1 Sukhumvit Rd, Khlong Toei, Bangkok 10110";

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loginAs(AddressBookTest.PHONE, "abc123");
    }

    @Test
    public void theAddressFormFillsItselfFromTheConfirmedParse() {
        // Address form in ADD mode, opened directly.
        BestActivity form = open(CreateAddressFragment.getInstance(CreateAddressFragment.ADD));
        ((EditText) form.findViewById(R.id.create_address_aiSearch_et)).setText(PASTED);
        click(form.findViewById(R.id.parseAddress));
        // the loading dialog shows first; wait for the parse result's dialog
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.parseDialog_nameTv) != null);

        // Once the wait succeeds, the latest dialog is the parse result.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Somchai Jaidee", text(dialog.getWindow().getDecorView(), R.id.parseDialog_nameTv));
        // The phone comes back with its dashes removed.
        assertEquals("0812345678", text(dialog.getWindow().getDecorView(), R.id.parseDialog_phoneTv));
        click(dialog.findViewById(R.id.confirm_btn));

        // Confirming copies each field into the form. The detail keeps only the street, and the
        // area line runs from subdistrict to province/postcode.
        assertEquals("Somchai Jaidee", text(form.getWindow().getDecorView(), R.id.create_address_name_et));
        assertEquals("0812345678", text(form.getWindow().getDecorView(), R.id.create_address_contact_number_et));
        assertEquals("99/1 Sukhumvit Rd", text(form.getWindow().getDecorView(), R.id.create_address_detail_et));
        String area = text(form.getWindow().getDecorView(), R.id.create_address_city_tv);
        assertTrue(area, area.startsWith("Khlong Toei") && area.endsWith("Bangkok/10110"));
    }

    @Test
    public void theOrderFormLetsTheUserPickOneOfSeveralAreas() {
        BestActivity form = open(StepCreateAddressFragment.getInstance(2));
        ((EditText) form.findViewById(R.id.create_address_aiSearch_et)).setText("Malee 0891112222 7 Rama IV Rd 10110");
        // This text gives only a postcode for the area, and the test expects three candidates for
        // it.
        click(form.findViewById(R.id.parseAddress));
        // The candidates dialog is a fragment; the wait lasts until it is added and has built its
        // view.
        waitFor(() -> candidates(form) != null && candidates(form).getView() != null);

        RecyclerView rows = candidates(form).getView().findViewById(R.id.candidatesRv);
        // The dialog's window is laid out apart from the activity, so it is laid out again on each
        // poll until three rows are bound.
        waitFor(() -> {
            layout(candidates(form).getDialog().getWindow().getDecorView());
            return rows.getChildCount() == 3;
        });
        // Tapping the second candidate must put that area in the form, not the first one.
        click(rows.getChildAt(1));
        assertEquals("Malee", text(form.getWindow().getDecorView(), R.id.create_address_name_et));
        String area = text(form.getWindow().getDecorView(), R.id.create_address_city_tv);
        assertTrue(area, area.startsWith("Khlong Tan") && area.endsWith("/10110"));
    }

    /**
     * Returns the candidates dialog from the activity's fragments, or null while it is not yet
     * added.
     */
    private static CandidatesDialogFragment candidates(BestActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CandidatesDialogFragment) return (CandidatesDialogFragment) f;
        }
        return null;
    }
}
