/*
 * Row for one server push message, keyed by the server's id and ordered by version.
 */
package com.ixvoro.android.bithive.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 推送消息记录
 */
@Entity(tableName = "PushMessage")
public class PushMessage {
    @PrimaryKey
    public long id;
    public int version;
    public String content;
    public boolean handled;
}
