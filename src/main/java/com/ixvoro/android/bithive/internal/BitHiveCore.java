/*
 * Runs the upload engine. Every job is first recorded through a single background database thread.
 * Async jobs go into a deque that a submit thread drains into a fixed core pool, while sync jobs
 * run on the caller or on a separate sync pool. Uploads get short-lived STS credentials from
 * getStsResult, which fetches them under mLock, and build an OSS client from them.
 * NetworkStateManager opens and closes the submit gate as connectivity changes, and shutdown stops
 * the pools and interrupts both worker threads.
 */
package com.ixvoro.android.bithive.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.ixvoro.android.bithive.BitHiveConfig;
import com.ixvoro.android.bithive.common.Constants;
import com.ixvoro.android.bithive.common.Utils;
import com.ixvoro.android.bithive.db.BitHiveDatabase;
import com.ixvoro.android.bithive.db.PushMessage;
import com.ixvoro.android.bithive.db.transaction.CleanOldData;
import com.ixvoro.android.bithive.db.transaction.DatabaseTransaction;
import com.ixvoro.android.bithive.db.transaction.LoadPendingRequest;
import com.ixvoro.android.bithive.db.transaction.SaveJobRecord;
import com.ixvoro.android.bithive.db.transaction.UpdateJobRecordState;
import com.ixvoro.android.bithive.exception.MaxErrorRetryException;
import com.ixvoro.android.bithive.exception.ShutdownException;
import com.ixvoro.android.bithive.exception.StsServerException;
import com.ixvoro.android.bithive.message.BitHiveMessage;
import com.ixvoro.android.bithive.message.CheckMessageListener;
import com.ixvoro.android.bithive.upload.OnUploadListener;
import com.ixvoro.android.bithive.upload.UploadJob;
import com.ixvoro.android.bithive.upload.UploadRequest;
import com.ixvoro.android.bithive.upload.UploadResult;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * BitHive核心服务类
 */
public final class BitHiveCore {
    /**
     * Holds the application context taken in the constructor; it is used for the cache directory,
     * the OSS client and network registration.
     */
    private final Context mContext;

    private final BitHiveDatabase mDatabase;

    /**
     * 用于执行回调的Handler
     */
    private final Handler mHandler;

    /**
     * 网络状态管理
     */
    private NetworkStateManager mNetworkStateManager;

    /**
     * Only shutdown sets this, and nothing resets it; the worker loops, runOnUiThread and the
     * posted UI runnables all check it.
     */
    private boolean mShutdown = false;

    /**
     * 核心线程池
     */
    private ExecutorService mCoreExecutorService;

    /**
     * 同步上传线程池
     */
    private ThreadPoolExecutor mSyncExecutorService;

    /**
     * 数据库操作任务队列
     */
    private final BlockingQueue<DatabaseTransaction> mDatabaseTransactionQueue;

    /**
     * Replaced by changeConfig; requestStsToken compares it with the config it started with and
     * drops responses fetched for an earlier one.
     */
    private BitHiveConfig mConfig;

    /**
     * 临时文件名计数
     */
    private AtomicInteger mTempFileIndex = new AtomicInteger(0);

    /**
     * 待上传任务队列
     */
    private final BlockingDeque<UploadRequest> mRequestQueue;

    /**
     * Gate read by SubmitRequestThread: while it is false the thread sleeps in 5-second steps
     * instead of taking requests.
     */
    private boolean mShouldSubmitUploadRequest = false;
    /**
     * Counts as valid only while its expiration, in seconds, is later than the current time.
     */
    private StsResult mStsResult = null;//获取STS Token的结果
    private boolean mStsTokenRequesting = false;//正在请求STS Token

    /**
     * Drains mRequestQueue; startSubmitUploadRequest recreates it when it is missing or has
     * exited.
     */
    private SubmitRequestThread mSubmitRequestThread;

    /**
     * 处理数据库操作请求的线程
     */
    private Thread mDatabaseTransactionThread;
    /**
     * Monitor for token fetching: getStsResult waits on it, and checkStsToken calls notifyAll
     * after each fetch attempt.
     */
    private final Object mLock = new Object();

    /**
     * The queues are created before init because init posts database transactions, which start the
     * transaction thread.
     */
    public BitHiveCore(Context context, BitHiveConfig config) {
        mContext = context.getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper());
        mDatabase = BitHiveDatabase.getInstance(context);
        mDatabaseTransactionQueue = new LinkedBlockingQueue<>();
        mRequestQueue = new LinkedBlockingDeque<>();
        init(config);
    }

    /**
     * 更改配置
     * @param config 新配置
     */
    public void changeConfig(BitHiveConfig config) {
        if (mShutdown)return;

        // Closes the gate and drops queued requests before the submit thread is interrupted. The
        // LoadPendingRequest that init posts later adds what it loads back to the deque.
        mShouldSubmitUploadRequest = false;
        mRequestQueue.clear();
        if (mSubmitRequestThread != null && mSubmitRequestThread.isAlive()) {
            try {
                mSubmitRequestThread.interrupt();
            } catch (Exception ignored) {
            }
        }
        // The old pools are shut down only after init has made new ones, so tasks already accepted
        // finish on the old pools while new work goes to the new ones.
        ExecutorService oldCoreExecutorService = mCoreExecutorService;
        ThreadPoolExecutor oldSyncExecutorService = mSyncExecutorService;
        init(config);
        if (oldCoreExecutorService != null) oldCoreExecutorService.shutdown();
        if (oldSyncExecutorService != null) oldSyncExecutorService.shutdown();
    }

    BitHiveDatabase getDataBase() {
        return this.mDatabase;
    }

    BitHiveConfig getConfig() {
        return this.mConfig;
    }

    /**
     * Names files Temp_0.zip, Temp_1.zip and so on under cache/BitHiveTmp. The counter starts at 0
     * for each instance, so an existing name is skipped by recursing with the next index; if
     * Temp_0 and Temp_1 exist, the call returns Temp_2.zip.
     */
    String newTempZipPath() throws IOException {
        File dir = new File(mContext.getCacheDir(), "BitHiveTmp");
        if (!dir.exists() && !dir.mkdirs())throw new IOException("Can not create cache dir");
        File tempZipFile = new File(dir, "Temp_" + mTempFileIndex.getAndIncrement() + ".zip");
        if (tempZipFile.exists())return newTempZipPath();
        Utils.log("TempZipPath=" + tempZipFile.getPath());
        return tempZipFile.getPath();
    }

    private void init(BitHiveConfig config) {
        mConfig = config;
        // With the expiration at 0, checkStsToken no longer accepts the old token, so
        // the next getStsResult fetches one for the new config.
        if (mStsResult != null) mStsResult.data.setExpiration(0);
        mNetworkStateManager = new NetworkStateManager(this, mConfig);
        mNetworkStateManager.init(mContext);
                    
        // Both pools are sized by getMaxConcurrentRequest; the core pool runs async uploads and
        // push-message checks.
        mCoreExecutorService = Executors.newFixedThreadPool(config.getMaxConcurrentRequest(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "BitHive-Core");
            }
        });
                    
        mSyncExecutorService = new ThreadPoolExecutor(mConfig.getMaxConcurrentRequest(), mConfig.getMaxConcurrentRequest(),
                15, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "BitHive-Sync");
            }
        });
                    
        // Core and maximum sizes are equal, so without this the idle sync threads would never end;
        // now they stop after 15 idle seconds.
        mSyncExecutorService.allowCoreThreadTimeOut(true);
        // Both go to the one transaction thread in FIFO order, so the cleanup is taken before the
        // pending requests are loaded.
        postDbTransaction(new CleanOldData(mDatabase));//清理过期数据库记录
        postDbTransaction(new LoadPendingRequest(mDatabase, config));//加载未完成的上传请求
    }

    /**
     * 停服
     */
    @SuppressWarnings("ConstantConditions")
    public void shutdown() {
        // Set first so that loops and already posted runnables see it, then pending main-thread
        // callbacks are removed.
        mShutdown = true;
        mHandler.removeCallbacksAndMessages(null);
        mCoreExecutorService.shutdown();
        mSyncExecutorService.shutdown();

        try {
            if (mDatabaseTransactionThread != null && mDatabaseTransactionThread.isAlive()) {
                // The interrupt wakes the thread from take(); its loop then sees mShutdown and
                // exits without running the transactions left in the queue.
                mDatabaseTransactionThread.interrupt();
            }
        } catch (Exception ignored) {
        } finally {
            mDatabaseTransactionThread = null;
        }

        try {
            if (mSubmitRequestThread != null && mSubmitRequestThread.isAlive()) {
                mSubmitRequestThread.interrupt();
            }
        } catch (Exception ignored) {
        } finally {
            mSubmitRequestThread = null;
        }
    }

    public boolean isShutdown() {
        return mShutdown;
    }

    /**
     * 同步上传
     * @param job 上传任务
     * @return 上传结果
     */
    public UploadResult syncUpload(UploadJob job) {
        // Runs the upload on the calling thread. The record save is only queued, so it may be
        // written after the upload has begun.
        if (job == null) return UploadResult.Failure("UploadJob is null.");
        final UploadRequest request = new UploadRequest(job, false, null, mConfig);
        postDbTransaction(new SaveJobRecord(mDatabase, request));
        return new SyncUploadTask(this, request).call();
    }

    /**
     * 同步批量上传，该方法会阻塞线程直到完成上传
     * @param jobs 任务列表
     * @return 上传结果
     */
    public List<UploadResult> syncUpload(final List<UploadJob> jobs) {
        // Each job runs the single-job syncUpload on the sync pool, and results[i] always matches
        // jobs.get(i). An empty list returns an empty list at once.
        final UploadResult[] results = new UploadResult[jobs.size()];
        final CountDownLatch latch = new CountDownLatch(jobs.size());
        for (int i = 0; i < jobs.size(); i++) {
            final int index = i;
            final UploadJob job = jobs.get(i);
            mSyncExecutorService.submit(new FutureTask<>(new Callable<Void>() {
                @Override
                public Void call() {
                    try {
                        UploadResult result;
                        try {
                            result = syncUpload(job);
                        } catch (Exception e) {
                            result = UploadResult.Failure(e.getLocalizedMessage());
                        }
                        results[index] = result;
                    } finally {
                        // The countdown is in finally, so await is released even when a job
                        // throws.
                        latch.countDown();
                    }
                    return null;
                }
            }));
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and reports every slot not yet filled as an
            // "Interrupted." failure.
            Thread.currentThread().interrupt();
            for (int i = 0; i < results.length; i++) {
                if (results[i] == null) results[i] = UploadResult.Failure("Interrupted.");
            }
        }
        return Arrays.asList(results);
    }

    /**
     * 异步上传
     * @param job 上传任务
     * @param listener 上传结果监听器
     */
    public void asyncUpload(final UploadJob job, OnUploadListener listener) {
        // A null job is dropped without calling the listener. After shutdown the record is still
        // saved, and the listener is told of the failure directly on the caller's thread.
        if (job == null) return;
        final UploadRequest request = new UploadRequest(job, true, listener, mConfig);
        postDbTransaction(new SaveJobRecord(mDatabase, request));//保存上传任务信息
        if (mShutdown) {//上传服务已经停止，直接回调上传结果
            if (listener != null) {
                listener.onUploadFailure(job, UploadResult.Failure("BitHive is shutdown."));
            }
            return;
        }
        // false places the request at the head of the deque, ahead of anything added by
        // queueUpload.
        enqueueUploadJob(request, false);
    }

    /**
     * 队列上传，不设置回调
     * @param job 上传任务
     */
    public void queueUpload(final UploadJob job) {
        if (job == null)return;
        final UploadRequest request = new UploadRequest(job, true, null, mConfig);
        postDbTransaction(new SaveJobRecord(mDatabase, request));
        if (mShutdown)return;
        // true appends at the tail, behind requests already waiting.
        enqueueUploadJob(request, true);
    }

    /**
     * Synchronized so that adding to the deque and the start/stop decision happen together for
     * concurrent callers. The deque has no capacity bound, so add and offer behave alike until it
     * holds Integer.MAX_VALUE elements.
     */
    private synchronized void enqueueUploadJob(UploadRequest request, boolean queue) {
        if (queue) {
            if (Constants.sStrict) {
                mRequestQueue.add(request);
            } else {
                mRequestQueue.offer(request);
            }
        } else {
            if (Constants.sStrict) {
                mRequestQueue.addFirst(request);
            } else {
                mRequestQueue.offerFirst(request);
            }
        }
        // Every enqueue rechecks the network, so a job added while offline waits until the network
        // listener opens the gate.
        if (mNetworkStateManager.shouldUpload()) {//网络环境满足，则开始提交任务
            startSubmitUploadRequest();
        } else {
            stopSubmitUpload();
        }
    }

    void runOnUiThread(final Runnable runnable) {
        if (mShutdown)throw new ShutdownException();
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Rechecks the flag because shutdown may come after the post but before the
                    // main looper runs it.
                    if (!mShutdown)runnable.run();
                }
            });
        }
    }

    /**
     * 获取Sts Token
     * @return Sts Token
     */
    StsResult getStsResult() throws MaxErrorRetryException {
        // Loops until checkStsToken reports a usable token, waiting on mLock whenever it returns
        // false. An interrupt is only printed, and the wait resumes. MaxErrorRetryException from
        // checkStsToken passes out of the lock.
        synchronized (mLock) {
            while (!checkStsToken()) {
                try {
                    mLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The result is not always successful, because checkStsToken returns true as soon as
            // the result object changes; getOssClient rejects null or failed results.
            return mStsResult;
        }
    }

    /**
     * 检查Sts Token是否可用
     * @return 是否可用
     */
    private boolean checkStsToken() {
        // Runs with mLock held. For example, an expiration of 1000 with the current time at 999
        // seconds is accepted without a fetch.
        OSSFederationToken federationToken = mStsResult != null ? mStsResult.data : null;
        if (federationToken != null && federationToken.getExpiration() > System.currentTimeMillis() / 1000) {
            return true;
        }
        // A caller that finds a fetch in progress returns false and waits on mLock instead of
        // starting a second fetch.
        if (mStsTokenRequesting) return false;
        mStsTokenRequesting = true;
        final BitHiveConfig config = mConfig;
        // Success is detected by reference: requestStsToken replaces mStsResult only when it
        // parsed a response and the config is unchanged.
        final StsResult previousResult = mStsResult;
        int retryCount;
        int maxRetryCount = config.getMaxErrorRetry();
        // Makes up to getMaxErrorRetry requests and stops at the first new result. With a
        // maximum of 0, no request is made and the exception is thrown.
        for (retryCount = 0; retryCount < maxRetryCount; retryCount++) {
            requestStsToken(config);
            if (mStsResult != previousResult)break;
        }
        mStsTokenRequesting = false;
        mLock.notifyAll();//恢复等待的上传线程
        // Waiting threads are notified before this. It throws only when every attempt left the
        // result unchanged.
        if (mStsResult == previousResult && retryCount >= maxRetryCount)throw new MaxErrorRetryException();
        return true;
    }

    /**
     * Sends appId, user, token, bucket and endpoint as query parameters of a GET to the configured
     * STS URL, with the connection instrumented by Firebase Performance. URL and IO errors are
     * only logged, so mStsResult stays the same and checkStsToken counts a failed attempt. The
     * method holds the instance monitor, which enqueueUploadJob also uses.
     */
    private synchronized void requestStsToken(final BitHiveConfig config) {
        Utils.log("starting request STS token");
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("appId", config.getAppId());
        parameters.put("user", config.getUserId());
        parameters.put("token", config.getToken());
        parameters.put("bucket", config.getBucket());
        parameters.put("endpoint", config.getEndpoint());
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(Utils.buildGetUrl(
                    config.getGetStsTokenUrl(), parameters)).openConnection());
            connection.setConnectTimeout(15000);
            inputStream = connection.getInputStream();
            String result = Utils.readStreamToString(inputStream, "utf-8");
            StsResult stsResult = new StsResult(result);
            Utils.log("request STS token success: result=" + stsResult);
            // If the config changed during the request, the response is dropped, so a token for
            // the old settings is never stored.
            if (mConfig.equals(config)) {
                mStsResult = stsResult;
            }
        } catch (MalformedURLException e) {
            Utils.log("request STS token failed: ", e);
        } catch (IOException e) {
            Utils.log("request STS token failed: ", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * 获取OSS客户端
     * @param stsResult Sts授权结果
     * @param timeout 超时时长
     * @param maxRetry 最大错误重试次数
     * @return OSS客户端
     */
    OSS getOssClient(StsResult stsResult, int timeout, int maxRetry) {
        // Builds a new client on each call, with one timeout for both connect and socket, the
        // given retry count, and the endpoint of the current config.
        if (stsResult == null || !stsResult.isSuccess())throw new StsServerException();
        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider =
                new OSSStsTokenCredentialProvider(stsResult.data);
        final ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(timeout);
        configuration.setSocketTimeout(timeout);
        configuration.setMaxErrorRetry(maxRetry);
        return new OSSClient(mContext, mConfig.getEndpoint(), ossStsTokenCredentialProvider,
                configuration);
    }

    /**
     * 从BitHive服务器获取推送消息列表
     * @param messageListener 推送消息监听器
     */
    public void checkPushMessages(CheckMessageListener messageListener) {
        // Shares the core pool with uploads, so a check waits in line when every pool thread is
        // busy.
        mCoreExecutorService.submit(new CheckPushMessageThread(messageListener));
    }

    /**
     * Both helpers queue the final state with the current time, to be written on the transaction
     * thread.
     */
    void postSaveUploadSuccessDbTransaction(long id, UploadResult result) {
        postDbTransaction(new UpdateJobRecordState(mDatabase, id, Constants.STATE_SUCCESS, new Date(), result));
    }

    void postSaveUploadFailedDbTransaction(long id, UploadResult result) {
        postDbTransaction(new UpdateJobRecordState(mDatabase, id, Constants.STATE_FAILED, new Date(), result));
    }

    /**
     * Starts a consumer thread on the first post, and again whenever the previous one has exited;
     * transactions are taken in FIFO order.
     */
    private void postDbTransaction(DatabaseTransaction transaction) {
        mDatabaseTransactionQueue.add(transaction);
        if (mDatabaseTransactionThread == null || !mDatabaseTransactionThread.isAlive()) {
            mDatabaseTransactionThread = new DatabaseTransactionThread();
            mDatabaseTransactionThread.start();
        }
    }

    /**
     * Called from enqueueUploadJob and from the network listener; it opens the gate and starts a
     * submit thread only if none is alive.
     */
    void startSubmitUploadRequest() {
        Utils.log("start perform Upload");
        mShouldSubmitUploadRequest = true;
        if (mSubmitRequestThread == null || !mSubmitRequestThread.isAlive()) {
            mSubmitRequestThread = new SubmitRequestThread();
            mSubmitRequestThread.setPriority(Thread.NORM_PRIORITY);
            mSubmitRequestThread.start();
        }
    }

    /**
     * Only closes the gate. A submit thread already blocked in takeFirst still submits the next
     * request it receives before it pauses.
     */
    void stopSubmitUpload() {
        Utils.log("stop perform Upload");
        mShouldSubmitUploadRequest = false;
    }

    /**
     * Submitted to the core pool as a Runnable, so run executes on a pool thread. The listener is
     * held weakly, and one collected before the response arrives is not called.
     */
    private final class CheckPushMessageThread extends Thread {
        private WeakReference<CheckMessageListener> mMessageListener;

        private CheckPushMessageThread(CheckMessageListener messageListener) {
            if (messageListener != null) {
                mMessageListener = new WeakReference<>(messageListener);
            } else {
                mMessageListener = null;
            }
        }

        @Override
        public void run() {
            final FutureTask<List<PushMessage>> futureTask =
                    new FutureTask<>(new RequestMessageTask(BitHiveCore.this));
            // The FutureTask runs right here on this thread. get then returns the list or wraps
            // the task's failure in ExecutionException, which is only logged, and the listener is
            // not called.
            futureTask.run();

            try {
                postMessages(futureTask.get());
            } catch (ExecutionException | InterruptedException e) {
                Utils.log(e);
            }
        }

        private void postMessages(final List<PushMessage> list) {
            final CheckMessageListener listener = mMessageListener != null ? mMessageListener.get() : null;
            // Without a live listener, the fetched messages are not stored either.
            if (listener == null)return;
            final List<BitHiveMessage> messages = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                // A non-empty response replaces the whole stored set: the table is emptied, then
                // each message is inserted, each write in its own transaction. A null or empty
                // response leaves stored messages alone and gives the listener an empty list.
                mDatabase.getPushMessageDao().clearOld();
                for (PushMessage message : list) {
                    messages.add(new BitHiveMessage(message.id, message.version, message.content));
                    mDatabase.getPushMessageDao().insert(message);
                }
            }

            // After shutdown this throws ShutdownException, so the listener is not called.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onChecked(messages);
                }
            });

        }
    }

    /**
     * 提交上传任务的线程
     */
    @SuppressWarnings("ConstantConditions")
    private final class SubmitRequestThread extends Thread {
        /**
         * Requests with auto-merge enabled gather here until their combined file count reaches
         * getAutoMergeFileCount.
         */
        private List<UploadRequest> mAutoMergeBatch;
        private int mAutoMergeFileCount;

        private SubmitRequestThread() {
            super("BitHive-SubmitRequest");
            mAutoMergeBatch = new ArrayList<>();
            mAutoMergeFileCount = 0;
        }

        @Override
        public void run() {
            // Interrupts from changeConfig or shutdown surface as exceptions and are logged; the
            // loop then rechecks mShutdown, so after changeConfig the same thread keeps running.
            while (!mShutdown) {
                try {
                    while (!mShouldSubmitUploadRequest) {
                        Thread.sleep(5000);
                    }
                    final UploadRequest request = mRequestQueue.takeFirst();
                    // Requests without auto-merge are submitted at once, next to any partly filled
                    // merge batch.
                    if (!request.isAutoMergeEnabled()) {
                        //提交不合并的上传任务
                        submitSingleRequest(request);
                        continue;
                    }
                    mAutoMergeBatch.add(request);
                    // For example, with getAutoMergeFileCount at 5, requests of 2 and 2 files
                    // wait, and a third request of 1 file brings the count to 5 and sends all
                    // three together.
                    mAutoMergeFileCount += request.getTargetFilePaths().size();
                    if (shouldSubmitAutoMergeRequest()) {
                        //提交批量上传任务
                        submitAutoMergeRequest();
                    }
                } catch (Exception e) {
                    Utils.log(e);
                }
            }
        }

        /**
         * 合并上传的文件数是否已达到提交条件
         */
        private boolean shouldSubmitAutoMergeRequest() {
            if (mAutoMergeBatch.isEmpty())return false;
            return mAutoMergeFileCount >= mConfig.getAutoMergeFileCount();
        }

        private void submitAutoMergeRequest() {
            // The task gets a copy because the batch list is cleared and reused right after. After
            // shutdown the batch is dropped without running.
            FutureTask<Void> batchTask = new FutureTask<>(new AsyncUploadTask(BitHiveCore.this,
                    new ArrayList<>(mAutoMergeBatch)));
            mAutoMergeFileCount = 0;
            mAutoMergeBatch.clear();
            if (!mShutdown) {
                mCoreExecutorService.submit(batchTask);
            }
        }

        private void submitSingleRequest(UploadRequest request) {
            // Wraps the single request in a one-element list so it follows the same
            // AsyncUploadTask path as a merged batch.
            FutureTask<Void> task = new FutureTask<>(new AsyncUploadTask(BitHiveCore.this, Collections.singletonList(request)));
            if (!mShutdown) {
                mCoreExecutorService.submit(task);
            }
        }

    }

    /**
     * 执行数据库请求的线程
     */
    @SuppressWarnings("ConstantConditions")
    private final class DatabaseTransactionThread extends Thread {

        private DatabaseTransactionThread() {
            super("BitHive-DatabaseTransaction");
        }

        @Override
        public void run() {
            while (!mShutdown) {
                try {
                    DatabaseTransaction transaction = mDatabaseTransactionQueue.take();
                    if (transaction instanceof LoadPendingRequest) {
                        final List<UploadRequest> pendingRequest;
                        pendingRequest = ((LoadPendingRequest) transaction).call();
                        // Loaded requests are appended at the tail without enqueueUploadJob's
                        // network check, so they are sent only once something opens the gate.
                        if (pendingRequest != null)mRequestQueue.addAll(pendingRequest);
                    } else {
                        transaction.call();
                    }
                } catch (Exception e) {
                    // A failing transaction is logged and skipped, and later transactions still
                    // run.
                    Utils.log(e);
                }
            }
        }
    }

}
