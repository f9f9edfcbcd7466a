/*
 * Holds immutable upload settings for BitHive: app and user identity with a token, the STS token
 * and message service addresses, the OSS bucket and endpoint, and limits for concurrency, retries,
 * timeout, merging and network use. Values are set on a Builder and copied into final fields by
 * build, so a built config never changes. build checks nothing: an unset string stays null and any
 * int, even 0 or negative, is kept as given.
 */
package com.ixvoro.android.bithive;

/**
 * BitHive配置：应用与用户身份、STS Token与推送消息的服务地址、OSS的bucket与endpoint、并发与重试、网络策略
 */
public final class BitHiveConfig {
    /**
     * 上传网络策略
     */
    public enum NetworkPolicy {
        /**
         * 任意网络
         */
        ALL,
        /**
         * 仅WiFi
         */
        ONLY_WIFI
    }

    private final String appId;
    private final String userId;
    private final String token;
    private final String bucket;
    private final String endpoint;
    private final String getStsTokenUrl;
    private final String messageUrl;
    private final int maxConcurrentRequest;
    private final int maxErrorRetry;
    private final int timeout;
    private final int autoMergeFileCount;
    private final NetworkPolicy networkPolicy;

    /**
     * Copies every builder field once; later calls on the same builder affect only configs built
     * afterwards.
     */
    private BitHiveConfig(Builder builder) {
        appId = builder.appId;
        userId = builder.userId;
        token = builder.token;
        bucket = builder.bucket;
        endpoint = builder.endpoint;
        getStsTokenUrl = builder.getStsTokenUrl;
        messageUrl = builder.messageUrl;
        maxConcurrentRequest = builder.maxConcurrentRequest;
        maxErrorRetry = builder.maxErrorRetry;
        timeout = builder.timeout;
        autoMergeFileCount = builder.autoMergeFileCount;
        networkPolicy = builder.networkPolicy;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getGetStsTokenUrl() {
        return getStsTokenUrl;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public int getMaxConcurrentRequest() {
        return maxConcurrentRequest;
    }

    public int getMaxErrorRetry() {
        return maxErrorRetry;
    }

    /**
     * OSS连接与读写超时，毫秒
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * 合并上传：排队的文件数达到此值时打包成一个zip上传
     */
    public int getAutoMergeFileCount() {
        return autoMergeFileCount;
    }

    public NetworkPolicy getNetworkPolicy() {
        return networkPolicy;
    }

    /**
     * Each setter stores its value and returns the builder for chaining.
     */
    public static final class Builder {
        private String appId;
        private String userId;
        private String token;
        private String bucket;
        private String endpoint;
        private String getStsTokenUrl;
        private String messageUrl;
        /**
         * Defaults when a setter is not called: 3 concurrent requests, 3 retries, a 30000 ms
         * timeout, merging at 10 queued files, and any network.
         */
        private int maxConcurrentRequest = 3;
        private int maxErrorRetry = 3;
        private int timeout = 30000;
        private int autoMergeFileCount = 10;
        /**
         * networkPolicy(null) is stored as given, replacing the ALL default with null.
         */
        private NetworkPolicy networkPolicy = NetworkPolicy.ALL;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder bucket(String bucket) {
            this.bucket = bucket;
            return this;
        }

        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        /**
         * Sets the value read back through getGetStsTokenUrl; only the setter drops the get
         * prefix.
         */
        public Builder stsTokenUrl(String getStsTokenUrl) {
            this.getStsTokenUrl = getStsTokenUrl;
            return this;
        }

        public Builder messageUrl(String messageUrl) {
            this.messageUrl = messageUrl;
            return this;
        }

        public Builder maxConcurrentRequest(int maxConcurrentRequest) {
            this.maxConcurrentRequest = maxConcurrentRequest;
            return this;
        }

        public Builder maxErrorRetry(int maxErrorRetry) {
            this.maxErrorRetry = maxErrorRetry;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder autoMergeFileCount(int autoMergeFileCount) {
            this.autoMergeFileCount = autoMergeFileCount;
            return this;
        }

        public Builder networkPolicy(NetworkPolicy networkPolicy) {
            this.networkPolicy = networkPolicy;
            return this;
        }

        /**
         * Each call returns a new config, so one builder can produce several.
         */
        public BitHiveConfig build() {
            return new BitHiveConfig(this);
        }
    }
}
