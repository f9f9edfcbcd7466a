/*
 * Checks that the create form refuses to save when the phone or the ID card number is too short,
 * shows a toast for each case, and stores nothing on the server.
 */
package com.ixvoro.android.teddyuser.address;

import android.widget.EditText;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.fragment.address.CreateAddressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.AddressApi;
import backend.BackendServer;

import static com.ixvoro.android.teddyuser.address.AddressScreens.click;
import static com.ixvoro.android.teddyuser.address.AddressScreens.filled;
import static com.ixvoro.android.teddyuser.address.AddressScreens.next;
import static com.ixvoro.android.teddyuser.address.AddressScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sender form's checks: a phone has 9 or 10 digits, an ID card number 13. */
@RunWith(RobolectricTestRunner.class)
public class AddressRulesTest {
    @Test
    public void refusesAShortPhoneAndAShortIdCardNumber() {
        BackendServer server = TestBackend.start();
        TestBackend.loginAs(AddressBookTest.PHONE, "abc123");
        // Opens the form in ADD mode directly, without the address book behind it.
        BestActivity form = open(CreateAddressFragment.getInstance(CreateAddressFragment.ADD));
        ((EditText) form.findViewById(R.id.create_address_name_et)).setText("Somchai");
        ((EditText) form.findViewById(R.id.create_address_contact_number_et)).setText("08912345");
        // An 8-digit phone is refused while area, detail and ID are still empty, so the phone
        // check comes before the checks on those fields.
        click(form.findViewById(R.id.create_address_btn));
        assertEquals(form.getString(R.string.input_vaild_number), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.create_address_contact_number_et)).setText("0891234567");
        click(form.findViewById(R.id.create_address_city_ll));
        BestActivity picker = next();
        // Any loaded area will do, since only the ID check is being tested here.
        click(filled(picker, R.id.cityRecyclerView).getChildAt(0));
        ((EditText) form.findViewById(R.id.create_address_detail_et)).setText("99/1 Sukhumvit Rd");
        ((EditText) form.findViewById(R.id.create_address_ID_et)).setText("110170020345");
        // Drains queued main-thread work first; the sleep that follows uses wall-clock time, which
        // pumping the looper does not advance.
        AddressScreens.idle();
        try {
            Thread.sleep(600); // the button takes one tap in 500 ms
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
        click(form.findViewById(R.id.create_address_btn));
        // A 12-digit ID is refused with its own message.
        assertEquals(form.getString(R.string.id_card_invaild), ShadowToast.getTextOfLatestToast());
        // Neither tap saved a sender.
        assertTrue(server.area(AddressApi.class).book(server.findAccount(AddressBookTest.PHONE), true).isEmpty());
    }
}
