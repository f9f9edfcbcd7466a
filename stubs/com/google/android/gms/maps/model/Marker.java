// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.Marker: a marker kept by the stand-in map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    private final Host host;
    private LatLng position;
    private String title;
    BitmapDescriptor icon;
    final float anchorU;
    final float anchorV;

    /** The map that owns the marker (the stand-in GoogleMap). */
    public interface Host {
        void removeMarker(Marker marker);

        void markerChanged(Marker marker);
    }

    public Marker(String id, MarkerOptions options, Host host) {
        if (options.position == null) throw new IllegalArgumentException("a position is required");
        this.id = id;
        this.host = host;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        host.markerChanged(this);
    }

    /** The icon bitmap, or null for the default pin. */
    public android.graphics.Bitmap getIconBitmap() {
        return icon == null ? null : icon.bitmap;
    }

    /**
     * The SDK's Marker offers no getter for its icon bitmap or anchor; getIconBitmap and these
     * anchor getters belong to this stub alone.
     */
    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void remove() {
        host.removeMarker(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
