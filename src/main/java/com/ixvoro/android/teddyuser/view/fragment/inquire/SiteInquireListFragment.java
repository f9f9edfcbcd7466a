/*
 * Lists the search result sites in a RecyclerView, with name, rounded distance and address, plus
 * buttons to show a site on the map, open its detail, and call it. The parent search screen
 * supplies data through setData and clean, and registers the map button's handler through
 * setToMapCallBack.
 */
package com.ixvoro.android.teddyuser.view.fragment.inquire;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.SiteInquireListBinding;
import com.ixvoro.android.teddyuser.databinding.SitePlaceSearchItemBinding;
import com.ixvoro.android.teddyuser.model.inquire.SiteInfoDtoData;
import com.ixvoro.android.teddyuser.view.base.BindingHolder;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表内容
 *
 */

public class SiteInquireListFragment extends ViewFragment<SiteInquireListBinding> {
    /**
     * The adapter reads this list directly; it is never null, and setData replaces it with a
     * private copy.
     */
    private List<SiteInfoDtoData> siteList = new ArrayList<>();

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.site_inquire_list);
    }

    public void setData(List<SiteInfoDtoData> siteList) {
        // A null or empty list is ignored and the old rows stay; the parent calls clean for an
        // empty result.
        if (siteList == null || siteList.size() == 0) {
            return;
        }
        // 复制一份，避免与地图共用同一列表被其清空
        this.siteList = new ArrayList<>(siteList);
        // The adapter is a field set at construction, so this works even before initView attaches
        // it to the RecyclerView.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns this so the parent can create, configure and store the fragment in one expression.
     */
    public SiteInquireListFragment setToMapCallBack(BestFragment.ViewCallback<SiteInfoDtoData> callback) {
        addViewCallback(callback);
        return this;
    }

    public void clean() {
        // This clears only this fragment's own copy, so the map's list is not affected.
        siteList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onApplyTheme(Activity activity) {
        activity.setTheme(R.style.MainTheme);
    }

    @Override
    protected void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Holders are reused, so every bind sets the texts and all three click listeners again for the
     * current item.
     */
    private RecyclerView.Adapter adapter = new RecyclerView.Adapter<BindingHolder<SitePlaceSearchItemBinding>>() {
        @Override
        public BindingHolder<SitePlaceSearchItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
            return BindingHolder.create(parent, R.layout.site_place_search_item);
        }

        @Override
        public void onBindViewHolder(BindingHolder<SitePlaceSearchItemBinding> holder, int position) {
            SitePlaceSearchItemBinding binding = holder.getBinding();
            final SiteInfoDtoData item = siteList.get(position);
            binding.siteName.setText(item.sitename);
            // The distance is rounded to a whole number, for example 3.6 shows as "4 km".
            binding.siteDistance.setText(getString(R.string.distance) + " " + String.valueOf(Math.round(item.distance)) + " km");
            binding.siteAddress.setText(item.address);
            binding.toMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this row's site to the registered view callback, which on the search
                    // screen focuses it on the map.
                    onViewCallback(item);
                }
            });
            binding.toDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SiteInquireDetailFragment().setData(item).show(getActivity());
                }
            });

            binding.callSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call starts only once the phone permission is granted; ACTION_CALL dials
                    // the site's number directly, with no confirmation screen.
                    callPhonePermission(new BestFragment.ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean hasPermission) {
                            if (hasPermission) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:"+item.phone));
                                getContext().startActivity(intent);
                            }
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return siteList.size();
        }
    };
}
