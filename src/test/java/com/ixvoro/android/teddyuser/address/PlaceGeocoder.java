package com.ixvoro.android.teddyuser.address;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the platform geocoder (no geocoding service here): answers the nearest of the places
 * it holds within 2 km of the point, with its address line and, where it has one, its postcode.
 */
@Implements(Geocoder.class)
public class PlaceGeocoder {
    private static final Object[][] PLACES = {
            {7.8961, 98.2970, "Thawewong Rd, Patong, Kathu, Phuket 83150, Thailand", "83150"},
            {13.7540, 100.4928, "Sanam Luang, Na Phra That Alley, Bangkok, Thailand", null},
    };

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Object[] p : PLACES) {
            double dLat = Math.toRadians((double) p[0] - latitude);
            double dLng = Math.toRadians((double) p[1] - longitude) * Math.cos(Math.toRadians(latitude));
            if (6371 * Math.sqrt(dLat * dLat + dLng * dLng) > 2 || found.size() >= maxResults) continue;
            Address a = new Address(Locale.ENGLISH);
            a.setLatitude((double) p[0]);
            a.setLongitude((double) p[1]);
            a.setAddressLine(0, (String) p[2]);
            a.setPostalCode((String) p[3]);
            found.add(a);
        }
        return found;
    }
}
