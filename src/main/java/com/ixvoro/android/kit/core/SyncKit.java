/*
 * Turns a callback into a blocking call: getValue applies the function with this instance, then
 * waits until resume supplies a value. The single-count latch makes it one-shot, so later waits
 * return immediately.
 */
package com.ixvoro.android.kit.core;

import java.util.concurrent.CountDownLatch;

public class SyncKit<T> {
    private T value;

    private final CountDownLatch countDownLatch = new CountDownLatch(1);
    private final Function<SyncKit<T>, Object> function;

    SyncKit(Function<SyncKit<T>, Object> function) {
        this.function = function;
    }

    public void resume(T t) {
        value = t;
        countDownLatch.countDown();
    }

    T getValue() {
        try {
            function.apply(this);
            // Blocks until resume runs, either inside the function or later on another thread; if
            // resume is never called, this never returns.
            countDownLatch.await();
        } catch (Throwable e) {
            BestKit.get().log(e);
        }
        return value;
    }
}
