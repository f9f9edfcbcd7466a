/*
 * Opens the map chooser with a callback and moves its camera to fixed coordinates; the
 * PlaceGeocoder shadow answers the geocoding. A point whose result has a postcode offers matching
 * areas, and picking one returns CityData with the geocoded line as its detail. A point without a
 * postcode shows the geocoded line itself. Moving to 0,0 must make the info text visible.
 */
package com.ixvoro.android.teddyuser.address;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.model.CityData;
import com.ixvoro.android.teddyuser.view.fragment.map.MapChoseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static com.ixvoro.android.teddyuser.address.AddressScreens.click;
import static com.ixvoro.android.teddyuser.address.AddressScreens.open;
import static com.ixvoro.android.teddyuser.address.AddressScreens.rows;
import static com.ixvoro.android.teddyuser.address.AddressScreens.text;
import static com.ixvoro.android.teddyuser.address.AddressScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The point under the map's centre is geocoded and its postcode matched in the area tree. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class MapPickTest {
    private MapChoseFragment screen;
    private BestActivity activity;
    /**
     * Set by the screen's callback when a row is picked.
     */
    private final AtomicReference<CityData> picked = new AtomicReference<>();

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loginAs(AddressBookTest.PHONE, "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fragment is kept so moveTo can reach its child map fragment.
        screen = new MapChoseFragment().addMapCallBack(picked::set);
        activity = open(screen);
    }

    /**
     * Moves the camera once the map is ready, always at zoom 17; the screen then geocodes the new
     * centre.
     */
    private void moveTo(double latitude, double longitude) {
        SupportMapFragment map = (SupportMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.map);
        map.getMapAsync(m -> m.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17)));
    }

    @Test
    public void aPointWithAPostcodeOffersItsAreas() {
        moveTo(7.8962, 98.2971);
        // The postcode of the geocoded point must match exactly one area.
        RecyclerView list = rows(activity, R.id.coderRv, 1);
        assertTrue(text(list.getChildAt(0), R.id.tvCity).startsWith("Patong"));

        click(list.getChildAt(0));
        assertEquals("Patong", picked.get().country);
        assertEquals("83150", picked.get().zipCode);
        // The detail is the geocoder's full address line, not just the street.
        assertEquals("Thawewong Rd, Patong, Kathu, Phuket 83150, Thailand", picked.get().addressDetail);
    }

    @Test
    public void aPointWithoutAPostcodeShowsTheRawLine() {
        moveTo(13.7541, 100.4929);
        // With no postcode there is nothing to match, so the single row shows the raw geocoded
        // line.
        RecyclerView list = rows(activity, R.id.coderRv, 1);
        assertEquals("Sanam Luang, Na Phra That Alley, Bangkok, Thailand", text(list.getChildAt(0), R.id.tvCity));
        // After this move the test waits for the info text to become visible.
        moveTo(0, 0);
        waitFor(() -> activity.findViewById(R.id.mapInfoTv).getVisibility() == View.VISIBLE);
    }
}
