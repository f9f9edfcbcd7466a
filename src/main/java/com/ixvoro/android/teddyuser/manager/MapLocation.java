/*
 * Wraps the fused location provider in one shared instance that sends periodic location updates to
 * registered listeners and answers one-off last-location and reverse-geocode queries.
 * startLocation builds the client, the request (5 s interval, 3 s fastest, balanced power), the
 * settings request and the settings client on first use. It then creates one shared callback and,
 * unless updates are already running, checks the device location settings before requesting
 * updates. Each update goes to every listener in locationListenerMap, keyed by the hashCode of the
 * owner object given to addUpLocationListener. stopLocation removes the updates and resets the
 * flag, so a later start subscribes again.
 */
package com.ixvoro.android.teddyuser.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;

import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class MapLocation {
    /**
     * Result codes passed to LocationCallBack.onLocation; only LOCATION_SUCCESS comes with a
     * non-null Location, every other code comes with null.
     */
    public static final int LOCATION_SUCCESS = 0;
    public static final int REQUEST_PERMISSION = 17;// 需要权限
    public static final int LOCATION_INIT_FAIL = 18;// mFusedLocationProviderClient还未初始化

    public static final int LOCATION_NULL_RETURN = 19;// location返回null

    public static final int LOCATION_FAIL = 20;// 定位失败

    // 每隔5秒更新一次位置
    private static final long INTERVAL_TIME = 5 * 1000;
    // 每隔3秒更新一次位置
    private static final long FASTEST_INTERVAL_TIME = 3 * 1000;
    /**
     * Set only after the settings check succeeds and updates are requested, and cleared when
     * removal is asked for. startLocation reads it so it does not open a second subscription.
     */
    private boolean mRequestingLocationUpdates = false;
    /**
     * Created eagerly, and the private constructor keeps it the only instance, so every field
     * below is shared by all callers.
     */
    private static MapLocation instance = new MapLocation();


    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;


    private LocationCallback mLocationCallback;

    private long latestTime;

    /**
     * Keyed by the owner's hashCode, so registering again for the same owner replaces its
     * listener, and owners with equal hash codes share one slot.
     */
    private Map<Integer, LocationListener> locationListenerMap = new ArrayMap<>();


    private static ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            return sdf;
        }
    };

    private MapLocation() {
    }

    public static MapLocation instance() {
        return instance;
    }


    /**
     * Each piece is built once and then reused. The provider client uses the application context,
     * while the settings client is tied to the first Activity passed in. setLocationSetting must
     * run before buildLocationSettingsRequest, because the settings request is built from
     * mLocationRequest.
     */
    private void init(Activity activity) {
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(AppManager.get().getContext());
        }
        if (mLocationRequest == null) {
            setLocationSetting();
        }
        if (mLocationSettingsRequest == null) {
            buildLocationSettingsRequest();
        }
        if (mSettingsClient == null) {
            mSettingsClient = LocationServices.getSettingsClient(activity);
        }
    }


    private void setLocationSetting() {
        // Asks for an update about every 5 s, accepts one as often as every 3 s when a fix is
        // available sooner, and favours power over GPS-level accuracy.
        mLocationRequest = LocationRequest.create().setInterval(INTERVAL_TIME)
                .setFastestInterval(FASTEST_INTERVAL_TIME)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }


    /**
     * 根据定位请求的参数创建定位设置的请求对象
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }


    // 定位结果监听
    // 位置信息回调
    private void createLocationCallBack() {

        // Only one callback exists at a time. It is reused across start calls and dropped by
        // stopLocationUpdates, so the next startLocation creates a fresh one.
        if (mLocationCallback != null) {
            return;
        }

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                Log.i("locationBest", locationResult == null ? "" : locationResult.getLocations().toString());

                // Every registered listener gets the same result, with its own DateTime taken at
                // dispatch time.
                for (LocationListener listener : locationListenerMap.values()) {
                    listener.locationResult(locationResult, DateTime.now());
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                Log.i("locationBest", locationAvailability.isLocationAvailable() + "");

                for (LocationListener listener : locationListenerMap.values()) {
                    listener.locationAvailability(locationAvailability, DateTime.now());
                }
            }
        };
    }

    /**
     * Answers through the callback exactly once. The permission and client checks answer
     * synchronously; otherwise the provider's cached last location arrives asynchronously.
     * mFusedLocationClient is created only in init, so this returns LOCATION_INIT_FAIL until
     * startLocation (directly or through checkGps) has run. Only the fine-location permission is
     * checked.
     */
    public void getLatestLocation(final LocationCallBack locationCallBack) {

        if (!AppManager.kit().phone().checkSelfPermission(AppManager.get().getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationCallBack.onLocation(null, REQUEST_PERMISSION, "request permission");
            return;
        }
        if (mFusedLocationClient == null) {
            locationCallBack.onLocation(null, LOCATION_INIT_FAIL, "should init mFusedLocationClient");
            return;
        }
        mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // The provider returns null on success when it has no cached fix; this is reported
                // as LOCATION_NULL_RETURN, not as a failure.
                if (location == null) {
                    AppManager.log("location on success null");
                    locationCallBack.onLocation(null, LOCATION_NULL_RETURN, "location is null");
                } else {
                    AppManager.log("location on success", location.getLongitude(), location.getLatitude());
                    locationCallBack.onLocation(location, LOCATION_SUCCESS, "success");
                }


            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {


                AppManager.log(e, "location on failure");

                // The exception message is appended to the text, so callers can show or log the
                // cause.
                locationCallBack.onLocation(null, LOCATION_FAIL, "location failed:" + e.getMessage());

            }
        });
    }

    /**
     * Emits one list holding at most one address for the last known location, delivered on the
     * main thread. When getLatestLocation reports any non-success code, location is null, the
     * resulting exception is caught and an empty list is emitted. onComplete is never called, so
     * subscribers end the stream by disposing it.
     */
    public Observable<List<Address>> getLatestLocationAddress(final Context context) {
        return Observable.create(new ObservableOnSubscribe<List<Address>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Address>> emitter) throws Exception {
                getLatestLocation(new LocationCallBack() {
                    @Override
                    public void onLocation(Location location, int code, String msg) {
                        // The last-location callback comes on the main thread, so the blocking
                        // geocoder lookup goes to an io thread.
                        Schedulers.io().scheduleDirect(() -> {
                            try {

                                // Uses the device's default locale, so address fields come back in
                                // the user's language.
                                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                                List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                // At most 1 result is asked for, and a null answer becomes an
                                // empty list, since RxJava rejects null in onNext.
                                emitter.onNext(fromLocation == null ? new ArrayList<Address>() : fromLocation);
                            } catch (Exception e) {
                                e.printStackTrace();

                                emitter.onNext(new ArrayList<Address>());
                            }
                        });

                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 开启位置更新
     */
    @SuppressLint("MissingPermission")
    private void startUpdateLocation() {
        // Returns without doing anything if init or createLocationCallBack has not run.
        // mSettingsClient needs no check here, because the only caller, startLocation, runs init
        // first.
        if (mFusedLocationClient == null || mLocationCallback == null || mLocationRequest == null) {
            return;
        }
        // Updates are requested only after the device settings satisfy the request. On failure
        // nothing is requested and the flag stays false, so the next startLocation checks again.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        AppManager.log("checkLocationSettings location on success");
                        // Task listeners added without an executor run on the main thread, so
                        // Looper.myLooper() is the main looper and callbacks arrive there.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());
                        mRequestingLocationUpdates = true;
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });


    }


    /**
     * 停止位置更新
     */
    private void stopLocationUpdates() {
        // The callback and flag are dropped at once, not when removal finishes, so a
        // startLocation that comes first builds a fresh callback and starts updates again.
        LocationCallback removed = mLocationCallback;
        mLocationCallback = null;
        mRequestingLocationUpdates = false;
        mFusedLocationClient.removeLocationUpdates(removed);
    }


    /**
     * When location services are off, this only shows the dialog and does not start updates; the
     * user must return and trigger this again after enabling them.
     */
    public void checkGps(final Activity activity) {
        if (!ViewUtil.isOpenGps()) {

            new AlertDialog.Builder(activity).setMessage("定位服务未开启，无法获取当前位置信息，是否到设置中打开？")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewUtil.openGpsSetting(activity);
                        }
                    }).setNegativeButton("取消", null).show();
        } else {

            instance().startLocation(activity);
        }
    }


    /**
     * The owner must be non-null because hashCode is called on it, whereas destroyLocationListener
     * ignores null.
     */
    public void addUpLocationListener(Object objects, LocationListener listener) {
        locationListenerMap.put(objects.hashCode(), listener);
    }

    public void destroyLocationListener(Object objects) {
        if (objects == null) return;
        locationListenerMap.remove(objects.hashCode());
    }

    /**
     * Repeated calls do not stack subscriptions: init and createLocationCallBack reuse what
     * already exists, and the update request is skipped while mRequestingLocationUpdates is true.
     */
    public void startLocation(Activity activity) {

        init(activity);

        createLocationCallBack();

        if (!mRequestingLocationUpdates) {
            startUpdateLocation();
        }
    }

    /**
     * Does nothing if updates never started. Listeners stay registered, so a later startLocation
     * resumes delivery to them.
     */
    public void stopLocation() {
        if (mFusedLocationClient != null && mRequestingLocationUpdates) {
            stopLocationUpdates();
        }
    }

    private boolean afterMinIntervalTime(final long millis) {

        if (latestTime <= 0 || millis < latestTime) return true;
        long nowLocation = millis - latestTime;
        if (nowLocation > INTERVAL_TIME || Math.abs(nowLocation - INTERVAL_TIME) <= 2) {
            return true;
        }
        return false;

    }


    /**
     * One-shot answer from getLatestLocation: a location together with one of the result codes
     * above.
     */
    public interface LocationCallBack {
        void onLocation(Location location, int code, String message);
    }

    /**
     * Receives every periodic update and every availability change while updates run.
     */
    public interface LocationListener {
        void locationResult(LocationResult locationResult, DateTime time);

        void locationAvailability(LocationAvailability locationAvailability, DateTime time);
    }
}
