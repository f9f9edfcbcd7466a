package com.ixvoro.android.kit.tool.sqlite;

/**
 * <p>数据源转换：业务数据与 DataSource 互转</p>
 *
 * @param <T> 业务数据类型
 */
public interface DataConverter<T> {

    /**
     * 转为入库的数据源，返回null则不入库
     */
    DataSource toDataSource();

    /**
     * 由数据源还原业务数据
     */
    T fromDataSource(DataSource source);
}
