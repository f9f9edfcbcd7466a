/*
 * Unchecked exception reporting that fetching an STS token kept failing up to the retry limit.
 */
package com.ixvoro.android.bithive.exception;

/**
 * STS Token获取失败，已达到最大重试次数
 */
public class MaxErrorRetryException extends RuntimeException {
    public MaxErrorRetryException() {
        super("Failed to get STS token after max retries.");
    }
}
