/*
 * Base map screen that inflates map_view, finds the child SupportMapFragment and, on the first
 * resume with location permission granted, requests the map asynchronously. When the map arrives,
 * onMapReady stores it, routes marker taps to markerClicked, turns on the my-location layer,
 * indoor maps and zoom controls, and centres the camera on the latest known location at zoom 12.
 * Only then does it raise the onMapReady flag. Subclasses build on markerClicked and on
 * showInfoWindow/closeInfoWindow, which show or hide a custom view in the binding's frame layout.
 */
package com.ixvoro.android.teddyuser.view.fragment.map;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.MapViewBinding;
import com.ixvoro.android.teddyuser.manager.MapLocation;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public abstract class BaseMapFragment extends ViewFragment<MapViewBinding> implements OnMapReadyCallback {
    /**
     * Becomes true only as the last step of onMapReady; until then mMap may still be null, so
     * subclasses can check this flag before touching the map.
     */
    protected boolean onMapReady = false;
    protected GoogleMap mMap;
    protected Marker lastSelectedMarker;
    /**
     * Makes sure getMapAsync runs at most once across resumes; it is set to true even when
     * mapFragment was null, so the map is then never requested.
     */
    private boolean locationPermissionGranted = false;
    /**
     * Returning true consumes the tap, so the map's own default marker handling is skipped and
     * markerClicked does all the work.
     */
    private GoogleMap.OnMarkerClickListener onMarkerClickListener = (marker) -> {
        markerClicked(marker);
        return true;
    };
    private SupportMapFragment mapFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_view);
        setHasOptionsMenu(true);
    }

    @Override
    protected void initView() {
        super.initView();

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a permission granted later in system settings is picked up
        // on return; comparing with Boolean.TRUE treats a null result as denied.
        hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, (can) -> {
            if (can == Boolean.TRUE && !locationPermissionGranted) {
                if (mapFragment != null) {
                    mapFragment.getMapAsync(this);
                }
                locationPermissionGranted = true;
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;

        mMap.setOnMarkerClickListener(onMarkerClickListener);

        log("map start success");

        //noinspection all
        mMap.setMyLocationEnabled(true);
        mMap.setIndoorEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(true);

        MapLocation.instance().getLatestLocation((location, err, status) -> {
            if (location != null) {
                ViewUtil.googleMapMove(mMap, CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12));
            }
        });

        onMapReady = true;
    }

    @Override
    public void onDestroy() {
        // mMap stays null when permission was never granted, because the map was then never
        // requested.
        if (mMap != null) {
            mMap.clear();
        }
        super.onDestroy();
    }

    protected void markerClicked(Marker marker) {
        if (marker != null) {
            // Uses zoom 12, the same level as the initial camera move in onMapReady.
            ViewUtil.googleMapMove(mMap, CameraUpdateFactory.newLatLngZoom(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude), 12));
            lastSelectedMarker = marker;
        }
    }

    protected void closeInfoWindow() {
        if (mBinding.frameLayout.getVisibility() == View.VISIBLE) {
            mBinding.frameLayout.setVisibility(View.GONE);
        }
    }

    protected void showInfoWindow(View v) {
        // Old content is always removed first, so passing null empties the frame but leaves its
        // visibility unchanged.
        mBinding.frameLayout.removeAllViews();
        if (v != null) {
            mBinding.frameLayout.addView(v);
            mBinding.frameLayout.setVisibility(View.VISIBLE);
        }
    }

}
