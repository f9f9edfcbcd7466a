/*
 * Holds the COD screen: two pages, the bill chart and the daily payback list, in a ViewPager
 * linked to a tab strip. Rotation follows the sensor, and CodChartFragment calls changeOrientation
 * to hide the tabs in landscape and show them again in portrait.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodContainBinding;
import com.ixvoro.android.teddyuser.view.adapter.MyFragmentAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

import java.util.Arrays;
import java.util.List;

public class CodContainFragment extends ViewFragment<CodContainBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_cod);
        setContentView(R.layout.cod_contain);
        // Rotation by sensor produces the configuration changes that CodChartFragment reacts to.
        getAppCompatActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * true means portrait and shows the tab strip; false hides it so the landscape chart gets the
     * space.
     */
    public void changeOrientation(boolean portrait) {
        if (portrait) {
            mBinding.codContainTl.setVisibility(View.VISIBLE);
        } else {
            mBinding.codContainTl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        List<ViewFragment> viewFragments = Arrays.asList(new CodChartFragment(), new CodDayPayBackFragment());
        List<String> titles = Arrays.asList(getString(R.string.bill), getString(R.string.day_pay_back));
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), viewFragments, titles);
        mBinding.codContainVp.setAdapter(myFragmentAdapter);
        mBinding.codContainTl.setupWithViewPager(mBinding.codContainVp);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // rebuild the chart or reload its data.
        mBinding.codContainVp.setOffscreenPageLimit(viewFragments.size());
    }
}
