/*
 * Exposes a list to a wheel as WheelAdapter items, keeping a reference to the caller's list rather
 * than a copy.
 */
package com.ixvoro.android.teddyuser.view.fragment.inquire;

import com.ixvoro.android.teddyuser.view.widget.wheel.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel items backed by a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        // Out-of-range indexes, such as -1 or the list size, return null instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
