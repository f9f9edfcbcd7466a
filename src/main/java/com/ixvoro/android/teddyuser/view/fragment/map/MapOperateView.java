/*
 * Shows one site's name, rounded distance and address in an inflated row layout, and wires three
 * actions: navigate with Google Maps, open a detail fragment, and dial the site's phone. The view
 * must be built with an Activity, because the detail fragment and the phone call are launched from
 * that stored activity. The buttons do nothing until setData runs, since their listeners are only
 * installed there.
 */
package com.ixvoro.android.teddyuser.view.fragment.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.Locale;

import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.SitePlaceSearchItemBinding;
import com.ixvoro.android.teddyuser.model.inquire.SiteInfoDtoData;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.inquire.SiteInquireDetailFragment;

public class MapOperateView extends RelativeLayout {

    private SitePlaceSearchItemBinding binding;
    private Activity context;
    /**
     * Filled with latitude then longitude using Locale.US, so 13.75 and 100.5 give
     * "google.navigation:q=13.750000,100.500000": %f prints six decimals, and the US locale keeps
     * the decimal separator a dot whatever the device language.
     */
    String geoformart = "google.navigation:q=%f,%f";

    public MapOperateView(Activity context) {
        this(context, null);
    }

    public MapOperateView(Activity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapOperateView(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout and
        // the binding's views are already on screen.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.site_place_search_item, this, true);

    }

    public void setData(final SiteInfoDtoData data) {
        // With null data a toast is shown and the text and listeners from any earlier call stay as
        // they were.
        if (data == null) {
            ViewUtil.toast(R.string.site_data_is_empty);
            return;
        }


        binding.siteName.setText(data.sitename);
        // Math.round gives the nearest whole kilometre, so a distance of 2.6 is shown as the
        // distance label followed by "3 km".
        binding.siteDistance.setText(ViewUtil.getString(R.string.distance) + " " + String.valueOf(Math.round(data.distance)) + " km");
        binding.siteAddress.setText(data.address);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_navigate);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is sized
        // to its intrinsic minimum first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.checkMapTv.setCompoundDrawables(drawable, null, null, null);
        binding.checkMapTv.setText(R.string.navigation);

        binding.toMap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri gmmIntentUri = Uri.parse(String.format(Locale.US, geoformart, data.latitude, data.longitude));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Limiting the intent to the Google Maps package means resolveActivity returns
                // null when that app is missing; a toast is shown instead of starting an activity
                // nobody can handle.
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getContext().getPackageManager()) != null) {

                    getContext().startActivity(mapIntent);
                } else {
                    Toast.makeText(getContext(), R.string.no_google_map, Toast.LENGTH_SHORT).show();

                }
            }

        });

        binding.toDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SiteInquireDetailFragment()
                        .setData(data)
                        .show(context);

            }
        });

        binding.callSite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty phone number only produces a toast and no call is attempted.
                if (TextUtils.isEmpty(data.phone)) {
                    ViewUtil.toast(R.string.site_phone_empty);
                    return;
                }
                ViewUtil.callPhone(context, data.phone);
            }
        });

    }
}
