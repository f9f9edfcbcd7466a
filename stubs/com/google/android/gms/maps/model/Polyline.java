// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.Polyline: a line kept by the stand-in map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final String id;
    private final List<LatLng> points;
    private final int color;
    private final float width;

    public Polyline(String id, PolylineOptions options) {
        this.id = id;
        // A line is fixed at construction, with no setPoints, setColor or setWidth, unlike the
        // Maps SDK's Polyline.
        this.points = Collections.unmodifiableList(new ArrayList<>(options.points));
        this.color = options.color;
        this.width = options.width;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
