package com.amap.cell;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 批量收集处理工具，在指定的looper线程中按照阈值进行批量处理的生产消费模型工具
 */
public class BatchCollector<Item extends BatchCollector.Sizable> {

    /**
     * 业务接口
     *
     * @param <Item>
     *         某项数据类型
     */
    public interface BatchBusiness<Item extends Sizable> {

        /**
         * 批量任务发生了初始化，在处理线程中被回调
         */
        void onStart();

        /**
         * 设置处理阈值
         *
         * @return 设置的阈值
         */
        long getThreshold();

        /**
         * 设置等待的时间，每当添加一项数据后，会确认是否要设置超过等待时间后需要触发处理。
         * 例如等待时间是2s，那么添加数据后，会在2s后被回调，进行一次检测，如果满足批量处理条件，则会被回调
         * {@link BatchCollector.BatchBusiness#consume(ArrayList)}
         *
         * @return 设置的等待时间
         */
        long getDelay();

        /**
         * 当阈值满足早或时间到了之后会回调这个方法，由使用者确认，当前数据是否达到了批量上传条件
         *
         * @param total 实现的sizable接口的统计数据
         */
        boolean shouldFlush(long total);

        /**
         * 当满足条件，正式做处理的地方，将数据传给使用者
         *
         * @param items 缓存的列表，此方法返回后会被清空，需要保留时请自行复制
         */
        void consume(ArrayList<Item> items);

        /**
         * 当业务不再使用了后，会回调一次，以便用户资源的释放
         */
        void onStop();
    }

    /**
     * getSize is summed into pendingSize and compared with getThreshold, so both must use the same
     * unit.
     */
    public interface Sizable {
        long getSize();
    }

    private static final int MSG_ADD = 1;
    private static final int MSG_PROCESS = 2;
    private static final int MSG_DESTROY = 3;
    private static final int MSG_START = 4;
    /**
     * Exceptions from business callbacks are swallowed here so they never reach the looper. If
     * consume throws, items are not cleared and are offered again on the next flush.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                return dispatchMessage(msg);
            } catch (Exception e) {
                return true;
            }
        }
    };
    private Handler handler;
    private static final int STATE_NONE = 0;
    private static final int STATE_ENABLE = 1;
    private static final int STATE_DISABLE = 2;
    private int state = STATE_NONE;
    /**
     * The read lock guards every use of handler, while start and stop take the write lock. Once
     * stop has cleared the queue and nulled handler, no add or flush can post another message.
     */
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private BatchBusiness<Item> business;

    /**
     * 批量数据
     */
    private ArrayList<Item> items = new ArrayList<>();

    /**
     * 待处理的大小
     */
    private long pendingSize;

    /**
     * 标志是否有处理任务已经发送了，这里其实是为了优化减少重置时消息重置的开销。
     */
    private boolean flushScheduled;

    private boolean dispatchMessage(Message msg) {
        switch (msg.what) {
            case MSG_ADD:
                Item item = (Item) msg.obj;
                addItem(item);
                break;
            case MSG_PROCESS:
                flushItems();
                break;
            case MSG_DESTROY:
                destroy();
                break;
            case MSG_START:
                business.onStart();
            default:
                break;
        }
        return true;
    }

    /**
     * Runs only on the looper thread. Example: with threshold 100 and items of size 30, the first
     * three adds only schedule a delayed flush. The fourth brings pendingSize to 120 and flushes
     * at once.
     */
    private void addItem(Item item) {
        items.add(item);
        pendingSize += item.getSize();

        // 批量阈值
        if (pendingSize >= business.getThreshold()) {
            try {
                lock.readLock().lock();
                if (handler != null) {
                    // The pending delayed flush is dropped because this flush already covers its
                    // items.
                    handler.removeMessages(MSG_PROCESS);
                }
            } finally {
                lock.readLock().unlock();
            }

            // 如果满足判断条件，那就直接在当前的处理消息中进行处理
            flushItems();
        } else {
            // 当条目数没有超过上限的时候，启动一个定时响应进行处理（如果没有调度过的话）
            scheduleFlush();
        }
    }

    //------------------------------- 生命周期 --------------------------------//

    /**
     * 当停止任务时触发，用于进行资源释放等工作，此方法同样会在处理线程被回调
     */
    private void destroy() {
        // Items still held get one last flush before onStop.
        flushItems();
        business.onStop();
        business = null;
    }

    /**
     * 处理积压数据，例如超过了最大忍受时间，即可进行处理
     * 此方法在处理线程中经常被回调
     */
    private void flushItems() {
        // Cleared first so the next add schedules a new delayed flush. At most one delayed
        // MSG_PROCESS is pending at a time.
        flushScheduled = false;

        if (business.shouldFlush(pendingSize)) {
            business.consume(items);
            items.clear();
            pendingSize = 0;
        }

        // When shouldFlush returned false the batch is kept for the next flush.
    }

    /**
     * 进行处理的调度，如果已经调度过加就返回
     */
    private void scheduleFlush() {
        if (!flushScheduled) {
            try {
                lock.readLock().lock();
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(MSG_PROCESS, business.getDelay());
                }
            } finally {
                lock.readLock().unlock();
            }

            // 记录已经处理过
            flushScheduled = true;
        }
    }

    /**
     * 停止这个批量收集的管理，这里只进行一次有效处理
     */
    public void stop() {
        lock.writeLock().lock();
        try {
            if (state != STATE_ENABLE) {
                return;
            }

            state = STATE_DISABLE;

            // 移除所有的消息处理
            handler.removeCallbacksAndMessages(null);

            // 在正确的线程中进行摧毁处理
            if (handler.getLooper() == Looper.myLooper()) {
                destroy();
            } else {
                // Posted after the queue was cleared, so it is the only message left. It is still
                // delivered after the field is nulled, because the message holds its own reference
                // to the handler.
                handler.sendEmptyMessage(MSG_DESTROY);
            }

            // 置空handler的持有
            handler = null;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 添加某项数据到批量队列中
     *
     * @param item 添加一项实现{@link Sizable#getSize()}接口的数据
     */
    public void add(Item item) {
        try {
            lock.readLock().lock();
            if (handler != null) {
                // On the looper thread the item is added synchronously, so a threshold flush can
                // run inside this call.
                if (handler.getLooper() == Looper.myLooper()) {
                    addItem(item);
                } else {
                    handler.obtainMessage(MSG_ADD, item).sendToTarget();
                }
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 立即处理队列中的数据
     */
    public void flush() {
        try {
            lock.readLock().lock();
            if (handler != null) {
                if (handler.getLooper() == Looper.myLooper()) {
                    handler.removeMessages(MSG_PROCESS);
                    flushItems();
                } else {
                    // Removing first leaves one immediate flush in place of the delayed one.
                    handler.removeMessages(MSG_PROCESS);
                    handler.obtainMessage(MSG_PROCESS).sendToTarget();
                }
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 启动处理任务
     *
     * @param business 业务组件，进行业务处理的回调
     * @param looper   具体是在哪个looper线程进行处理，业务处理也在这个looper中
     */
    public void start(BatchBusiness<Item> business, Looper looper) {
        if (business == null || looper == null) {
            throw new RuntimeException("business 和 looper 都不能为 null");
        }

        lock.writeLock().lock();
        try {
            if (state != STATE_NONE) {
                return;
            }

            this.business = business;

            handler = new Handler(looper, callback);
            // onStart always runs on the looper thread, either directly or through MSG_START,
            // which is queued ahead of any later add.
            if (Looper.myLooper() == looper) {
                this.business.onStart();
            } else {
                handler.sendEmptyMessage(MSG_START);
            }
            state = STATE_ENABLE;
        } finally {
            lock.writeLock().unlock();
        }
    }
}
