/*
 * A tapped point for text selection: Gson sends only the centre as x and y, since radius is
 * transient and serves local hit tests.
 */
package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

/**
 * 文字点选的一个点
 */
public class VerifyPoint {
    @SerializedName("x")
    public float centerX;
    @SerializedName("y")
    public float centerY;
    private transient float radius;

    public void setPoint(float x, float y, float radius) {
        this.centerX = x;
        this.centerY = y;
        this.radius = radius;
    }

    /**
     * 点(x, y)是否落在此点的圆内
     */
    public boolean contains(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        // Squared distances avoid a square root; points on the edge count as inside.
        return dx * dx + dy * dy <= radius * radius;
    }
}
