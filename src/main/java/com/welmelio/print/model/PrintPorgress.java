/*
 * Immutable pair of a max count and a float progress; only progress has a getter, though toString
 * shows both.
 */
package com.welmelio.print.model;

/**
 * 打印进度：剩余张数与百分比
 */
public class PrintPorgress {
    private final int max;
    private final float progress;

    public PrintPorgress(int max, float progress) {
        this.max = max;
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public String toString() {
        return "PrintPorgress{max=" + max + ", progress=" + progress + "}";
    }
}
