// Stand-in helper for the Google Maps SDK: the Web Mercator sums the stand-in map draws and fits its camera with.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Unlike the SDK's public Projection, which a GoogleMap hands out and which converts through
 * instance methods, this stub is a package-private helper of static sums.
 */
final class Projection {
    static final double TILE_DP = 256.0;
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private Projection() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** 0..1 from west to east. */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** 0..1 from north to south. */
    static double worldY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double longitude(double worldX) {
        return worldX * 360.0 - 180.0;
    }

    static double latitude(double worldY) {
        double n = Math.PI - 2.0 * Math.PI * worldY;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    static double scale(CameraPosition camera, float density) {
        return TILE_DP * density * Math.pow(2, camera.zoom);
    }

    static float[] toScreen(CameraPosition camera, LatLng point, int width, int height, float density) {
        double scale = scale(camera, density);
        double dx = worldX(point.longitude) - worldX(camera.target.longitude);
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        double dy = worldY(point.latitude) - worldY(camera.target.latitude);
        return new float[]{(float) (width / 2.0 + dx * scale), (float) (height / 2.0 + dy * scale)};
    }

    static LatLng fromScreen(CameraPosition camera, float x, float y, int width, int height, float density) {
        double scale = scale(camera, density);
        double wx = worldX(camera.target.longitude) + (x - width / 2.0) / scale;
        double wy = worldY(camera.target.latitude) + (y - height / 2.0) / scale;
        return new LatLng(latitude(Math.max(0, Math.min(1, wy))), longitude(wx));
    }
}
