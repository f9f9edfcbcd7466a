/*
 * Shows an order's delivery route on a map and, when mData.isequal is set, lets the user correct
 * the recipient's coordinates. onMapReady keeps the map, draws the route with showLines and checks
 * that location services are on. Tapping alertTv enters edit mode: showReceiverMarker marks the
 * siteId -1 entry, then a centre pin and confirm/cancel controls appear. onCameraIdle keeps
 * latitude/longtitude equal to the camera centre, so confirming sends the point under the pin via
 * HttpApi.updateLatlng and closes on success, while cancelling redraws the route. setmData must be
 * called before initView, which reads mData.isequal.
 */
package com.ixvoro.android.teddyuser.view.fragment.map;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.MapAlertBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.position.Position;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MapAlertLatLngFragment extends ViewFragment<MapAlertBinding> implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    private GoogleMap map;
    /**
     * Must be set through setmData before the view is initialised, because initView reads
     * mData.isequal directly.
     */
    public Position mData;

    /**
     * Both start at 0 and are overwritten by showReceiverMarker and by every onCameraIdle; the
     * confirm button sends whatever they hold at that moment.
     */
    double latitude=0d;
    double longtitude=0d;

    /**
     * Returns this so the call can be chained right after construction.
     */
    public MapAlertLatLngFragment setmData(Position mData) {
        this.mData = mData;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_alert);
        setTitle(R.string.route);
    }

    @Override
    protected void initView() {
        super.initView();
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // onMapReady arrives later, so map is still null here; the click handlers below use it
        // only once they are tapped.
        mapFragment.getMapAsync(this);
        // Editing is offered only when isequal is set; otherwise the alert button is hidden and
        // the screen just shows the route.
        if (mData.isequal){
            mBinding.alertTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReceiverMarker();
                    mBinding.mapCenterIv.setVisibility(View.VISIBLE);
                    mBinding.alertGroup.setVisibility(View.VISIBLE);
                }
            });
            RxView.clicks(mBinding.sureTv)
                    // 每500毫秒响应一次点击事件
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            showLoadingDialog(R.string.text_loading);
                            // Sends the last camera centre recorded by onCameraIdle, passing
                            // longitude before latitude in the order this call takes them.
                            HttpApi.updateLatlng(mData.orderid,mData.datasource,longtitude,latitude).
                                    asyncResult().observe(MapAlertLatLngFragment.this, new Observer<HttpResult<String>>() {
                                @Override
                                public void onChanged(HttpResult<String> stringHttpResult) {
                                    dismissLoadingDialog();
                                    // On failure only the loading dialog closes, so the user stays
                                    // in edit mode and can confirm again.
                                    if(stringHttpResult.success){
                                        onFragmentResult(null);
                                        finish();
                                    }
                                }
                            });
                        }
                    });
            RxView.clicks(mBinding.cancelTv)
                    // 每500毫秒响应一次点击事件
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // showLines clears the map, which removes the receiver marker and
                            // restores the route; latitude/longtitude keep the last camera centre.
                            showLines();
                            mBinding.mapCenterIv.setVisibility(View.GONE);
                            mBinding.alertGroup.setVisibility(View.GONE);
                        }
                    });
        }else {
            mBinding.alertTv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        map.getUiSettings().setZoomControlsEnabled(true);
        // Because the listener is attached before showLines moves the camera, the centre after
        // that move is also recorded into latitude/longtitude.
        this.map.setOnCameraIdleListener(this);
        showLines();
        // With location services on, the my-location layer is enabled only if fine location is
        // granted; otherwise a dialog offers the system location settings screen under request
        // code 99.
        if (isOpenLocationService()) {
            hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, can -> {
                if (can == Boolean.TRUE && this.map != null) {
                    //noinspection all
                    this.map.setMyLocationEnabled(true);
                }
            });
        } else {
            new AlertDialog.Builder(getContext()).setMessage(R.string.need_gps)
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 99);
                        }
                    }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            }).show();
        }
    }

    /**
     * Returns true only when both the GPS and the network providers are enabled; any exception,
     * such as a null context, is treated as enabled, so the settings dialog is not shown.
     */
    boolean isOpenLocationService() {
        try {
            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            return gps && network;
        } catch (Exception e) {
            return true;
        }
    }

    private void showReceiverMarker(){
        // Clearing first removes the route, site and car markers, so only the receiver marker
        // remains.
        map.clear();
        if(mData!=null){
            // Each siteId -1 entry with both coordinates is stored, marked and centred at zoom 13,
            // so with several matches the last one wins; the first match missing a coordinate ends
            // the scan.
            for (Position.ExpressLocationsBean item:mData.expressLocations){
                if(item.siteId == -1){

                    if(item.latitude!=null&&item.longitude!=null){
                        latitude=item.latitude;
                        longtitude = item.longitude;
                        map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).
                                position(new LatLng(latitude,longtitude)).icon(vectorToBitmap(getResources(), R.drawable.ic_site_marker)));

                        ViewUtil.googleMapMove(map, CameraUpdateFactory.newLatLngZoom(new LatLng(item.latitude,item.longitude), 13));
                        continue;
                    }
                    return;
                }
            }
        }

    }

    private void showLines() {
        map.clear();

        if (mData != null) {
            // When the current location has a site code, the site with that code gets no site
            // marker, leaving the car marker uncovered at that spot.
            String currentSiteCode = (mData.currentlocation != null && mData.currentlocation.siteCode != null) ? mData.currentlocation.siteCode : null;
            PolylineOptions polylineOptions = new PolylineOptions();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean hasPoint = false;

            for (Position.ExpressLocationsBean item : mData.expressLocations) {
                // Entries missing either coordinate add nothing: no polyline point, no marker and
                // no bounds.
                if (item.latitude != null && item.longitude != null) {
                    LatLng location = new LatLng(item.latitude, item.longitude);
                    polylineOptions.add(location);

                    if (currentSiteCode == null || !currentSiteCode.equals(item.siteCode)) {
                        map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                                .position(location)
                                .title(item.siteName)
                                .icon(vectorToBitmap(getResources(), R.drawable.ic_site_marker))
                        );
                    }
                    builder.include(location);
                    hasPoint = true;

                    if (item.siteId == -1) {
                        // Picks the car icon by comparing longitudes. For example, a current
                        // longitude of 113.2 against an item at 113.5 is smaller, so the
                        // right-facing icon is used; equal or larger longitudes use the left one.
                        int id = mData.currentlocation.longitude < item.longitude ? R.drawable.right_current_position_car : R.drawable.left_current_position_car;
                        map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                                .position(new LatLng(mData.currentlocation.latitude, mData.currentlocation.longitude))
                                .title(mData.currentlocation.siteName)
                                .icon(vectorToBitmap(getResources(), id)));
                    }
                }
            }

            // LatLngBounds.Builder.build throws IllegalStateException when nothing was included,
            // so the camera moves only when at least one item had both coordinates. The bounds get 10 dp of padding.
            if (hasPoint) {
                ViewUtil.googleMapMove(map, CameraUpdateFactory.newLatLngBounds(builder.build(), ViewUtil.dpToPx(10)));
            }
            // The route is drawn in opaque red, 2 dp wide, and the polyline is added even when it
            // has no points.
            polylineOptions.color(0xffff0000).width(ViewUtil.dpToPx(2));
            map.addPolyline(polylineOptions);
        }
    }

    /**
     * Draws the vector drawable at its intrinsic size into an ARGB_8888 bitmap and wraps it,
     * because BitmapDescriptorFactory builds marker icons from bitmaps.
     */
    public static BitmapDescriptor vectorToBitmap(Resources resources, int id) {
        Drawable vectorDrawable = ResourcesCompat.getDrawable(resources, id, null);
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void onCameraIdle() {
        // Fires after every camera move settles, whether from the user or from code, so the fields
        // always hold the current map centre.
        latitude =map.getCameraPosition().target.latitude;
        longtitude = map.getCameraPosition().target.longitude;

    }
}
