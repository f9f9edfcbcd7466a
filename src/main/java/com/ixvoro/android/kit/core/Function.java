package com.ixvoro.android.kit.core;

/**
 * 转换操作：由输入得到输出
 *
 * @param <I> 输入类型
 * @param <O> 输出类型
 */
public interface Function<I, O> {
    O apply(I input);
}
