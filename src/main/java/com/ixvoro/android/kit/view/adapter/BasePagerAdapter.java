/*
 * Lets a ViewPager show plain views. Each page object is the view that the subclass builds in
 * onCreateView. It is added to the container when the page is created and removed when it is
 * destroyed, so isViewFromObject can match a page to its view by identity.
 */
package com.ixvoro.android.kit.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * PagerAdapter whose pages are plain views made by onCreateView.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    /**
     * Must return a view that has no parent, because instantiateItem adds it to container itself.
     */
    public abstract View onCreateView(ViewGroup container, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = onCreateView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem only ever returns the view it added.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
