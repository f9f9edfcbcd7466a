/*
 * Draws one marker per site with non-zero coordinates on a Google map and shows the info view of
 * the selected site. setData clears the previous markers and stores the new list; drawing waits
 * for onMapReady when the map is not ready yet. markers and each site's markerId link a marker to
 * its site both ways. markerClicked uses that link to swap the small and big icons and to fill the
 * info window.
 */
package com.ixvoro.android.teddyuser.view.fragment.inquire;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.model.inquire.SiteInfoDtoData;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.map.BaseMapFragment;
import com.ixvoro.android.teddyuser.view.fragment.map.MapAlertLatLngFragment;
import com.ixvoro.android.teddyuser.view.fragment.map.MapOperateView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 地图内容
 *
 */

public class SiteInquireMapFragment extends BaseMapFragment {
    /**
     * Markers keyed by Marker.getId(); the same id is written into each drawn site's markerId.
     */
    private Map<String,Marker> markers;
    private List<SiteInfoDtoData> siteList;
    /**
     * The marker that is currently enlarged; removeAllMarkers resets it to null.
     */
    private Marker lastMarker;
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setData and clean rely on both collections being created here.
        markers = new ArrayMap<>();
        siteList = new ArrayList<>();
    }
    @Override
    protected void onApplyTheme(Activity activity) {
        activity.setTheme(R.style.MainTheme);
    }

    public void clean(){
        removeAllMarkers();
        closeInfoWindow();
    }

    public SiteInquireMapFragment setData(List<SiteInfoDtoData> siteList) {
        closeInfoWindow();
        // If the caller passes the list this fragment already holds, it is swapped out first,
        // because removeAllMarkers clears this.siteList in place and would otherwise empty the
        // input.
        if(siteList==this.siteList){
            this.siteList = new ArrayList<>();
        }
        if(this.siteList.size()!=0 || markers.size()!=0){
            removeAllMarkers();
        }
        // Empty input leaves the map with no markers.
        if(siteList==null||siteList.size()==0){
            return this;
        }
        // The caller's list is kept, not copied, and a later removeAllMarkers will clear it.
        this.siteList = siteList;
        // If the map is not ready yet, drawing is done later by the onMapReady override.
        if(onMapReady){
            drawMarks();
            // A single site is selected at once; if it had zero coordinates it has no marker, and
            // markerClicked gets null and does nothing beyond the base call.
            if(siteList.size()==1){
                // 只有一个网点时直接选中
                Marker marker = markers.get(siteList.get(0).markerId);
                markerClicked(marker);
            }
        }
        return this;
    }

    public void showSingleMarkerOnMap(SiteInfoDtoData bestItem){
        String markerId = bestItem.markerId;
        // Finds the marker by the markerId set in the last drawMarks; a site that was never drawn
        // is ignored.
        if(TextUtils.isEmpty(markerId) || markers==null){
            return;
        }
        Marker marker = markers.get(markerId);
        if(marker!=null){
            markerClicked(marker);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        drawMarks();
    }

    @Override
    protected boolean onBackPressed() {
        // While frameLayout is visible, back hides it and the press is consumed.
        if (mBinding.frameLayout.getVisibility() == View.VISIBLE) {
            mBinding.frameLayout.setVisibility(View.GONE);
            return true;
        }
        return super.onBackPressed();
    }

    private void drawMarks(){
        if(siteList==null||siteList.size()==0){
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int count = 0;
        Marker marker;
        for(SiteInfoDtoData data : siteList){
            // A site with a zero latitude or longitude gets no marker, and its markerId is left
            // unchanged.
            if(data.latitude!=0 && data.longitude!=0){
                count++;
                LatLng latLng = new LatLng(data.latitude,data.longitude);
                // 添加Marker覆盖物
                marker = mMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(data.sitename)
                        .icon(MapAlertLatLngFragment.vectorToBitmap(getResources(), R.drawable.ic_site_small))
                );
                data.markerId = marker.getId();
                markers.put(data.markerId,marker);
                builder.include(latLng);
            }
        }
        //只有一个点时，按固定缩放级别移动到该点
        if(siteList.size()==1){
            ViewUtil.googleMapMove(mMap,CameraUpdateFactory.newLatLngZoom(new LatLng(siteList.get(0).latitude, siteList.get(0).longitude), 13.0F));
        }else if (count > 0) {
            try{
                // Fits every drawn marker with 10dp padding; an IllegalStateException is shown as
                // a toast and other exceptions are ignored.
                ViewUtil.googleMapMove(mMap,CameraUpdateFactory.newLatLngBounds(builder.build(), ViewUtil.dpToPx(10)));//移动到地图中间
            }catch (Exception e){
                if(e instanceof IllegalStateException){
                    toast(e.getMessage());
                }
            }
        }
    }

    private void removeAllMarkers(){
        for(Marker marker : markers.values()){
            marker.remove();
        }
        // This clears the list held by reference, which is the one the caller last passed to
        // setData.
        siteList.clear();
        markers.clear();
        lastMarker = null;
    }

    @Override
    protected void markerClicked(Marker marker) {
        // The base handling runs even for a null marker.
        super.markerClicked(marker);
        if(marker==null){
            return;
        }
        // The previous selection goes back to the small icon before the new marker is enlarged.
        if (lastMarker != null) {//点击替换
            lastMarker.setIcon(MapAlertLatLngFragment.vectorToBitmap(getResources(), R.drawable.ic_site_small));
        }
        lastMarker = marker;
        marker.setIcon(MapAlertLatLngFragment.vectorToBitmap(getResources(), R.drawable.ic_site_big));

        MapOperateView operateView = new MapOperateView(getActivity());
        // Looks for the site whose markerId matches the marker; if none matches, the info window
        // is closed.
        for(SiteInfoDtoData data : siteList){
            if(TextUtils.isEmpty(data.markerId)){
                continue;
            }
            if(data.markerId.equals(marker.getId())){
                operateView.setData(data);
                showInfoWindow(operateView);
                return;
            }
        }
        closeInfoWindow();
    }

}
