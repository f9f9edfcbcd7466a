/*
 * Supplies a ViewPager with banner image pages that wrap around. With any banner count other than
 * one, the pager reports Integer.MAX_VALUE pages and maps each position onto the list by modulo,
 * so swiping looks endless. Each page is a new full-size ImageView whose image is loaded through
 * ViewUtil and whose tap hands its banner to the ClickListener. destroyItem removes that same
 * view, which isViewFromObject matches by identity.
 */
package com.ixvoro.android.teddyuser.view.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.model.BannerInfo;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomePageAdapter extends PagerAdapter {
    private ClickListener mListener;
    private List<BannerInfo> data;

    public HomePageAdapter(List<BannerInfo> data, ClickListener listener) {
        this.data = data;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // Exactly one banner gives one page, so it cannot scroll; any other size relies on the
        // modulo in instantiateItem.
        return data.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (data.size() == 0) {
            return null;
        }
        // Example: with 3 banners, position 7 shows banner 7 % 3 = 1.
        final BannerInfo bannerInfo = data.get(position % data.size());
        ImageView item = new ImageView(container.getContext());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.toWeb(bannerInfo);
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        item.setLayoutParams(params);
        ViewUtil.loadImage(bannerInfo.getImageurl(), new RequestOptions().placeholder(R.drawable.bg_placeholder).centerCrop(), item);
        container.addView(item);
        // The returned view is the key object that ViewPager later passes to isViewFromObject and
        // destroyItem.
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface ClickListener {
        void toWeb(BannerInfo info);
    }
}
