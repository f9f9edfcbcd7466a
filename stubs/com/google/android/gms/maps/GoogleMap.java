// Stand-in for the Google Maps SDK's com.google.android.gms.maps.GoogleMap (Play services can't run here): a plain map that keeps
// its camera, markers and lines, draws them on its view, and fires the click and camera-idle listeners the app registers.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap implements Marker.Host {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final MapSurface view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), Projection.MIN_ZOOM, 0f, 0f);
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private boolean myLocationEnabled;
    private boolean indoorEnabled = true;
    private int nextId;

    GoogleMap(MapSurface view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        float density = view.getResources().getDisplayMetrics().density;
        camera = update.apply(camera, view.getWidth(), view.getHeight(), density);
        view.invalidate();
        cameraSettled();
    }

    void cameraSettled() {
        handler.post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    void setCamera(CameraPosition position) {
        camera = position;
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + (nextId++), options, this);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("pl" + (nextId++), options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /** Removes every marker and line; the camera stays. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    @Override
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        view.invalidate();
    }

    @Override
    public void markerChanged(Marker marker) {
        view.invalidate();
    }

    List<Marker> markers() {
        return Collections.unmodifiableList(markers);
    }

    List<Polyline> polylines() {
        return Collections.unmodifiableList(polylines);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /** Needs a location permission, as the real layer does. */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    /** A tap at view pixels (x, y): the topmost marker hit gets the marker listener, otherwise the map listener. */
    void tap(float x, float y) {
        float density = view.getResources().getDisplayMetrics().density;
        float slop = 24 * density;
        // Later-added markers are checked first, and a hit is any tap within 24 dp of the marker's
        // position on both axes, not the icon's drawn bounds.
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            float[] p = Projection.toScreen(camera, m.getPosition(), view.getWidth(), view.getHeight(), density);
            if (Math.abs(p[0] - x) <= slop && Math.abs(p[1] - y) <= slop) {
                boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(m);
                if (!consumed) {
                    // The unconsumed default here only recentres the camera; the Maps SDK also
                    // opens the marker's info window.
                    camera = new CameraPosition(m.getPosition(), camera.zoom, camera.tilt, camera.bearing);
                    view.invalidate();
                    cameraSettled();
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(Projection.fromScreen(camera, x, y, view.getWidth(), view.getHeight(), density));
        }
    }
}
