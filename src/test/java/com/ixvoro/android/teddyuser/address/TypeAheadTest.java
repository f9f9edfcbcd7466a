/*
 * Drives the sender step of the address form against a local test backend. Two addresses are saved
 * for the logged-in account, a name prefix is typed, and the main looper's clock is moved forward.
 * Only one saved name starts with the prefix, so the suggestion popup must hold exactly one row.
 * Tapping that row must fill the contact number and detail fields from the matching entry.
 */
package com.ixvoro.android.teddyuser.address;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.fragment.address.StepCreateAddressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.Duration;

import backend.Account;
import backend.AddressApi;
import backend.BackendServer;

import static com.ixvoro.android.teddyuser.address.AddressBookTest.entry;
import static com.ixvoro.android.teddyuser.address.AddressScreens.open;
import static com.ixvoro.android.teddyuser.address.AddressScreens.text;
import static com.ixvoro.android.teddyuser.address.AddressScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order form's sender step offers saved senders 600 ms after the name is typed. */
@RunWith(RobolectricTestRunner.class)
public class TypeAheadTest {
    @Test
    public void offersTheSavedSendersThatStartWithTheTypedName() {
        BackendServer server = TestBackend.start();
        TestBackend.loginAs(AddressBookTest.PHONE, "abc123");
        Account account = server.findAccount(AddressBookTest.PHONE);
        // Somchai matches the prefix typed below and Anan does not, which is why one suggestion is
        // expected.
        server.area(AddressApi.class).save(account, true, entry("Somchai", "0891234567", 103301, "99/1 Sukhumvit Rd"));
        server.area(AddressApi.class).save(account, true, entry("Anan", "0899999999", 830202, "5 Beach Rd"));

        BestActivity form = open(StepCreateAddressFragment.getInstance(1));
        EditText name = form.findViewById(R.id.create_address_name_et);
        // The field gets focus before the text is set, as it would when a user types.
        name.requestFocus();
        name.setText("Som");
        // Tasks posted with a delay on the main looper run only once its clock passes them, so the
        // delayed lookup needs this 600 ms advance to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The suggestions come back asynchronously, so the test polls until the latest popup
        // exists and is showing instead of checking once.
        waitFor(() -> ShadowListPopupWindow.getLatestListPopupWindow() != null
                && ShadowListPopupWindow.getLatestListPopupWindow().isShowing());

        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertEquals(1, popup.getListView().getAdapter().getCount());
        popup.performItemClick(0);
        // Runs the main-thread work that follows the click, so the fields are filled before they
        // are read.
        AddressScreens.idle();
        assertEquals("0891234567", text(form.getWindow().getDecorView(), R.id.create_address_contact_number_et));
        assertEquals("99/1 Sukhumvit Rd", text(form.getWindow().getDecorView(), R.id.create_address_detail_et));
    }
}
