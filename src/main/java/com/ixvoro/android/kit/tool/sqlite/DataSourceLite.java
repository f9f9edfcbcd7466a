/*
 * Room database with DataSource as its only entity at schema version 1, exposing its DAO through
 * an abstract accessor.
 */
package com.ixvoro.android.kit.tool.sqlite;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * 数据库：DataSourceLite.db（名称由 DatabaseKit 指定）
 */
@Database(entities = {DataSource.class}, version = 1, exportSchema = false)
public abstract class DataSourceLite extends RoomDatabase {

    public abstract DataSourceDao dataSourceDao();
}
