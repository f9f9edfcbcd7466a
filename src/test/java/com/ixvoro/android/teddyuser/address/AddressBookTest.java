/*
 * Drives the user tab's address book end to end under Robolectric against an in-process backend.
 * Each test logs in with the same phone number and opens screens through the AddressScreens
 * helpers. It then taps views and checks both what the screens show and what the backend's
 * AddressApi stored for the account. The flows are adding a default sender through the form and
 * area picker, deleting a receiver, and filling the form from a picked contact. Results that
 * arrive on background threads are read from static LiveData fields, so each test compares against
 * a snapshot taken before the tap.
 */
package com.ixvoro.android.teddyuser.address;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.DeleteInfo;
import com.ixvoro.android.teddyuser.view.adapter.MyFragmentAdapter;
import com.ixvoro.android.teddyuser.view.fragment.address.CreateAddressFragment;
import com.ixvoro.android.teddyuser.view.fragment.home.HomeFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Account;
import backend.AddressApi;
import backend.BackendServer;

import static com.ixvoro.android.teddyuser.address.AddressScreens.click;
import static com.ixvoro.android.teddyuser.address.AddressScreens.next;
import static com.ixvoro.android.teddyuser.address.AddressScreens.open;
import static com.ixvoro.android.teddyuser.address.AddressScreens.rows;
import static com.ixvoro.android.teddyuser.address.AddressScreens.text;
import static com.ixvoro.android.teddyuser.address.AddressScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book under the user tab (sender and receiver tabs, add, set default, delete). */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    /**
     * Shared with the other address tests, which log in with this number and look the account up
     * by it.
     */
    static final String PHONE = "0812345678";
    private BackendServer server;
    private Account account;

    /**
     * Runs in a fixed order: start the backend, log in, then look up the account, which the tests
     * use to seed and read the address book directly on the server.
     */
    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.loginAs(PHONE, "abc123");
        account = server.findAccount(PHONE);
    }

    /**
     * Builds the JSON body AddressApi.save takes, so tests can seed addresses without the form.
     * The area id goes under countryId, the same field in which the area picker's CityData returns
     * the picked area's id. Licence type and number are the same for every entry.
     */
    static JsonObject entry(String name, String phone, int subdistrictId, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("phone", phone);
        o.addProperty("countryId", subdistrictId);
        o.addProperty("addressDetail", detail);
        o.addProperty("licenceType", 1);
        o.addProperty("licenceNumber", "1101700203451");
        return o;
    }

    /**
     * Follows the app's own path: user tab, address book, create form, area picker. Each next()
     * builds the activity the previous tap started, so the taps must come in this order.
     */
    @Test
    public void addsADefaultSenderThroughTheFormAndTheAreaPicker() {
        BestActivity user = open(new UserFragment());
        click(user.findViewById(R.id.tvMyAddress));
        BestActivity book = next();
        click(book.findViewById(R.id.addressCreateTv));
        BestActivity form = next();

        ((EditText) form.findViewById(R.id.create_address_name_et)).setText("Somchai Jaidee");
        ((EditText) form.findViewById(R.id.create_address_contact_number_et)).setText("0891234567");
        click(form.findViewById(R.id.create_address_city_ll));
        BestActivity picker = next();
        // Waits for the server's area list before typing, so the search filters loaded rows rather
        // than an empty list.
        AddressScreens.filled(picker, R.id.cityRecyclerView);
        ((EditText) picker.findViewById(R.id.cityEdit)).setText("patong");
        // rows(..., 1) polls until the search leaves exactly one data row and it is bound.
        RecyclerView areas = rows(picker, R.id.cityRecyclerView, 1);
        click(areas.getChildAt(0));
        // Picking a row closes the picker and writes the area back into the form, which is still
        // open. The area is shown as a line that starts with the subdistrict and ends with
        // province/postcode.
        assertTrue(picker.isFinishing());
        String area = text(form.getWindow().getDecorView(), R.id.create_address_city_tv);
        assertTrue(area, area.startsWith("Patong") && area.endsWith("Phuket/83150"));

        ((EditText) form.findViewById(R.id.create_address_detail_et)).setText("5 Beach Rd");
        ((EditText) form.findViewById(R.id.create_address_ID_et)).setText("1101700203451");
        // With default ticked, the save replaces the shared default-sender value, and the wait
        // below depends on that.
        click(form.findViewById(R.id.create_address_set_default_cb));
        // The LiveData is static and may already hold a value, so the wait compares references
        // against this snapshot instead of testing for non-null.
        Object before = HomeFragment.defaultSenderLiveData.getValue();
        click(form.findViewById(R.id.create_address_btn));
        // The save runs off the main thread; waitFor pumps the main looper until the held object
        // changes.
        waitFor(() -> HomeFragment.defaultSenderLiveData.getValue() != before);

        // Reads the server directly: true selects senders and false receivers, as the receiver
        // test below uses them. The postcode comes from the picked area, since none was typed.
        List<JsonObject> senders = server.area(AddressApi.class).book(account, true);
        assertEquals(1, senders.size());
        assertEquals("83150", senders.get(0).get("zipCode").getAsString());
        assertTrue(senders.get(0).get("isDefault").getAsBoolean());
        // The book opened earlier must reload after the save and list the new entry as its only
        // row.
        RecyclerView list = rows(book, R.id.addressRv, 1);
        assertEquals("Somchai Jaidee", text(list.getChildAt(0), R.id.addressItemNameTv));
    }

    /**
     * Seeds a receiver on the server, then opens the book's second page, where receivers are
     * listed.
     */
    @Test
    public void deletesAReceiverAndTellsTheOtherScreens() {
        int id = server.area(AddressApi.class).save(account, false, entry("Malee", "021234567", 500101, "1 Nimman Rd"));
        BestActivity user = open(new UserFragment());
        click(user.findViewById(R.id.tvMyAddress));
        BestActivity book = next();
        ViewPager tabs = book.findViewById(R.id.manager_address_vp);
        tabs.setCurrentItem(1);
        // Lays the activity out again after switching pages, so the second page's list is measured
        // and can bind rows.
        AddressScreens.layout(book);
        // The sender list also has the id addressRv, so the lookup is done inside the receiver
        // fragment's own view rather than across the whole activity.
        Fragment receiverTab = ((MyFragmentAdapter) tabs.getAdapter()).getItem(1);
        RecyclerView receivers = rows(book, (RecyclerView) receiverTab.getView().findViewById(R.id.addressRv), 1);
        assertEquals("Malee", text(receivers.getChildAt(0), R.id.addressItemNameTv));

        click(receivers.getChildAt(0).findViewById(R.id.addressDeleteIb));
        // Delete asks for confirmation first; the latest dialog is that confirmation.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        DeleteInfo before = UserManager.deleteLiveData.getValue();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> UserManager.deleteLiveData.getValue() != before);

        // The test expects type 2 for this delete, and the same id that save returned.
        DeleteInfo deleted = UserManager.deleteLiveData.getValue();
        assertEquals(2, deleted.type);
        assertEquals(Integer.valueOf(id), deleted.deleteId);
        // The receiver is also gone from the server's receiver book.
        assertTrue(server.area(AddressApi.class).book(account, false).isEmpty());
    }

    /** The phone book as the contacts picker answers it: one picked number. */
    public static class PickedContact extends ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers every query with one row, whatever the URI or selection: a name padded with
            // spaces and a dashed number. The test expects the form to trim the name and drop the
            // dashes.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{" Malee Sukjai ", "089-123-4567"});
            return cursor;
        }

        /**
         * The form only reads contacts, so the remaining methods return empty results.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Registers PickedContact under the contacts authority so the form's contact lookup reaches
     * it, and grants READ_CONTACTS before the tap.
     */
    @Test
    public void fillsNameAndPhoneFromAPickedContact() {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(PickedContact.class).create(info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        BestActivity form = open(CreateAddressFragment.getInstance(CreateAddressFragment.EDIT));
        click(form.findViewById(R.id.linkman_ll));

        // The tap must start a pick activity for result, and the test answers it itself. The
        // provider returns the same row for any URI, so the id appended to the phone URI has no
        // effect.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        assertEquals("Malee Sukjai", text(form.getWindow().getDecorView(), R.id.create_address_name_et));
        assertEquals("0891234567", text(form.getWindow().getDecorView(), R.id.create_address_contact_number_et));
    }
}
