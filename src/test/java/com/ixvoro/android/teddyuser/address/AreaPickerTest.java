/*
 * Opens the area picker, which loads the server's area tree, and checks its search and its result.
 * A postcode and a name given in any letter case both filter the list. The picked subdistrict is
 * handed to the callback as CityData before the picker closes. A second test opens the picker for
 * another country and checks that it lists that country's cities.
 */
package com.ixvoro.android.teddyuser.address;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.model.CityData;
import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;
import com.ixvoro.android.teddyuser.view.fragment.city.CityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static com.ixvoro.android.teddyuser.address.AddressScreens.click;
import static com.ixvoro.android.teddyuser.address.AddressScreens.filled;
import static com.ixvoro.android.teddyuser.address.AddressScreens.open;
import static com.ixvoro.android.teddyuser.address.AddressScreens.rows;
import static com.ixvoro.android.teddyuser.address.AddressScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The area picker lists the server's area tree, searches it, and returns the picked subdistrict. */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {
    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loginAs(AddressBookTest.PHONE, "abc123");
    }

    @Test
    public void searchesByNameOrPostcodeAndReturnsThePick() {
        AtomicReference<CityData> picked = new AtomicReference<>();
        // The callback stores the pick so the test can check it after the tap.
        BestActivity picker = open(new CityFragment().setCityCallback(picked::set));
        filled(picker, R.id.cityRecyclerView);
        EditText search = picker.findViewById(R.id.cityEdit);

        // This postcode is shared by several areas; the test expects three rows.
        search.setText("10110");
        rows(picker, R.id.cityRecyclerView, 3);
        // Upper-case input still matches, so the name search ignores letter case.
        search.setText("PATONG");
        RecyclerView list = rows(picker, R.id.cityRecyclerView, 1);
        // Each row's text ends with a newline followed by the postcode.
        assertTrue(text(list.getChildAt(0), R.id.tvCity).endsWith("\n83150"));

        // The pick fills CityData with the subdistrict in country, the district in city, the
        // province, the area id and the postcode.
        click(list.getChildAt(0));
        assertEquals("Patong", picked.get().country);
        assertEquals("Kathu", picked.get().city);
        assertEquals("Phuket", picked.get().province);
        assertEquals(Integer.valueOf(830202), picked.get().countryId);
        assertEquals("83150", picked.get().zipCode);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void listsTheCitiesOfACrossBorderCountry() {
        // With a country enum set, the picker lists that country's cities; the test expects two
        // rows.
        BestActivity picker = open(new CityFragment().setCountryEnum(CountryEnum.MY));
        RecyclerView list = rows(picker, R.id.cityRecyclerView, 2);
        assertTrue(text(list.getChildAt(0), R.id.tvCity).startsWith("Petaling"));
    }
}
