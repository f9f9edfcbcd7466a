// Stand-in for the Google Maps SDK's com.google.android.gms.maps.CameraUpdate: a camera move, worked out against the map's size when applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, for a map of widthPx by heightPx at the given density. */
    CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
        if (bounds == null) {
            return new CameraPosition(target, zoom, current.tilt, current.bearing);
        }
        if (widthPx <= 0 || heightPx <= 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely,"
                    + " layout has not yet occured for the map view.  Either wait until layout has occurred or use"
                    + " newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify the map's dimensions.");
        }
        double west = Projection.worldX(bounds.southwest.longitude);
        double east = Projection.worldX(bounds.northeast.longitude);
        if (east < west) east += 1.0;
        double north = Projection.worldY(bounds.northeast.latitude);
        double south = Projection.worldY(bounds.southwest.latitude);
        double spanX = Math.max(east - west, 1e-12);
        double spanY = Math.max(south - north, 1e-12);
        double w = Math.max(1, widthPx - 2 * padding);
        double h = Math.max(1, heightPx - 2 * padding);
        double tile = Projection.TILE_DP * density;
        double z = Math.min(Math.log(w / (spanX * tile)) / Math.log(2), Math.log(h / (spanY * tile)) / Math.log(2));
        LatLng center = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        // Keeps the current tilt and bearing, whereas the Maps SDK gives a bounds update a bearing
        // and tilt of 0.
        return new CameraPosition(center, Projection.clampZoom((float) z), current.tilt, current.bearing);
    }
}
