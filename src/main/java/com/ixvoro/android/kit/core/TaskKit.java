/*
 * Abstract base that stores a thread limit, a batch size and the whole input list for subclasses.
 * It leaves apply, which turns one batch into a result, to them; no splitting or threading happens
 * here.
 */
package com.ixvoro.android.kit.core;

import java.util.List;

/**
 * 批处理任务：list按batchSize分批，每批交给apply处理，最多threadPoolSize个线程
 *
 * @param <I> 数据类型
 * @param <O> 每批的处理结果
 */
public abstract class TaskKit<I, O> implements Function<List<I>, O> {
    protected final int threadPoolSize;
    protected final int batchSize;
    protected final List<I> list;

    public TaskKit(int threadPoolSize, int batchSize, List<I> list) {
        this.threadPoolSize = threadPoolSize;
        this.batchSize = batchSize;
        this.list = list;
    }

    @Override
    public abstract O apply(List<I> list);
}
