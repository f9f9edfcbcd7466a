// Stand-in for the LINE SDK's com.linecorp.linesdk.LineApiResponse: a call's code with its data or error.
package com.linecorp.linesdk;

public class LineApiResponse<R> {
    private final LineApiResponseCode responseCode;
    private final R responseData;
    private final LineApiError errorData;

    private LineApiResponse(LineApiResponseCode responseCode, R responseData, LineApiError errorData) {
        this.responseCode = responseCode;
        this.responseData = responseData;
        this.errorData = errorData;
    }

    public static <T> LineApiResponse<T> createAsSuccess(T data) {
        return new LineApiResponse<>(LineApiResponseCode.SUCCESS, data, LineApiError.DEFAULT);
    }

    public static <T> LineApiResponse<T> createAsError(LineApiResponseCode code, LineApiError error) {
        return new LineApiResponse<>(code, null, error);
    }

    public boolean isSuccess() {
        return responseCode == LineApiResponseCode.SUCCESS;
    }

    /** Throws when the call failed, as the SDK does. */
    public R getResponseData() {
        if (responseData == null) throw new NoSuchElementException("response data is not available: " + responseCode);
        return responseData;
    }

    private static class NoSuchElementException extends java.util.NoSuchElementException {
        NoSuchElementException(String s) {
            super(s);
        }
    }
}
