/*
 * Unchecked exception reporting that BitHive has been shut down.
 */
package com.ixvoro.android.bithive.exception;

/**
 * BitHive已停止
 */
public class ShutdownException extends RuntimeException {
    public ShutdownException() {
        super("BitHive is shutdown.");
    }
}
