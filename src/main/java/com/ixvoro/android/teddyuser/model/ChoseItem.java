/*
 * Wraps any value with a selection flag that starts unselected.
 */
package com.ixvoro.android.teddyuser.model;

@SuppressWarnings("ALL")
public class ChoseItem<T> {
    public T data;
    public boolean isChose;

    public ChoseItem(T data) {
        isChose = false;
        this.data = data;
    }
}
