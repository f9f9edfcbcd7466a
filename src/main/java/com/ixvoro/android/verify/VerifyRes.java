/*
 * Result handed to the verification callback, built through four factories, one per status;
 * isSuccess() checks only the status, so callers read instanceId, code and validate after it
 * returns true.
 */
package com.ixvoro.android.verify;

/**
 * 验证结果，回调给调用方；成功时带有 instanceId、code、validate，调用方将其附加到被拦截的请求上重试
 */
public class VerifyRes {
    /**
     * Status codes: 0 instance fetch failed, 1 passed, 2 a check failed below the limit, 3 the
     * failure limit was reached.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILURE = 2;
    public static final int STATUS_LIMIT = 3;

    public int status;
    public String instanceId;
    public String code;
    public String validate;
    public String message;

    /**
     * 获取实例失败
     */
    public static VerifyRes init() {
        VerifyRes res = new VerifyRes();
        res.status = STATUS_INIT;
        return res;
    }

    public static VerifyRes success(String instanceId, String code, String validate) {
        VerifyRes res = new VerifyRes();
        res.status = STATUS_SUCCESS;
        res.instanceId = instanceId;
        res.code = code;
        res.validate = validate;
        return res;
    }

    /**
     * 超过最大错误次数
     */
    public static VerifyRes limit() {
        VerifyRes res = new VerifyRes();
        res.status = STATUS_LIMIT;
        return res;
    }

    /**
     * 验证失败，带上服务返回的消息
     */
    public static VerifyRes failure(BaseResponse<?> response) {
        VerifyRes res = new VerifyRes();
        res.status = STATUS_FAILURE;
        // A null response still yields a failure, just without a message.
        if (null != response) {
            res.message = response.message;
        }
        return res;
    }

    public boolean isSuccess() {
        return STATUS_SUCCESS == status;
    }
}
