/*
 * Shows a searchable, single-choice list of address entries at province, city or third-tier level,
 * and reports the tapped entry through callback 0 before closing. initView picks one of three
 * sources: candidates passed to setData, the canton list for a CountryEnum, or the full tree from
 * HttpApi.getCitys. The sort methods flatten the chosen tree to the depth set by cityLevel into
 * the shared cities list and sort it for the adapter. The search box filters into a separate list,
 * so cities itself never shrinks. Setters must run before initView, because it reads mData,
 * countryEnum and cityLevel.
 */
package com.ixvoro.android.teddyuser.view.fragment.city;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.core.StringKit;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CityBinding;
import com.ixvoro.android.teddyuser.databinding.CityItemBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.City;
import com.ixvoro.android.teddyuser.model.CityData;
import com.ixvoro.android.teddyuser.model.CrossCity;
import com.ixvoro.android.teddyuser.model.address.AddressParseDto;
import com.ixvoro.android.teddyuser.model.address.LocalDto;
import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.TextChangedListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityFragment extends ViewFragment<CityBinding>
{
    /**
     * 国家
     */
    public static final int COUNTRY = 3;

    /**
     * 城市
     */
    public static final int CITY = 2;

    /**
     * 省份
     */
    public static final int PROVINCE = 1;

    /**
     * Limits setCityLevel arguments to the three level constants at compile time; with SOURCE
     * retention nothing of it is kept at run time.
     */
    @IntDef(value = {PROVINCE, CITY, COUNTRY})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface CityLevel
    {
    }

    /**
     * Renders an entry as its address in black, followed by its zip code in gray on a second line
     * when the zip code is not empty.
     */
    BaseBindingAdapter<CityItemBinding, CityData> viewAdapter = new BaseBindingAdapter<CityItemBinding, CityData>(R.layout.city_item)
    {
        @Override
        public void onBindView(CityItemBinding viewBinding, int position)
        {
            CityData item = getItem(position);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            kit().view().appendTextColor(builder, item.getAddress(), Color.BLACK);
            if(!TextUtils.isEmpty(item.zipCode)){
                kit().view().appendTextColor(builder,"\n"+item.zipCode, Color.GRAY);
            }
            viewBinding.tvCity.setText(builder);
        }

        @Override
        public void onItemClick(CityItemBinding viewBinding, int position)
        {
            // Taps flagged by isFastEvent() are dropped. Otherwise the entry goes to callback 0
            // and the screen closes.
            if (!isFastEvent())
            {
                onViewCallback(0, getItem(position));
                finish();
            }
        }
    };

    /**
     * Full flattened list for the current source. Clearing the query restores it, because
     * filtering builds a new list instead of editing this one.
     */
    private List<CityData> cities = new ArrayList<>();

    /**
     * Parsed address whose candidates are listed directly, with no network load.
     */
    private AddressParseDto mData;

    /**
     * Depth to which trees are flattened. COUNTRY, the default, is the deepest tier, below
     * province and city.
     */
    private int cityLevel = COUNTRY;
    /**
     * When set, entries come from the canton list for this country instead of from getCitys.
     */
    private CountryEnum countryEnum=null;

    /**
     * Takes one of the three level constants, which decides how deep the loaders flatten the tree.
     */
    public CityFragment setCityLevel(@CityLevel int level)
    {
        this.cityLevel = level;
        return this;
    }

    /**
     * For CountryEnum.MY the level drops to CITY. A later setCityLevel call overrides this, so
     * call order matters.
     */
    public CityFragment setCountryEnum(CountryEnum countryNo)
    {
        this.countryEnum = countryNo;
        if(countryEnum==CountryEnum.MY){
            setCityLevel(CITY);
        }
        return this;
    }


    /**
     * Registers the receiver under key 0, the same key onItemClick uses when it delivers the
     * tapped CityData.
     */
    public CityFragment setCityCallback(ViewCallback<CityData> callback)
    {
        addViewCallback(0, callback);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // As a dialog: anchored at the bottom, full width, and half the screen tall (a 1920 px
        // screen gives 960 px). Without parsed candidates, the decor view is hidden until a loader
        // calls getDialog().show(), which makes it visible again once data has arrived.
        if (getDialog() != null)
        {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = dm.heightPixels / 2;
            window.setAttributes(lp);
            if (mData == null)
            {
                window.getDecorView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * With data set, initView lists the candidates directly and onStart does not hide the dialog.
     */
    public CityFragment setData(AddressParseDto data)
    {
        this.mData = data;
        return this;
    }

    @Override
    protected void initView()
    {
        super.initView();

        // A title is set only when isShowsActivity() is true.
        if (isShowsActivity())
        {
            setTitle(R.string.chose_address);
        }
        {
            RecyclerView recyclerView = mBinding.cityRecyclerView;
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(recyclerView.getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());
            dividerItemDecoration.setDrawable(kit().image().getDrawable(getContext(), R.drawable.rv_divider));
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        mBinding.cityRecyclerView.setAdapter(viewAdapter);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search);
        // setCompoundDrawables draws nothing without bounds, so the search icon is first given a
        // 15 dp square.
        drawable.setBounds(0, 0, ViewUtil.dpToPx(15), ViewUtil.dpToPx(15));
        mBinding.cityEdit.setCompoundDrawables(drawable, null, null, null);
        if (mData != null)
        {

            // Each candidate becomes one entry. It is skipped if the postcode or any district,
            // province or city id or name is null, so a null postcode leaves the list empty. The
            // district fills the country fields.
            for (LocalDto localDto : mData.candidates)
            {
                if (mData.postcode == null || localDto.district.id == null || localDto.district.name == null || localDto.province.id == null || localDto.province.name == null || localDto.city.name == null || localDto.city.id == null)
                {
                    continue;
                }
                CityData cityData = new CityData();
                cityData.city = localDto.city.name;
                cityData.cityId = localDto.city.id;
                cityData.province = localDto.province.name;
                cityData.provinceId = localDto.province.id;
                cityData.countryId = localDto.district.id;

                cityData.country = localDto.district.name;
                // Every entry from the candidates gets the same postcode.
                cityData.zipCode = mData.postcode;
                cities.add(cityData);
            }

            // All zip codes here are equal and Collections.sort is stable, so the candidates keep
            // their original order.
            Collections.sort(cities, (o1, o2) ->
            {
                if(o1.zipCode==null){
                    o1.zipCode="";
                }
                if(o2.zipCode==null){
                    o2.zipCode="";
                }
                return o1.zipCode.compareTo(o2.zipCode);
            });
            viewAdapter.setDataList(cities);
        }else if(countryEnum!=null){
            // The canton list is used when a country is set; otherwise the general tree is loaded.
            loadCantonList();
        }
        else
        {
            loadCities();
        }
        addTextChanged();
        kit().view().hideSoftKeyboard(getActivity());
    }

    private void loadCantonList()
    {
        // The loading dialog is dismissed on both outcomes, and a null response or null data
        // closes the screen without a callback.
        showLoadingDialog(R.string.text_loading);
        HttpApi.getCantonList(countryEnum).asyncResult().observe(getFragment(), httpResult ->
        {
            if (null != httpResult && null != httpResult.data)
            {
                // The level picks how deep the tree is flattened, and each branch shows the dialog
                // that onStart hid. A level outside the three constants leaves cities unchanged.
                if (cityLevel == COUNTRY)
                {
                    sortCrossCountries(httpResult.data);
                    if (getDialog() != null)
                    {
                        getDialog().show();
                    }
                }
                else if (cityLevel == CITY)
                {
                    sortCrossCities(httpResult.data);
                    if (getDialog() != null)
                    {
                        getDialog().show();
                    }
                }
                else
                {
                    if (cityLevel == PROVINCE)
                    {
                        sortCrossProvinces(httpResult.data);
                        if (getDialog() != null)
                        {
                            getDialog().show();
                        }
                    }
                }
                viewAdapter.setDataList(cities);
            }else{
                finish();
            }
            dismissLoadingDialog();
        });
    }

    private void addTextChanged()
    {
        mBinding.cityEdit.addTextChangedListener(new TextChangedListener()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Matching ignores case, and an empty query restores the full list. An entry is
                // skipped if it has neither province nor city, or has no country at COUNTRY level,
                // or has no zip code outside PROVINCE level while no CountryEnum is set.
                String content = s.toString().toLowerCase();
                if (kit().isEmpty(content))
                {
                    viewAdapter.setDataList(cities);
                    return;
                }
                StringKit stringKit = kit().string();
                List<CityData> temp = new ArrayList<>();
                for (CityData cityData : cities)
                {
                    if (cityData.province == null && cityData.city == null)
                    {
                        continue;
                    }
                    if (cityLevel == COUNTRY && cityData.country == null)
                    {
                        continue;
                    }
                    // The sort comparators replace null zip codes with empty strings in the
                    // entries they compare, so those entries are not skipped here.
                    if(cityData.zipCode==null && countryEnum==null && cityLevel != PROVINCE){
                        continue;
                    }
                    // The entry is kept if stringKit.contains holds for its province, city,
                    // country or zip code, each one lower-cased like the query.
                    if ((cityData.province != null && stringKit.contains(cityData.province.toLowerCase(), content)) || (cityData.city != null && stringKit.contains(cityData.city.toLowerCase(), content)) || (cityData.country != null && stringKit.contains(cityData.country.toLowerCase(), content)) || (cityData.zipCode != null && stringKit.contains(cityData.zipCode.toLowerCase(), content)))
                    {
                        temp.add(cityData);
                    }

                }
                // Only the adapter receives the filtered list.
                viewAdapter.setDataList(temp);
            }
        });
    }

    private void loadCities()
    {
        showLoadingDialog(R.string.text_loading);
        HttpApi.getCitys().asyncResult().observe(getFragment(), httpResult ->
        {
            // Mirrors loadCantonList on the City model: a missing response closes the screen, and
            // the loading dialog is dismissed either way.
            if (null != httpResult && null != httpResult.data)
            {
                // COUNTRY, CITY and PROVINCE levels each rebuild cities here.
                if (cityLevel == COUNTRY)
                {
                    sortCountries(httpResult.data);
                    if (getDialog() != null)
                    {
                        getDialog().show();
                    }
                }
                else if (cityLevel == CITY)
                {
                    sortCities(httpResult.data);
                    if (getDialog() != null)
                    {
                        getDialog().show();
                    }
                }
                else

                    if (cityLevel == PROVINCE)
                    {
                        sortProvinces(httpResult.data);
                        if (getDialog() != null)
                        {
                            getDialog().show();
                        }
                    }
                viewAdapter.setDataList(cities);
            }else{
                finish();
            }
            dismissLoadingDialog();
        });
    }

    /**
     * Creates one entry per top-level item, carrying only province fields. Entries are sorted by
     * name with case-sensitive String.compareTo, so "Zeta" comes before "alpha", and the
     * comparator turns null names into "".
     */
    private void sortProvinces(List<City> data)
    {
        cities.clear();
        for (City province : data)
        {
            CityData cityData = new CityData();
            cityData.province = province.name;
            cityData.provinceId = province.addressId;
            cityData.provinceCode = province.code;
            cities.add(cityData);
        }

        Collections.sort(cities, (o1, o2) ->
        {
            if(o1.province==null){
                o1.province = "";
            }
            if(o2.province==null){
                o2.province = "";
            }
            return o1.province.compareTo(o2.province);
        });
    }


    /**
     * Creates one entry per second-level item, each copying its parent's province fields, with the
     * zip code taken from the city. Parents with null items are skipped.
     */
    private void sortCities(List<City> data)
    {
        cities.clear();
        for (City province : data)
        {
            if (null == province.items)
            {
                continue;
            }
            for (City city : province.items)
            {
                CityData cityData = new CityData();
                cityData.province = province.name;
                cityData.provinceId = province.addressId;
                cityData.provinceCode = province.code;

                cityData.city = city.name;
                cityData.cityId = city.addressId;
                cityData.cityCode = city.code;
                cityData.zipCode = city.zipCode;
                cities.add(cityData);
            }
        }

        // Zip codes compare as text, not numbers, so "10100" sorts before "9800". A null zip code
        // is replaced by "" in the entry itself and sorts first.
        Collections.sort(cities, (o1, o2) ->
        {
            if(o1.zipCode==null){
                o1.zipCode="";
            }
            if(o2.zipCode==null){
                o2.zipCode="";
            }
            return o1.zipCode.compareTo(o2.zipCode);
        });
    }

    /**
     * Creates one entry per third-level item, carrying province, city and its own fields, with the
     * zip code from the third level. Branches with null items are skipped; two provinces with
     * three cities each, and four items per city, give 24 entries.
     */
    private void sortCountries(List<City> data)
    {
        cities.clear();
        for (City province : data)
        {
            if (null == province.items)
            {
                continue;
            }
            for (City city : province.items)
            {
                if (null == city.items)
                {
                    continue;
                }
                for (City country : city.items)
                {
                    CityData cityData = new CityData();
                    cityData.province = province.name;
                    cityData.provinceId = province.addressId;
                    cityData.provinceCode = province.code;

                    cityData.city = city.name;
                    cityData.cityId = city.addressId;
                    cityData.cityCode = city.code;

                    cityData.country = country.name;
                    cityData.countryId = country.addressId;
                    cityData.zipCode = country.zipCode;
                    cities.add(cityData);
                }
            }
        }
        // Uses the same text ordering of zip codes as sortCities, including the null-to-empty
        // replacement.
        Collections.sort(cities, (o1, o2) ->
        {
            if(o1.zipCode==null){
                o1.zipCode="";
            }
            if(o2.zipCode==null){
                o2.zipCode="";
            }
            return o1.zipCode.compareTo(o2.zipCode);
        });
    }


    /**
     * Same as sortProvinces, but for the CrossCity model from the canton list.
     */
    private void sortCrossProvinces(List<CrossCity> data)
    {
        cities.clear();
        for (CrossCity province : data)
        {
            CityData cityData = new CityData();
            cityData.province = province.name;
            cityData.provinceId = province.addressId;
            cityData.provinceCode = province.code;
            cities.add(cityData);
        }

        Collections.sort(cities, (o1, o2) ->
        {
            if(o1.province==null){
                o1.province = "";
            }
            if(o2.province==null){
                o2.province = "";
            }
            return o1.province.compareTo(o2.province);
        });
    }


    /**
     * Same two-level flattening as sortCities, but over CrossCity.
     */
    private void sortCrossCities(List<CrossCity> data)
    {
        cities.clear();
        for (CrossCity province : data)
        {
            if (null == province.items)
            {
                continue;
            }
            for (CrossCity city : province.items)
            {
                CityData cityData = new CityData();
                cityData.province = province.name;
                cityData.provinceId = province.addressId;
                cityData.provinceCode = province.code;

                cityData.city = city.name;
                cityData.cityId = city.addressId;
                cityData.cityCode = city.code;
                cityData.zipCode = city.zipCode;
                cities.add(cityData);
            }
        }

        // Ordered by zip code as text, with null zip codes replaced by "".
        Collections.sort(cities, (o1, o2) ->
        {
            if(o1.zipCode==null){
                o1.zipCode="";
            }
            if(o2.zipCode==null){
                o2.zipCode="";
            }
            return o1.zipCode.compareTo(o2.zipCode);
        });
    }

    /**
     * Same three-level flattening as sortCountries, but over CrossCity; branches with null items
     * are skipped.
     */
    private void sortCrossCountries(List<CrossCity> data)
    {
        cities.clear();
        for (CrossCity province : data)
        {
            if (null == province.items)
            {
                continue;
            }
            for (CrossCity city : province.items)
            {
                if (null == city.items)
                {
                    continue;
                }
                for (CrossCity country : city.items)
                {
                    CityData cityData = new CityData();
                    cityData.province = province.name;
                    cityData.provinceId = province.addressId;
                    cityData.provinceCode = province.code;

                    cityData.city = city.name;
                    cityData.cityId = city.addressId;
                    cityData.cityCode = city.code;

                    cityData.country = country.name;
                    cityData.countryId = country.addressId;
                    cityData.zipCode = country.zipCode;
                    cities.add(cityData);
                }
            }
        }
        Collections.sort(cities, (o1, o2) ->
        {
            if(o1.zipCode==null){
                o1.zipCode="";
            }
            if(o2.zipCode==null){
                o2.zipCode="";
            }
            return o1.zipCode.compareTo(o2.zipCode);
        });
    }

}
