// Stand-in helper for the Google Maps SDK: the plain view the stand-in SupportMapFragment shows; draws the map's lines and
// markers, turns taps into clicks and drags into camera moves.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

final class MapSurface extends View {
    final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    MapSurface(Context context) {
        super(context);
        map = new GoogleMap(this);
        setContentDescription("Google Map");
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(0xFFE8EAED);
        // Tilt and bearing are not applied when drawing or panning, so the view always stays flat
        // and north-up, unlike the Maps SDK, which tilts and rotates the map by them.
        CameraPosition camera = map.getCameraPosition();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : map.polylines()) {
            Path path = new Path();
            boolean first = true;
            for (LatLng point : line.getPoints()) {
                float[] p = Projection.toScreen(camera, point, w, h, density);
                if (first) path.moveTo(p[0], p[1]);
                else path.lineTo(p[0], p[1]);
                first = false;
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers()) {
            float[] p = Projection.toScreen(camera, marker.getPosition(), w, h, density);
            Bitmap icon = marker.getIconBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - marker.getAnchorU() * icon.getWidth(),
                        p[1] - marker.getAnchorV() * icon.getHeight(), paint);
            } else {
                paint.setColor(0xFFEA4335);
                canvas.drawCircle(p[0], p[1] - 12 * density, 8 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Only drags and taps are handled here; there is no pinch or double-tap zoom, unlike the
        // Maps SDK.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) dragging = true;
                if (dragging && map.getUiSettings().isScrollGesturesEnabled()) {
                    pan(lastX - event.getX(), lastY - event.getY());
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (map.getUiSettings().isScrollGesturesEnabled()) map.cameraSettled();
                } else {
                    map.tap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void pan(float dx, float dy) {
        float density = getResources().getDisplayMetrics().density;
        CameraPosition camera = map.getCameraPosition();
        LatLng target = Projection.fromScreen(camera, getWidth() / 2f + dx, getHeight() / 2f + dy, getWidth(), getHeight(), density);
        map.setCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
    }
}
