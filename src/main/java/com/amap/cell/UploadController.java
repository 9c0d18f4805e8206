package com.amap.cell;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.amap.location.common.util.NetworkUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 监听网络情况并控制上传的工具，在指定的looper线程中进行调度，用户需要实现上传策略并回调结果，以便于
 * 完成调度
 */
public class UploadController {

    /**
     * 用户使用的上传处理
     */
    public interface UploadPolicy {

        /**
         * 处理工具正式启动，在looper对应的线程中被回调
         */
        void onStart();

        /**
         * 发起上传，由使用者在此完成实际的上传任务，调用的线程取决与初始化时传入的
         * {@link UploadPolicy#getExecutor()}，如果没有就会在单独的线程中启动
         *
         * @param data
         *         将要上传的数据
         *
         * @return 是否调用成功了
         */
        boolean performUpload(Object data);

        /**
         * 超时时间，超时后会回调
         * {@link UploadPolicy#onResult(int)}
         *
         * @return 超时时间
         */
        int getTimeout();
          
        /**
         * 调度线程，如果没有设置就会创建一个线程
         *
         * @return 调度线程
         */
        Executor getExecutor();

        /**
         * 当前网络状态下是否可以进行上传，可用时才会继续通过
         * {@link UploadPolicy#pollData(long)}获取将要上传的数据
         *
         * @param networkType 当前网络状态
         * @return 是否可用
         */
        boolean canUpload(int networkType);

        /**
         * 某种状态下批量上传的阈值
         *
         * @param networkType
         *         网络状态
         *
         * @return 单次上传的条目阈值
         */
        long getBatchLimit(int networkType);

        /**
         * 某种网络状态下单次拉取的最大条目数，与批量阈值取较小值
         *
         * @return 最大条目数
         */
        long getMaxSize(int networkType);

        /**
         * 检测的间隔，同时也是不满足阈值时等待上传的最长时间
         *
         * @return 常量
         */
        long getRetryDelay();

        /**
         * 当前等待的条目
         *
         * @return 等待的条目数
         */
        long getPendingCount();

        /**
         * 失败或超时后自动重新检测的次数上限，小于等于0表示不限制
         *
         * @return 次数上限
         */
        int getMaxUploads();

        /**
         * 拉取数据，这里根据本轮上传的数量控制
         *
         * @param count
         *         拉取的限制
         *
         * @return 将要上传的数据，为null时不上传
         */
        Object pollData(long count);

        /**
         * 结果回调，用于记录上传情况，将状态传回给使用者
         * 0失败
         * -1超时
         * 1成功
         *
         * @param result
         *         上传状态
         */
        void onResult(int result);

        /**
         * 上传结束（成功、失败或超时）时回调
         *
         * @param networkType  网络状态
         * @param data         本次数据
         */
        void onTaskFinished(int networkType, Object data);

        /**
         * 上传成功后对本次数据进行的处理
         *
         * @param data         数据
         */
        void discard(Object data);

        /**
         * 拉取数据后发现网络改变了时回调，本次数据不会上传
         */
        void onNetworkChanged();

        /**
         * 所有的任务结束了，如果是使用了单独的线程组件，建议在这里释放
         */
        void onStop();
    }

    /**
     * Runs on the executor. Weak references let the controller and policy be collected while a
     * task waits or runs in an executor the policy supplied.
     */
    static class UploadTask implements Runnable {

        volatile boolean cancelled;
        WeakReference<UploadController> controllerRef;
        WeakReference<UploadPolicy> policyRef;
        Object data;
        final int networkType;

        UploadTask(UploadController controller, UploadPolicy policy, Object data, int networkType) {
            controllerRef = new WeakReference<>(controller);
            policyRef = new WeakReference<>(policy);
            this.data = data;
            this.networkType = networkType;
        }

        public void cancel() {
            this.cancelled = true;
        }

        @Override
        public void run() {
            // Set by a timeout or by release before the task got to run.
            if (cancelled) {
                return;
            }
            UploadController controller = controllerRef.get();
            UploadPolicy policy = policyRef.get();

            // 控制器或策略已被回收时不再处理
            if (controller == null || policy == null) {
                return;
            }

            // 即使没有超时，网络改变了，也会被废弃
            if (NetworkUtil.getNetworkType(controller.context) < networkType) {
                // 返回错误
                controller.postResult(this, false);
                return;
            }

            boolean result = false;
            try {
                result = policy.performUpload(data);
            } catch (Throwable ignore) {

            }

            // A task that timed out during performUpload posts nothing. Results that still arrive
            // late are dropped by the currentTask check in dispatchMessage.
            if (cancelled) {
                return;
            }

            controller.postResult(this, result);
        }
    }

    /**
     * 开始，线程没有被使用时，处于此状态
     */
    private static final int STATE_NONE = 0;

    /**
     * 启动了
     */
    private static final int STATE_ENABLE = 1;

    /**
     * 彻底销毁了，不会再启动
     */
    private static final int STATE_DISABLE = 2;

    private static final int MSG_CHECK = 101;
    private static final int MSG_TIMEOUT = 102;
    private static final int MSG_SUCCESS = 103;
    private static final int MSG_FAILED = 104;
    private static final int MSG_START = 105;
    private static final int MSG_DESTROY = 106;

    private Context context;
    private UploadPolicy policy;
    private Executor executor;
    private Handler handler;
    private long lastUploadTime;
    private int state = STATE_NONE;
    /**
     * Counts failures and timeouts since the last triggerUpload; a success leaves it unchanged.
     * Once it reaches getMaxUploads (when that is above 0), scheduleCheck stops rescheduling. For
     * example, with a limit of 3 the loop pauses after the third failure until triggerUpload
     * resets the count.
     */
    private int uploadCount;
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * At most one upload is in flight. While this is non-null, tryUpload returns at once.
     */
    private UploadTask currentTask;
    /**
     * 0 before first use. 1 means the policy's executor, which is left running. 2 means the
     * internal pool, which release shuts down.
     */
    private int executorType = 0;

    /**
     * Without this, an exception from a policy callback would end the check loop. Rescheduling
     * keeps the loop going within the getMaxUploads limit.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                return dispatchMessage(msg);
            } catch (Exception e) {
                // 处理出现异常时，重新调度一次检测
                scheduleCheck();
                return true;
            }
        }
    };

    /**
     * 发送结果，此种操作都是抛到handler自己回调来处理的
     *
     * @param task
     *         任务本身
     * @param result
     *         传递的结果
     */
    private void postResult(UploadTask task, boolean result) {
        // Called from the executor thread. After stop, handler is null and the result is dropped.
        try {
            lock.readLock().lock();
            if (handler != null) {
                handler.obtainMessage(result ? MSG_SUCCESS : MSG_FAILED, task).sendToTarget();
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    private boolean dispatchMessage(Message msg) {
        switch (msg.what) {
            case MSG_CHECK:
                // reset
                if (msg.arg1 == 1) {
                    // arg1 is 1 only for checks posted by triggerUpload, and those restart the
                    // retry count.
                    uploadCount = 0;
                }
                tryUpload();
                break;
            case MSG_TIMEOUT:
                // 上传超时，取消当前任务
                policy.onTaskFinished(currentTask.networkType, currentTask.data);
                // Cancelling stops the task from posting a result, and any result already queued
                // no longer matches currentTask.
                currentTask.cancel();
                currentTask = null;
                // A timeout counts as a failed attempt toward getMaxUploads.
                uploadCount++;
                policy.onResult(-1);
                scheduleCheck();
                break;
            case MSG_SUCCESS:
                UploadTask task = (UploadTask) msg.obj;
                if (msg.obj != currentTask) {
                    // 这里可能是超时或者是失败后导致的回调，已经隔离，所以这里直接返回，不处理，避免异常
                    return true;
                }

                currentTask = null;
                lock.readLock().lock();
                try {
                    if (handler != null) {
                        // Only one task is in flight, so every MSG_TIMEOUT belongs to it.
                        handler.removeMessages(MSG_TIMEOUT);
                    }
                } finally {
                    lock.readLock().unlock();
                }
                policy.onTaskFinished(task.networkType, task.data);
                policy.discard(task.data);
                policy.onResult(1);
                // After a success the next batch is tried at once instead of after getRetryDelay.
                tryUpload();
                break;
            case MSG_FAILED: {
                if (msg.obj != currentTask) {
                    return true;
                }

                policy.onTaskFinished(currentTask.networkType, currentTask.data);
                currentTask = null;
                lock.readLock().lock();
                try {
                    if (handler != null) {
                        handler.removeMessages(MSG_TIMEOUT);
                    }
                } finally {
                    lock.readLock().unlock();
                }
                uploadCount++;
                policy.onResult(0);
                scheduleCheck();
                break;
            }
            case MSG_START:
                policy.onStart();
                break;
            case MSG_DESTROY:
                release();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 不再需要了，释放所有资源
     */
    private void release() {
        policy.onStop();
        // A task that is still running then posts no result.
        if (currentTask != null) {
            currentTask.cancel();
        }

        // 清理executor，释放线程资源
        if (executorType == 2) {
            ((ExecutorService) executor).shutdown();
        }
        executor = null;
        policy = null;
        currentTask = null;
    }

    /**
     * 尝试上传，此时已经是在looper对应的线程中了
     */
    private void tryUpload() {
        if (currentTask != null) {
            return;
        }
        // 检测网络状态
        int networkType = NetworkUtil.getNetworkType(context);

        // 离线的，或者不可用的，退出
        if (networkType == -1 || !policy.canUpload(networkType)) {
            // 调度一次
            scheduleCheck();
            return;
        }

        // 当前网络下的批量阈值
        long batchLimit = policy.getBatchLimit(networkType);
        if (batchLimit <= 0) {
            scheduleCheck();
            return;
        }

        // Example: batchLimit 50 and getMaxSize 20 give a limit of 20. With 10 pending, a last
        // upload 5 s ago and a 30 s retry delay, the check waits. With 25 pending, 20 are polled
        // at once. lastUploadTime starts at 0, so the first check compares against the time since
        // boot.
        long sendCount = policy.getPendingCount();
        if (sendCount <= 0) {
            scheduleCheck();
            return;
        }


        // 允许取得的最大数
        long maxCount = policy.getMaxSize(networkType);

        // 单次拉取的条目数取两者较小值
        long realMaxCount = Math.min(maxCount, batchLimit);

        // 没有超过上线，但是也没有超过最长保留时间，则延时等待
        if (sendCount < realMaxCount && SystemClock.elapsedRealtime() - lastUploadTime < policy.getRetryDelay()) {
            scheduleCheck();
            return;
        }

        // 从使用者处取得将要上传的数据
        Object uploadParams = policy.pollData(realMaxCount);

        if (uploadParams == null) {
            scheduleCheck();
            return;
        }

        // Stamped as soon as data is polled, even if the network change below discards it, so the
        // wait window restarts either way.
        lastUploadTime = SystemClock.elapsedRealtime();

        // 看看网络状态是不是改变了
        if (networkType != NetworkUtil.getNetworkType(context)) {
            // 改变了网络后，要执行使用者在这种状态改变下的行为
            policy.onNetworkChanged();

            scheduleCheck();
            return;
        }

        // 捕获异常
        try {
            lock.readLock().lock();
            if (handler != null) {
                currentTask = new UploadTask(this, policy, uploadParams, networkType);

                getExecutor().execute(currentTask);

                // The timeout starts once the task is handed to the executor, so time spent queued
                // there counts toward it.
                handler.sendEmptyMessageDelayed(MSG_TIMEOUT, policy.getTimeout());
            }

        } catch (Throwable e) {
            if (currentTask != null) {
                currentTask.cancel();
                currentTask = null;
            }
            scheduleCheck();
        } finally {
            // 释放读锁
            lock.readLock().unlock();
        }
    }

    private Executor getExecutor() {
        if (executor == null) {
            // 使用者没有提供时，创建一个单线程的线程池
            Executor temp = policy.getExecutor();
            if (temp != null) {
                executorType = 1;
                executor = temp;
            } else {
                executorType = 2;
                // A single worker with a queue of 1024 entries; this controller keeps at most one
                // current task.
                executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1024),
                        new ThreadFactory() {
                            @Override
                            public Thread newThread(Runnable r) {
                                Thread thread = new Thread(r, "UploadController");
                                return thread;
                            }
                        });
            }
        }
        return executor;
    }

    private void scheduleCheck() {
        try {
            lock.readLock().lock();
            if (handler == null) {
                return;
            }

            if (policy.getMaxUploads() <= 0 || uploadCount < policy.getMaxUploads()) {
                // Prevents several checks piling up when more than one path reschedules.
                if (!handler.hasMessages(MSG_CHECK)) {
                    Message msg = handler.obtainMessage(MSG_CHECK, 0, 0);
                    handler.sendMessageDelayed(msg, policy.getRetryDelay());
                }
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 停止上传控制，只会生效一次
     */
    public void stop() {
        try {
            lock.writeLock().lock();
            if (state != STATE_ENABLE) {
                return;
            }

            // 标记为已停止
            state = STATE_DISABLE;

            // 取消所有的回调
            handler.removeCallbacksAndMessages(null);

            // 释放资源
            if (handler.getLooper() == Looper.myLooper()) {
                release();
            } else {
                // Posted after the queue was cleared, so release still runs on the looper thread
                // even though handler is nulled below.
                handler.sendEmptyMessage(MSG_DESTROY);
            }

            // 置空handler的持有
            handler = null;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 去做一次上传尝试
     *
     * @param delay 触发的延时
     */
    public void triggerUpload(long delay) {
        try {
            lock.readLock().lock();

            if (handler != null) {
                // 这里不一定要立即执行
                handler.removeMessages(MSG_CHECK);

                // 发送
                Message msg = handler.obtainMessage(MSG_CHECK, 1, 0);

                // A negative delay runs as soon as possible. Any pending ordinary check is
                // replaced by this resetting one.
                handler.sendMessageDelayed(msg, Math.max(0, delay));
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 开始，如果开启了就返回
     *
     * @param context  全局上下文
     * @param policy   上传策略，由使用者制定
     * @param looper   进行调度的looper线程
     */
    public void start(Context context, UploadPolicy policy, Looper looper) {
        if (context == null || policy == null || looper == null) {
            throw new RuntimeException("params not be null!");
        }

        try {
            lock.writeLock().lock();

            // 已经启动了，只能启动一次
            if (state != STATE_NONE) {
                return;
            }

            this.context = context;
            this.policy = policy;

            handler = new Handler(looper, callback);
            // onStart always runs on the looper thread, and MSG_START is queued ahead of any later
            // triggerUpload.
            if (Looper.myLooper() == looper) {
                this.policy.onStart();
            } else {
                handler.sendEmptyMessage(MSG_START);
            }

            state = STATE_ENABLE;
        } finally {
            lock.writeLock().unlock();
        }
    }
}
