// Stand-in for Google Play services' com.google.android.gms.location.SettingsClient: checks the Android LocationManager's providers.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Succeeds when the providers the requests need are on: any provider, or GPS for high accuracy. */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean needGps = false;
        for (LocationRequest r : request.getLocationRequests()) {
            if (r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) needGps = true;
        }
        boolean ok = needGps ? gps : (gps || network);
        if (request.getLocationRequests().isEmpty() || ok) {
            source.setResult(new LocationSettingsResponse(gps, network));
        } else {
            // Play services fails with a ResolvableApiException that can open the settings dialog;
            // this plain ApiException carries no resolution.
            source.setException(new ApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                    "location settings are not satisfied")));
        }
        return source.getTask();
    }
}
