/*
 * Immutable holder for one pushed message: id, version and content are set once in the constructor
 * and only read afterwards.
 */
package com.ixvoro.android.bithive.message;

/**
 * BitHive服务下发的推送消息
 */
public class BitHiveMessage {
    private final long id;
    private final int version;
    private final String content;

    public BitHiveMessage(long id, int version, String content) {
        this.id = id;
        this.version = version;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }
}
