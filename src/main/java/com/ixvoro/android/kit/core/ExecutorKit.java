package com.ixvoro.android.kit.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池
 */
public class ExecutorKit extends BestKit implements Executor {

    private static volatile ExecutorKit sInstance;

    static ExecutorKit instance() {
        if (sInstance != null) return sInstance;
        synchronized (ExecutorKit.class) {
            if (sInstance == null) {
                sInstance = new ExecutorKit();
            }
        }
        return sInstance;
    }

    private ExecutorKit() {
    }

    private final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "ExecutorKit #" + mCount.getAndIncrement());
        }
    };

    private final ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(getDefaultThreadPoolSize(2),
            Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), sThreadFactory,
            new ThreadPoolExecutor.CallerRunsPolicy());

    private int getDefaultThreadPoolSize(int max) {
        return Math.min(Runtime.getRuntime().availableProcessors() * 2 + 1, max);
    }

    /**
     * 执行子线程任务
     */
    @Override
    public void execute(Runnable runnable) {
        runOnIoThread(runnable);
    }

    /**
     * 使用线程池执行任务
     *
     * @param runnable 任务
     */
    public void runOnIoThread(Runnable runnable) {
        if (runnable == null) return;
        mExecutor.execute(runnable);
    }

    /**
     * 撤消尚未执行的任务
     *
     * @param runnable 任务
     */
    public void cancel(Runnable runnable) {
        if (runnable != null) {
            mExecutor.remove(runnable);
        }
    }

    /**
     * 执行子线程任务
     *
     * @param callable 任务
     */
    public <T> Future<T> submit(Callable<T> callable) {
        return callable == null ? null : mExecutor.submit(callable);
    }

    private final Object mLock = new Object();
    private volatile Handler mMainHandler;

    /**
     * 运行在主线程（UI）中
     *
     * @param runnable 执行任务
     */
    public void runOnUiThread(final Runnable runnable) {
        runOnUiThread(runnable, 0);
    }

    /**
     * 运行在主线程（UI）中
     *
     * @param runnable 执行任务
     */
    public void runOnUiThread(final Runnable runnable, final long delayMillis) {
        if (runnable == null) return;
        if (isMainThread() && delayMillis == 0) {
            runnable.run();
        } else {
            getHandler().postDelayed(runnable, delayMillis);
        }
    }

    /**
     * 是UI线程
     *
     * @return {@code true} : 是 <br/> {@code false} : 否
     */
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * 获取主线程Handler
     *
     * @return 主线程Handler
     */
    public Handler getHandler() {
        if (mMainHandler == null) {
            synchronized (mLock) {
                if (mMainHandler == null) {
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mMainHandler;
    }

    /**
     * <string name="en">
     * 异步加载
     * </string>
     * <p>
     * <string name="zh">
     * 异步加载
     * </string>
     *
     * @param <V>      数据类型
     * @param callable 加载
     * @return data 数据
     */
    @Override
    public <V> LiveData<V> asyncTask(Callable<V> callable) {
        MutableLiveData<V> liveData = new MutableLiveData<>();
        runOnIoThread(new Runnable() {
            @Override
            public void run() {
                V value = runSafely(callable);
                liveData.postValue(value);
            }
        });
        return liveData;
    }

    /**
     * <string name="en">
     * 批处理任务（使用默认线程池，最多5个线程）
     * </string>
     *
     * <string name="zh">
     * 批处理任务（使用默认线程池，最多5个线程）
     * </string>
     *
     * @param batchSize 批处理大小
     * @param list      需要做的批量list
     * @param function  处理操作
     */
    public <I, O> TaskKit<I, O> batchTask(int batchSize, List<I> list, final Function<List<I>, O> function) {
        return batchTask(getDefaultThreadPoolSize(5), batchSize, list, function);
    }

    /**
     * <string name="en">
     * 批处理任务
     * </string>
     *
     * <string name="zh">
     * 批处理任务
     * </string>
     *
     * @param threadPoolSize 线程数
     * @param batchSize      批处理大小
     * @param list           需要做的批量list
     * @param function       处理操作
     */
    public <I, O> TaskKit<I, O> batchTask(int threadPoolSize, int batchSize, List<I> list, final Function<List<I>, O> function) {
        return new TaskKit<I, O>(threadPoolSize, batchSize, list) {
            @Override
            public O apply(List<I> list) {
                return function.apply(list);
            }
        };
    }

    /**
     * <string name="en">
     * 同步任务
     * </string>
     *
     * <string name="zh">
     * 同步任务
     * </string>
     *
     * @param function 操作
     * @return 数据
     */
    @Override
    public <T> T syncTask(Function<SyncKit<T>, Object> function) {
        return new SyncKit<T>(function).getValue();
    }
}
