/*
 * Immutable upload outcome, built only through the two factories. A success carries a read-only
 * view of the object keys and a null message; a failure carries a message and an empty key list.
 */
package com.ixvoro.android.bithive.upload;

import java.util.Collections;
import java.util.List;

/**
 * 上传结果：成功时为上传后的对象名，失败时为原因
 */
public class UploadResult {
    private final boolean success;
    private final String message;
    private final List<String> objectKeys;

    private UploadResult(boolean success, String message, List<String> objectKeys) {
        this.success = success;
        this.message = message;
        this.objectKeys = objectKeys;
    }

    @SuppressWarnings("MethodNameSameAsClassName")
    public static UploadResult Success(List<String> objectKeys) {
        // The list is wrapped, not copied, so later edits to the caller's own list show through
        // this result.
        return new UploadResult(true, null, Collections.unmodifiableList(objectKeys));
    }

    public static UploadResult Failure(String message) {
        return new UploadResult(false, message, Collections.<String>emptyList());
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Gives e.g. Success[a/b.txt] or Failure: timeout.
        return success ? "Success" + objectKeys : "Failure: " + message;
    }
}
