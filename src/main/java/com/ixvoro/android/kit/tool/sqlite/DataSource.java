/*
 * Room entity for the one generic table: each row holds a type tag, a long timestamp and one text
 * value, in public fields mapped to columns of the same names.
 */
package com.ixvoro.android.kit.tool.sqlite;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * <p>数据源：一行通用数据，column_type 区分种类，column_time 为时间戳，column_text_01 为内容</p>
 * <p>表 DataSource</p>
 */
@Entity(tableName = "DataSource")
public class DataSource {
    /**
     * 0 表示新记录，入库时自增；已查出的记录带着原 id，再次入库即覆盖
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String column_type;
    public long column_time;
    public String column_text_01;
}
