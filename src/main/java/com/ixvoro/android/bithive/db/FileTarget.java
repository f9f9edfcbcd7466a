/*
 * Row for one file path of an upload job, tied to its JobRecord by recordId. The database assigns
 * the row id.
 */
package com.ixvoro.android.bithive.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 上传记录中的一个文件
 */
@Entity(tableName = "FileTarget")
public class FileTarget {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String path;
    @ColumnInfo(name = "record_id")
    public long recordId;
}
