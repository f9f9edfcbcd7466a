/*
 * Unchecked exception reporting that the STS server gave no valid token.
 */
package com.ixvoro.android.bithive.exception;

/**
 * STS服务返回错误
 */
public class StsServerException extends RuntimeException {
    public StsServerException() {
        super("STS server returned no valid token.");
    }
}
