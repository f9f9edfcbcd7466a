/*
 * Seeds two senders on the server and opens the chooser with a callback. It then makes the second
 * sender the default, searches for it and chooses it. After the default change, both the server
 * book and the on-screen list are polled, because the list reloads asynchronously. Choosing hands
 * a Sender to the callback and closes the screen.
 */
package com.ixvoro.android.teddyuser.address;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.view.fragment.address.ChoseAddressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import backend.Account;
import backend.AddressApi;
import backend.BackendServer;

import static com.ixvoro.android.teddyuser.address.AddressBookTest.entry;
import static com.ixvoro.android.teddyuser.address.AddressScreens.click;
import static com.ixvoro.android.teddyuser.address.AddressScreens.open;
import static com.ixvoro.android.teddyuser.address.AddressScreens.rows;
import static com.ixvoro.android.teddyuser.address.AddressScreens.text;
import static com.ixvoro.android.teddyuser.address.AddressScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choosing a saved sender (as the order form and the bubble settings do): set default, search, choose. */
@RunWith(RobolectricTestRunner.class)
public class ChoseAddressTest {
    @Test
    public void setsADefaultSearchesAndChoosesASender() {
        BackendServer server = TestBackend.start();
        TestBackend.loginAs(AddressBookTest.PHONE, "abc123");
        Account account = server.findAccount(AddressBookTest.PHONE);
        AddressApi book = server.area(AddressApi.class);
        // Both are saved as senders; until a default is set, the first one saved is listed first.
        book.save(account, true, entry("Somchai", "0891234567", 103301, "99/1 Sukhumvit Rd"));
        book.save(account, true, entry("Anan", "0899999999", 830202, "5 Beach Rd"));

        AtomicReference<Sender> chosen = new AtomicReference<>();
        // The callback records the Sender passed back when a row is chosen.
        BestActivity screen = open(ChoseAddressFragment.getInstance(1, -1).setSenderCallBack(chosen::set));
        RecyclerView list = rows(screen, R.id.choseAddressRv, 2);
        assertEquals("Somchai", text(list.getChildAt(0), R.id.choseAddressNameTv));

        // Setting a default goes through a confirmation dialog; its positive button sends the
        // change to the server.
        click(list.getChildAt(1).findViewById(R.id.addressDefaultIb));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The server must move the new default to the front of the book, and this wait polls for
        // that.
        waitFor(() -> "Anan".equals(book.book(account, true).get(0).get("name").getAsString()));
        assertTrue(book.book(account, true).get(0).get("isDefault").getAsBoolean());
        // Copied into a local that the lambda can capture, because list is reassigned below and so
        // is not effectively final.
        RecyclerView reloaded = list;
        // The screen reloads by itself; it must again show two data rows with the default on top.
        waitFor(() -> {
            AddressScreens.layout(screen);
            return AddressScreens.dataRows(reloaded) == 2 && "Anan".equals(text(reloaded.getChildAt(0), R.id.choseAddressNameTv));
        });

        EditText search = screen.findViewById(R.id.choseAddressEt);
        // The search is triggered by firing the keyboard's search action. The lower-case term
        // matches only the second sender's detail line.
        search.setText("beach");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        list = rows(screen, R.id.choseAddressRv, 1);
        assertEquals("Anan", text(list.getChildAt(0), R.id.choseAddressNameTv));

        // The tap goes on the row's content view rather than its default button. The expected
        // postcode comes from the area id saved with the sender.
        click(list.getChildAt(0).findViewById(R.id.choseAddressContentView));
        waitFor(() -> chosen.get() != null);
        assertEquals("0899999999", chosen.get().SenderPhone);
        assertEquals("83150", chosen.get().SenderPostcode);
        assertTrue(screen.isFinishing());
    }
}
