/*
 * Row for one upload job. The caller sets its id, createTime and finishTime are epoch
 * milliseconds, and result holds the text form of the upload result once the job finishes.
 */
package com.ixvoro.android.bithive.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 上传任务记录：任务未结束时 state 为 Constants.STATE_PENDING，结束后为成功或失败；文件见 FileTarget
 */
@Entity(tableName = "JobRecord")
public class JobRecord {
    @PrimaryKey
    public long id;
    public String dir;
    @ColumnInfo(name = "auto_merge")
    public boolean autoMerge;
    public int state;
    @ColumnInfo(name = "create_time")
    public long createTime;
    @ColumnInfo(name = "finish_time")
    public long finishTime;
    public String result;
}
