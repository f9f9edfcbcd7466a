// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient: answers from the Android LocationManager
// (its last known fixes and its provider updates), which Robolectric's shadow lets tests drive.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    /** Subscriptions are process-wide, as the fused provider's are, so any client can remove them. */
    private static final Map<LocationCallback, List<LocationListener>> SUBSCRIPTIONS =
            Collections.synchronizedMap(new IdentityHashMap<LocationCallback, List<LocationListener>>());

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest of the providers' last known fixes, or null when none has one. */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            Location best = null;
            LocationManager manager = manager();
            for (String provider : manager.getAllProviders()) {
                Location l = manager.getLastKnownLocation(provider);
                // Picks the newest platform fix by time instead of a fused estimate.
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            source.setResult(best);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            removeListeners(callback);
            LocationManager manager = manager();
            Looper target = looper != null ? looper : Looper.getMainLooper();
            List<String> providers = new ArrayList<>();
            // Priority picks platform providers: no-power uses passive, low-power network only,
            // the others GPS and network where present.
            if (request.getPriority() == LocationRequest.PRIORITY_NO_POWER) {
                providers.add(LocationManager.PASSIVE_PROVIDER);
            } else {
                for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    if (request.getPriority() == LocationRequest.PRIORITY_LOW_POWER && p.equals(LocationManager.GPS_PROVIDER)) continue;
                    if (manager.getAllProviders().contains(p)) providers.add(p);
                }
            }
            List<LocationListener> listeners = new ArrayList<>();
            for (String provider : providers) {
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    }

                    @Override
                    public void onStatusChanged(String p, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String p) {
                        callback.onLocationAvailability(new LocationAvailability(true));
                    }

                    @Override
                    public void onProviderDisabled(String p) {
                        callback.onLocationAvailability(new LocationAvailability(anyEnabled()));
                    }
                };
                // The fastest interval sets the update rate with no distance filter; the request's
                // interval is not used.
                manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, target);
                listeners.add(listener);
            }
            SUBSCRIPTIONS.put(callback, listeners);
            final boolean available = anyEnabled();
            // Availability is posted once after subscribing, from whether GPS or network is
            // enabled, then again when a provider is enabled or disabled.
            new android.os.Handler(target).post(() -> callback.onLocationAvailability(new LocationAvailability(available)));
            source.setResult(null);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        removeListeners(callback);
        source.setResult(null);
        return source.getTask();
    }

    private void removeListeners(LocationCallback callback) {
        List<LocationListener> old = SUBSCRIPTIONS.remove(callback);
        if (old != null) {
            for (LocationListener l : old) manager().removeUpdates(l);
        }
    }

    private boolean anyEnabled() {
        LocationManager manager = manager();
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
