/*
 * Lets the user pick an address in two ways: by panning a Google map, whose centre is
 * reverse-geocoded and matched by postal code against a city list, or by typing a query that
 * filters the same list. The list comes from an HTTP call through loadCities, which fills the
 * shared cities cache once through sortCountries or sortProvinces and replays that cache to later
 * subscribers. onMapReady registers the map listeners and may centre the camera on the last known
 * location. Each time the camera stops, onCameraIdle geocodes the centre and fills one of the
 * address lists. Tapping a row reports a CityData to the registered view callbacks and closes the
 * fragment.
 */
package com.ixvoro.android.teddyuser.view.fragment.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.kit.core.StringKit;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CityItemBinding;
import com.ixvoro.android.teddyuser.databinding.MapChoseFragmentBinding;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.City;
import com.ixvoro.android.teddyuser.model.CityData;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.city.CityFragment;
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider;
import com.ixvoro.android.teddyuser.view.widget.TextChangedListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every location call in getLocation runs only inside the permission callback, after the grant has
 * been checked, so the lint warning for missing permissions is suppressed for the whole class.
 */
@SuppressLint("MissingPermission")
public class MapChoseFragment extends ViewFragment<MapChoseFragmentBinding> implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener {

    /**
     * PROVINCE and COUNTRY are compared against cityLevel in loadCities to choose how the response
     * is flattened, and COUNTRY is also passed to CityFragment. No code here reads CITY.
     */
    public static final int PROVINCE = 1;
    public static final int CITY = 2;
    public static final int COUNTRY = 3;
    /**
     * Request code for the system location settings screen that onMapReady opens when location
     * providers are off.
     */
    private static final int GPS_REQUEST_CODE = 4;
    /**
     * Stays null until onMapReady runs, which is why getLocation checks it before use.
     */
    GoogleMap mMap;
    FusedLocationProviderClient mFusedLocationProviderClient;
    HeadAdapter<CityItemBinding, CityData> coderAdapter;
    /**
     * Search results shown in mapCityRv: each row shows the address in black, with the zip code on
     * a second line in gray.
     */
    BaseBindingAdapter<CityItemBinding, CityData> cityDataAdapter = new BaseBindingAdapter<CityItemBinding, CityData>(R.layout.city_item) {
        @Override
        public void onBindView(CityItemBinding viewBinding, int position) {
            CityData cityData = getItem(position);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            kit().view().appendTextColor(builder, cityData.getAddress(), Color.BLACK);
            kit().view().appendTextColor(builder, "\n" + cityData.zipCode, Color.GRAY);
            viewBinding.tvCity.setText(builder);
        }

        @Override
        public void onItemClick(CityItemBinding binding, int position) {
            // The isFastEvent guard ignores rapid repeated taps. A valid tap reports the tapped
            // CityData with code 0 and then closes the fragment.
            if (!isFastEvent()) {
                onViewCallback(0, getItem(position));
                finish();
            }
        }
    };
    /**
     * Created in onCreate and called only from the io thread in onCameraIdle.
     */
    private Geocoder geocoder;
    /**
     * Assigned in initView before the first loadCities call, and loadCities needs it whenever the
     * cache is empty.
     */
    private HttpApi<HttpResult<List<City>>> http;
    /**
     * Used when the geocoder returns no postal code. It shows the raw address line as a single
     * row, and a tap opens a CityFragment dialog at COUNTRY level so the user can pick the area by
     * hand.
     */
    BaseBindingAdapter<CityItemBinding, String> coderWithOutPostCodeAdapter = new BaseBindingAdapter<CityItemBinding, String>(R.layout.city_item) {
        @Override
        public void onBindView(CityItemBinding viewBinding, int position) {
            viewBinding.tvCity.setTextColor(Color.BLACK);
            String detialAddress = getItem(position);
            viewBinding.tvCity.setText(detialAddress);
        }

        @Override
        public void onItemClick(CityItemBinding binding, int position) {
            if (!isFastEvent()) {
                CityFragment fragment = new CityFragment()
                        .setCityLevel(COUNTRY)
                        .setCityCallback(new BestFragment.ViewCallback<CityData>() {
                            @Override
                            public void onViewCallback(CityData data) {
                                // getItem(position) belongs to the enclosing adapter, so the
                                // address line stored here is the tapped map address and not
                                // anything picked in the dialog. The area data itself comes from
                                // the dialog.
                                data.addressDetail = getItem(position);
                                MapChoseFragment.this.onViewCallback(data);
                                finish();
                            }
                        });
                fragment.showAsDialog(MapChoseFragment.this.getActivity());
            }
        }
    };
    /**
     * Shared cache of flattened entries. An empty list means nothing has loaded yet, so the next
     * loadCities subscription starts observing the HTTP result instead of emitting at once.
     */
    private List<CityData> cities = new ArrayList<>();
    private int cityLevel = COUNTRY;
    /**
     * Brand and model string, sent as the "source" value with every geocoder analytics event
     * below.
     */
    private String DEVICE = Build.BRAND + " " + Build.MODEL;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_chose_fragment);
        // The fused location client is built from the application context held by AppManager
        // instead of from this fragment.
        mFusedLocationProviderClient = LocationServices
                .getFusedLocationProviderClient(AppManager.get().getContext());
        geocoder = new Geocoder(getContext());
    }

    @Override
    protected void initView() {
        super.initView();
        // Rows for entries matched by postal code in onCameraIdle. The second line shows
        // addressDetail, the geocoded address line, rather than the zip code. The empty view
        // reuses a shared layout, so two views in it that do not apply here are hidden.
        coderAdapter = new HeadAdapter<CityItemBinding, CityData>(getContext(), R.layout.city_item) {
            @Override
            public void onBindView(CityItemBinding viewBinding, int position) {
                CityData cityData = getItem(position);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                kit().view().appendTextColor(builder, cityData.getAddress(), Color.BLACK);
                kit().view().appendTextColor(builder, "\n" + cityData.addressDetail, Color.GRAY);
                viewBinding.tvCity.setText(builder);
            }

            @Override
            public void onItemClick(CityItemBinding binding, int position) {
                if (!isFastEvent()) {
                    onViewCallback(0, getItem(position));
                    finish();
                }
            }

            @Override
            protected View getEmptyView() {
                View view = LayoutInflater.from(mContext).inflate(R.layout.normal_empty_view, null);
                ((TextView) view.findViewById(R.id.emptyTv)).setText(R.string.analyze_failed);
                view.findViewById(R.id.add_pending_account_tv).setVisibility(View.GONE);
                view.findViewById(R.id.address_empty_filter).setVisibility(View.GONE);
                return view;
            }
        };
        // onMapReady is called through getMapAsync. If the child map fragment is missing, no map
        // listeners are registered and onCameraIdle never runs.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        http = HttpApi.getCitys();
        // The empty subscribe only starts the fetch early, so the cache is often ready by the time
        // the search field gains focus.
        loadCities().subscribe();
        mBinding.mapCityRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.mapCityRv.addItemDecoration(new RecyclerItemDivider(getContext(), R.drawable.rv_divider).setEndEnable(false));
        mBinding.mapCityRv.setAdapter(cityDataAdapter);
        mBinding.coderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.coderRv
                .addItemDecoration(new RecyclerItemDivider(getContext(), R.drawable.rv_divider).setEndEnable(true));
        mBinding.coderRv.setAdapter(coderAdapter);
        addTextChanged();
        // Clearing the text also fires afterTextChanged with an empty query, which resets
        // cityDataAdapter to the full list before the list is hidden.
        mBinding.managerAddressCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.mapCityRv.setVisibility(View.GONE);
                mBinding.queryEt.clearFocus();
                mBinding.queryEt.setText("");
                kit().view().hideSoftKeyboard(mBinding.queryEt);
            }
        });
        mBinding.queryEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, the full list is shown. On blur, the cancel button stays visible while
                // a query is still typed, so it can still be cleared.
                if (hasFocus) {
                    mBinding.mapCityRv.setVisibility((View.VISIBLE));
                    mBinding.managerAddressCancelTv.setVisibility(View.VISIBLE);
                    loadCities().subscribe(list -> cityDataAdapter.setDataList(list));
                    kit().view().showSoftKeyboard(mBinding.queryEt);
                } else {
                    if (mBinding.queryEt.getText().toString().isEmpty()) {
                        mBinding.managerAddressCancelTv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void addTextChanged() {
        mBinding.queryEt.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(final Editable s) {
                // The query is lowercased once here and each field is lowercased before
                // comparison, so the match ignores case; for example, typing Lon is compared as
                // lon against london.
                final String text = s.toString().toLowerCase();
                loadCities().map(new Function<List<CityData>, List<CityData>>() {
                    @NonNull
                    @Override
                    public List<CityData> apply(@NonNull List<CityData> cityDataList) throws Exception {
                        // An empty query returns the list unchanged. Otherwise the loop reads the
                        // cities field, which is the same list loadCities emits.
                        if (kit().isEmpty(text)) {
                            return cityDataList;
                        }
                        StringKit kit = kit().string();
                        List<CityData> list = new ArrayList<>();
                        for (CityData city : cities) {
                            // Entries missing both province and city, or missing country or zip
                            // code, are skipped. Entries built by sortProvinces have no country or
                            // zip, so they never match a non-empty query.
                            if ((city.province == null && city.city == null) || city.country == null || city.zipCode == null) {
                                continue;
                            }
                            // An entry is kept if any one of its four name fields passes the
                            // contains check against the query.
                            if ((city.province != null && kit.contains(city.province.toLowerCase(), text)) ||
                                    (city.city != null && kit.contains(city.city.toLowerCase(), text)) ||
                                    kit.contains(city.country.toLowerCase(), text) ||
                                    kit.contains(city.zipCode.toLowerCase(), text)) {
                                list.add(city);
                            }
                        }
                        return list;
                    }
                }).subscribe(new Consumer<List<CityData>>() {
                    @Override
                    public void accept(List<CityData> cityDataList) throws Exception {
                        cityDataAdapter.setDataList(cityDataList);
                    }
                });
            }
        });
    }

    /**
     * Returns a cold Observable that only calls onNext. When the cache is filled it emits it at
     * once. Otherwise it observes the HTTP LiveData with this fragment as lifecycle owner and
     * emits after each non-null delivery. Each subscription made while the cache is empty adds its
     * own observer, and each of those rebuilds the cache.
     */
    private Observable<List<CityData>> loadCities() {
        return Observable.create(new ObservableOnSubscribe<List<CityData>>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<List<CityData>> emitter) throws Exception {
                if (cities.isEmpty()) {
                    http.asyncResult().observe(MapChoseFragment.this.getFragment(), new Observer<HttpResult<List<City>>>() {
                        @Override
                        public void onChanged(@Nullable HttpResult<List<City>> httpResult) {
                            if (httpResult != null && httpResult.data != null) {
                                // cityLevel starts as COUNTRY, which gives one entry per area. The
                                // PROVINCE branch also shows the dialog when this fragment has
                                // one.
                                if (cityLevel == COUNTRY) {
                                    sortCountries(httpResult.data);
                                } else if (cityLevel == PROVINCE) {
                                    sortProvinces(httpResult.data);
                                    if (getDialog() != null) {
                                        getDialog().show();
                                    }
                                }
                                emitter.onNext(cities);
                            }
                        }
                    });
                } else {
                    emitter.onNext(cities);
                }
            }
        });
    }

    /**
     * Builds one entry per top-level item, carrying only province fields, and sorts the entries by
     * province name. The comparator writes "" into any null province it meets, so compareTo cannot
     * receive null, and the cached entries are changed as a side effect.
     */
    private void sortProvinces(List<City> httpResult) {
        cities.clear();
        for (City p : httpResult) {
            CityData cityData = new CityData();
            cityData.province = p.name;
            cityData.provinceId = p.addressId;
            cityData.provinceCode = p.code;
            cities.add(cityData);
        }
        Collections.sort(cities, new Comparator<CityData>() {
            @Override
            public int compare(CityData cityData, CityData t1) {
                if (cityData.province == null) {
                    cityData.province = "";
                }
                if (t1.province == null) {
                    t1.province = "";
                }
                return cityData.province.compareTo(t1.province);
            }
        });
    }

    /**
     * Walks a three-level tree of province, city and area, and emits one entry per area carrying
     * the names, ids and codes of its province and city. A branch whose items list is null is
     * dropped. For example, a province whose two cities have 3 and 2 areas yields 5 entries.
     */
    private void sortCountries(List<City> httpResult) {
        cities.clear();
        for (City p : httpResult) {
            if (p.items == null) {
                continue;
            }
            for (City c : p.items) {
                if (c.items == null) {
                    continue;
                }
                for (City area : c.items) {
                    CityData cityData = new CityData();
                    cityData.province = p.name;
                    cityData.provinceId = p.addressId;
                    cityData.provinceCode = p.code;
                    cityData.city = c.name;
                    cityData.cityId = c.addressId;
                    cityData.cityCode = c.code;
                    cityData.country = area.name;
                    cityData.countryId = area.addressId;
                    cityData.zipCode = area.zipCode;
                    cities.add(cityData);
                }
            }
        }
        // Sorts by zip code as plain strings, so "10001" comes before "9000" because the
        // comparison is by character. A null zip code the comparator meets becomes "" in the entry
        // itself and sorts first.
        Collections.sort(cities, new Comparator<CityData>() {
            @Override
            public int compare(CityData cityData, CityData t1) {
                if (cityData.zipCode == null) {
                    cityData.zipCode = "";
                }
                if (t1.zipCode == null) {
                    t1.zipCode = "";
                }
                return cityData.zipCode.compareTo(t1.zipCode);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Registers this fragment for map clicks and camera-idle events before any camera move, so
        // the first idle after loading is handled.
        mMap = googleMap;
        mMap.setOnMapClickListener(this);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.setOnCameraIdleListener(this);
        // Both providers must be on for the fragment to locate the user; otherwise a dialog offers
        // to open the location settings screen with GPS_REQUEST_CODE.
        if (isOpenLocationService()) {
            getLocation();
        } else {
            new AlertDialog.Builder(getContext()).setMessage(R.string.need_gps)
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, GPS_REQUEST_CODE);
                        }
                    })
                    .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Returns true only when both the GPS and network providers are enabled. If the check throws,
     * isWork keeps its initial true and onMapReady goes on to locate the user anyway.
     */
    boolean isOpenLocationService() {
        boolean isWork = true;
        try {
            LocationManager locationManager =
                    (LocationManager) getContext()
                            .getSystemService(Context.LOCATION_SERVICE);
            boolean gpsProvider =
                    locationManager
                            .isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkProvider =
                    locationManager
                            .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            isWork = gpsProvider && networkProvider;
        } catch (Exception e) {
        }
        return isWork;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    private void getLocation() {
        hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, (Boolean granted) -> {
            // Needs an explicit TRUE grant and a ready map. It then turns on the my-location layer
            // and asks for the last known location.
            if (granted == Boolean.TRUE&&mMap!=null) {
                mMap.setMyLocationEnabled(true);
                try {
                    mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Location location = task.getResult();
                            // With no cached fix the result is null and the camera stays where it
                            // is. Otherwise it moves to the fix at zoom level 13.
                            if (location == null) {
                                return;
                            }
                            ViewUtil.googleMapMove(mMap, CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13));
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Registers a callback for the selected CityData and returns this so calls can be chained.
     */
    public MapChoseFragment addMapCallBack(BestFragment.ViewCallback<CityData> callback) {
        addViewCallback(callback);
        return this;
    }

    @Override
    public void onCameraIdle() {
        // Reverse-geocode the map center and list the cities matching its postal code
        double latitude = mMap.getCameraPosition().target.latitude;
        double longtitude = mMap.getCameraPosition().target.longitude;
        // The loading overlay is hidden again in both the success and error consumers.
        mBinding.loadingFl.setVisibility(View.VISIBLE);
        // Geocoder.getFromLocation blocks, so it runs on the io scheduler and the result is
        // handled on the main thread. Only one address is requested.
        Single.fromCallable(new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                return geocoder.getFromLocation(latitude, longtitude, 1);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Address>>() {
                    @Override
                    public void accept(final List<Address> addresses) throws Exception {
                        mBinding.loadingFl.setVisibility(View.GONE);
                        // An empty result replaces the list with the info message.
                        if (addresses.size() == 0) {
                            mBinding.mapInfoTv.setVisibility(View.VISIBLE);
                            mBinding.coderRv.setVisibility(View.GONE);
                            mBinding.mapInfoTv.setText(
                                    "Can't resolve the place,try another position");
                        } else {
                            // Only the first address is used, since only one was requested.
                            final Address addressData = addresses.get(0);
                            String postcode = addressData.getPostalCode();
                            if (postcode == null) {
                                // No postal code: offer the raw address line and let the user pick the area
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("source", DEVICE);
                                    // The logged value is the first address line, or "no_result"
                                    // when there is none.
                                    bundle.putString("value", addressData.getAddressLine(0) != null ? addressData.getAddressLine(0) : "no_result");
                                    AppManager.get().logEvent("GeoCoder_NoPostCode", bundle);
                                } catch (Exception e) {
                                }
                                // When the address line is also null, neither list nor message
                                // changes, so the previous results stay on screen.
                                if (addressData.getAddressLine(0) != null) {
                                    mBinding.coderRv.setVisibility(View.VISIBLE);
                                    mBinding.mapInfoTv.setVisibility(View.GONE);
                                    coderWithOutPostCodeAdapter
                                            .setDataList(Arrays.asList(new String[]{addressData.getAddressLine(0)}));
                                    mBinding.coderRv.setAdapter(coderWithOutPostCodeAdapter);
                                }
                            } else {
                                // With a postal code but no address line, nothing beyond hiding
                                // the overlay happens.
                                if (addressData.getAddressLine(0) != null) {
                                    try {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("source", DEVICE);
                                        // Here the logged value depends on getMaxAddressLineIndex,
                                        // which is -1 when the address has no lines.
                                        bundle.putString("value", addressData.getMaxAddressLineIndex() != -1 ? addressData.getAddressLine(0) : "no_result");
                                        AppManager.get().logEvent("GeoCoder_Success", bundle);
                                    } catch (Exception e) {
                                    }
                                    mBinding.coderRv.setVisibility(View.VISIBLE);
                                    mBinding.mapInfoTv.setVisibility(View.GONE);
                                    // Keeps cached entries whose zip code equals the postal code
                                    // exactly, so "10115" matches only "10115" and not "10115 ".
                                    // The address line is written into addressDetail of the cached
                                    // objects themselves, so the same objects in the search list
                                    // carry it too.
                                    loadCities().map(new Function<List<CityData>, List<CityData>>() {
                                        @NonNull
                                        @Override
                                        public List<CityData> apply(@NonNull List<CityData> cityDataList) throws Exception {
                                            List<CityData> cities = new ArrayList<>();
                                            for (CityData city : cityDataList) {
                                                if (city.zipCode.equals(addressData.getPostalCode())) {
                                                    city.addressDetail = addressData.getAddressLine(0);
                                                    cities.add(city);
                                                }
                                            }
                                            return cities;
                                        }
                                    }).subscribe(new Consumer<List<CityData>>() {
                                        @Override
                                        public void accept(@NonNull List<CityData> cityDataList) throws Exception {
                                            // The adapter is set again because the no-postcode
                                            // branch may have swapped in
                                            // coderWithOutPostCodeAdapter.
                                            coderAdapter.setDataList(cityDataList);
                                            mBinding.coderRv.setAdapter(coderAdapter);
                                        }
                                    });
                                }
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Geocoder.getFromLocation throws IOException when the service or network
                        // is unavailable. That case gets the lasting on-screen message, and any
                        // other error gets a short toast.
                        mBinding.loadingFl.setVisibility(View.GONE);
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("source", DEVICE);
                            bundle.putString("value", throwable.getMessage());
                            AppManager.get().logEvent("GeoCoder_Error", bundle);
                        } catch (Exception e) {
                        }
                        if (throwable instanceof IOException) {
                            cantUseGeocoder();
                        } else {
                            Toast.makeText(getContext(), getString(R.string.analyze_position_failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Hides the address list and leaves the failure text in its place until a later camera stop
     * fills a list again.
     */
    private void cantUseGeocoder() {
        mBinding.mapInfoTv.setVisibility(View.VISIBLE);
        mBinding.coderRv.setVisibility(View.GONE);
        mBinding.mapInfoTv.setText(R.string.analyze_position_failed);

    }
}
