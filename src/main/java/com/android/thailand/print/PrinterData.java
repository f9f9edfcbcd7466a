/*
 * Carries one print payload with message and type text, plus a boolean result map keyed by any
 * object.
 */
package com.android.thailand.print;

import androidx.collection.ArrayMap;

public class PrinterData<T> {
    public T mData;
    public String message;
    public String type;
    private ArrayMap<Object, Boolean> result = new ArrayMap<>();

    public PrinterData(T t) {
        this.mData = t;
    }

    public ArrayMap<Object, Boolean> getResult() {
        return result;
    }
}
