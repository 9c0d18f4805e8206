package com.melverel.cloudoffice.Upload.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Upload.transfer.TransferUploadManager;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Drives background uploads one at a time: the queue holds at most the single item being uploaded,
 * and every completion, failure or removal calls refreshQueue to start the next waiting item from
 * allList.
 */
public class UploadController {
    // 上传事件代码
    private static final int FILE_UPLOAD_PROGRESS = 6;
    private static final int FILE_UPLOAD_FINISH = 7;
    private static final int FILE_UPLOAD_PAUSED = 10;
    private static final int FILE_UPLOAD_RAPIDLY = 11;
    private static final int REQUEST_UPLOAD_SERVER_FAIL_FLAG = 12;
    private static final int UPLOAD_LIST_CHANGED = 30101;
    private static final int NOTIFY_UI_REFRESH = 30102;
    private static final int UPLOAD_STATE_CHANGED = 30103;
    private static final int DELETE_UPLOAD_FILE_STATE_CHANGED = 30104;
    private static final int UPLOAD_ALL_STARTED = 30107;
    private static final int UPLOAD_ALL_PAUSED = 30108;
    private static final int UPLOAD_PROGRESS_CHANGED = 30109;
    private static final int FILE_OPTION_NORMAL = 0;
    private static final int FILE_OPTION_QUICK = 1;
    private static final int UPLOAD_STATE_UPLOAD = 1;

    public static Handler mainHandler;
    private UploadCallback callback = new UploadCallback() {
        @Override
        public void dispalyResult(int code, Object... args) {
            MethodBeat.i(95730);
            onUploadEvent(code, args);
            MethodBeat.o(95730);
        }
    };
    private ConcurrentLinkedQueue<MessageItem> queue = new ConcurrentLinkedQueue<MessageItem>();
    private TransferUploadManager store;
    private List<MessageItem> allList;
    private List<MessageItem> finishedList;
    private Context context = YYWCloudOfficeApplication.getInstance();
    private boolean paused = false;
    private Handler handler;

    public UploadController() {
        MethodBeat.i(95657);
        // mainHandler is static and only replaced when a controller is built on the main thread;
        // built elsewhere, it keeps any earlier value and may stay null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainHandler = new UploadHandler();
        }
        store = new TransferUploadManager();
        allList = store.getUploadList();
        finishedList = store.getPinnedList();
        MethodBeat.o(95657);
    }

    /**
     * 接收刷新到期通知
     */
    static class UploadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10: //refresh
                    break;
            }
        }
    }

    /**
     * 上传多个文件 ---分包处理
     */
    public void startUploads(final List<String> msgIds) {
        MethodBeat.i(95658);
        new Thread() {
            public void run() {
                MethodBeat.i(95738);
                int count = 0;
                // Indexes the pending tasks by unique id so each requested id is found without
                // rescanning the list; ids with no pending item are skipped.
                Map<String, MessageItem> set = new HashMap<>();
                //缓存一下文件
                for (MessageItem fi : UploadManager.pendingTasks) {
                    set.put(fi.getUniqueId(), fi);
                }
                MessageItem firstAdded = null;
                for (String msgId : msgIds) {
                    MessageItem fi = set.get(msgId);
                    if (fi != null) {
                        // Only items the store accepts become waiting (state 3), and the first of
                        // them is the one started if the queue is idle.
                        if (store.addTask(fi)) {
                            fi.setState(3);
                            if (firstAdded == null)
                                firstAdded = fi;
                        }
                    }
                    count++;
                    // Sends a refresh every 10 ids, counting ids with no pending item too, so a
                    // long batch shows progress before the final refresh; 25 ids give refreshes
                    // after 10 and 20, plus the one after the loop.
                    if (count % 10 == 0) {
                        onUploadEvent(NOTIFY_UI_REFRESH); //设置待上传之后刷新页面的时候
                    }
                }
                set.clear();
                paused = false;
                onUploadEvent(NOTIFY_UI_REFRESH);
                // Only starts an upload when nothing is running, so a batch added during an active
                // upload waits for refreshQueue after the current one ends.
                if (firstAdded != null && queue.size() < 1 && NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance().getApplicationContext())) {
                    Logger.debug("upload start new:" + firstAdded.getUploadOption());
                    if (NetworkChecker.isWifiConnected(context) || firstAdded.getUploadOption() == FILE_OPTION_QUICK || !SettingManager.getInstance().getFileSettings().isWifiOnly()) {
                        firstAdded.setState(UPLOAD_STATE_UPLOAD);
                        queue.add(firstAdded);
                        onTaskStarted(firstAdded);
                        store.startUpload(firstAdded, callback);
                    }
                }
                MethodBeat.o(95738);
            }
        }.start();
        MethodBeat.o(95658);
    }

    private void onTaskStarted(MessageItem fi) {
    }

    private void onQueueEmpty() {
    }

    /**
     * Central handler for upload events from the callback and from this class; it updates items
     * and the queue, then forwards one message to the UI handler, if one is set.
     */
    private void onUploadEvent(int code, Object... args) {
        MethodBeat.i(95659);
        // Codes that do not set their own value reach the UI handler as UPLOAD_LIST_CHANGED.
        int what = UPLOAD_LIST_CHANGED;
        switch (code) {
            case FILE_UPLOAD_FINISH:
                Logger.debug("upload", "upload TransferUploadController FILE_UPLOAD_FINISH");
                // args[0] is the finished item and args[1] its error code as an Integer; unboxing
                // a null args[1] would throw.
                MessageItem fi = (MessageItem) args[0];
                if (fi != null) {
                    UploadManager.onUploadFinish(fi);
                    handleFinished(fi, (Integer) args[1]);
                    // While other items are still uploading, waiting or paused, progress is
                    // reported for the current item instead of the one that just finished.
                    MessageItem finished = hasPendingUploads() ? getCurrentUpload() : fi;
                    UploadManager.onProgress(finished, allList.size());
                }
                break;
            case FILE_UPLOAD_PROGRESS:
                MessageItem fileInfo = (MessageItem) args[0];
                // args[1] and args[2] arrive as strings; args[1] must parse as a double or
                // parseDouble throws.
                String fSize = (String) args[1];
                String transfer = (String) args[2];
                Logger.debug("upload", "upload TransferUploadController FILE_UPLOAD_PROGRESS:" + fSize + ", " + transfer);
                fileInfo.setProgress(Double.parseDouble(fSize));
                // Progress is stored for any item, but speed and the progress notification are
                // only pushed while it is still uploading.
                if (fileInfo.isUploading()) {
                    if (!TextUtils.isEmpty(transfer)) {
                        fileInfo.setSpeed(transfer);
                    }

                    UploadManager.onProgress(fileInfo, allList.size());
                }
                what = UPLOAD_PROGRESS_CHANGED;
                break;

            case FILE_UPLOAD_RAPIDLY:
                Logger.debug("upload", "upload TransferUploadController FILE_UPLOAD_RAPIDLY");
                what = FILE_UPLOAD_RAPIDLY;
                MessageItem file = (MessageItem) args[0];
                handleRapidUpload(file);
                UploadManager.onUploadFinish(file);
                MessageItem progress = hasPendingUploads() ? getCurrentUpload() : file;
                UploadManager.onProgress(progress, allList.size());
                break;
            // The sleep in handleUploadFailure runs on the callback's thread and delays this event
            // by one second.
            case REQUEST_UPLOAD_SERVER_FAIL_FLAG:
                what = REQUEST_UPLOAD_SERVER_FAIL_FLAG;
                MessageItem failFile = (MessageItem) args[0];
                Logger.debug("upload", "upload TransferUploadController REQUEST_UPLOAD_SERVER_FAIL_FLAG:" + failFile.getFileName() + ", " + failFile.getErrorMessage());
                handleUploadFailure(failFile);
                UploadManager.onProgress(failFile, allList.size());
                break;
            case DELETE_UPLOAD_FILE_STATE_CHANGED:
                Logger.debug("upload", "upload TransferUploadController DELETE_UPLOAD_FILE_STATE_CHANGED");
                what = DELETE_UPLOAD_FILE_STATE_CHANGED;
                UploadManager.onProgress(getCurrentUpload(), allList.size());
                break;
            case FILE_UPLOAD_PAUSED:
                MessageItem temp = (MessageItem) args[0];
                Logger.debug("upload", "upload TransferUploadController FILE_UPLOAD_PAUSED:" + temp.getFileName());
                break;
            case UPLOAD_ALL_STARTED:
                what = UPLOAD_ALL_STARTED;
                onQueueEmpty();
                UploadManager.onProgress(getCurrentUpload(), allList.size());
                break;
            case UPLOAD_ALL_PAUSED:
                what = UPLOAD_ALL_PAUSED;
                onQueueEmpty();
                UploadManager.onProgress(getCurrentUpload(), allList.size());
                break;
            default:
                Logger.debug("upload", "upload TransferUploadController UPLOAD_STATE_CHANGED");
                UploadManager.onProgress(getCurrentUpload(), allList.size());
                break;
        }
        if (handler != null) {
            Message msg = handler.obtainMessage(what);
            handler.sendMessage(msg);
        }
        MethodBeat.o(95659);
    }

    /**
     * Waits one second before marking the item failed and starting the next one.
     */
    private void handleUploadFailure(MessageItem info) {
        MethodBeat.i(95660);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        markFailed(info);
        MethodBeat.o(95660);
    }

    /**
     * A rapid upload ends the task at once: it is stopped, taken off the queue, marked state 5 and
     * moved to the top, and then the next waiting item is started.
     */
    private void handleRapidUpload(MessageItem info) {
        MethodBeat.i(95661);
        String message = context.getString(R.string.bpn, info.getDisplayName());
        // Restarts the three-second message on mainHandler, so several completions close together
        // send only one.
        scheduleTimeout();
        store.stopTask(info);
        queue.remove(info);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        markCanceled(info);
        refreshQueue();
        MethodBeat.o(95661);
    }

    /**
     * Pauses only the first item with this id; an item that is already paused keeps its state but
     * is still detached from the store and the queue.
     */
    public void pauseUpload(final String uniqueId) {
        MethodBeat.i(95662);
        for (final MessageItem info : allList) {
            if (info.getUniqueId().equals(uniqueId)) {
                if (!info.isPaused()) {
                    info.setState(2);
                    info.saveState();
                }
                detachTask(info);
                // The paused item has left the queue, so the next waiting item may start at once.
                refreshQueue();
                onUploadEvent(UPLOAD_STATE_CHANGED);
                break;
            }
        }
        MethodBeat.o(95662);
    }


    /**
     * Cancels the store task even when the item is not queued, so it also stops work the queue
     * does not track.
     */
    private void detachTask(MessageItem info) {
        MethodBeat.i(95663);
        store.cancelTask(info.getUniqueId());
        if (queue.size() > 0 && queue.contains(info)) {
            queue.remove(info);
        }
        MethodBeat.o(95663);
    }

    public void removeUpload(MessageItem info) {
        MethodBeat.i(95664);
        detachTask(info);
        store.removeTask(info);
        refreshQueue();
        onUploadEvent(DELETE_UPLOAD_FILE_STATE_CHANGED);
        MethodBeat.o(95664);
    }

    /**
     * The work runs on an AsyncTask, so the lock is held only while it is started, not while items
     * are deleted.
     */
    public synchronized void deleteUploads(final ArrayList<MessageItem> tasks) {
        MethodBeat.i(95665);
        new AsyncTask<Void, Integer, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                MethodBeat.i(95710);
                for (MessageItem item : tasks) {
                    detachTask(item);
                    // Running or waiting items are set to paused (state 2) so refreshQueue, run
                    // afterwards, does not restart them.
                    if (item.isUploading() || item.isWaiting()) {
                        item.setState(2);
                    }
                }
                store.removeTasks(tasks);
                onUploadEvent(DELETE_UPLOAD_FILE_STATE_CHANGED);
                MethodBeat.o(95710);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                MethodBeat.i(95712);
                onUploadDone(result);
                MethodBeat.o(95712);
            }

            protected void onUploadDone(Void result) {
                MethodBeat.i(95711);
                refreshQueue();
                MethodBeat.o(95711);
            }
        }.execute();
        MethodBeat.o(95665);
    }

    /**
     * Same queue rule as startTask, but continues through store.resumeUpload; the item at the head
     * and items already waiting keep their state.
     */
    public void resumeTask(MessageItem info) {
        MethodBeat.i(95666);
        if (!info.isFinished()) {
            if (queue.size() < 1) {
                if (!info.isUploading()) {
                    info.setState(1);
                    info.saveState();
                }
                queue.add(info);
                store.resumeUpload(info, callback);
            } else {
                if (!info.equals(queue.peek()) && !info.isWaiting()) {
                    info.setState(3);
                    info.saveState();
                }
            }
        }
        MethodBeat.o(95666);
    }

    /**
     * Runs on a new thread after the network check; pauseAll sets paused, which stops the loop
     * after the current item.
     */
    public void startAll() {
        MethodBeat.i(95667);
        if (!NetworkChecker.isNetworkConnected(context)) {
            ToastUtils.showDefaultError(context);
            onUploadEvent(UPLOAD_ALL_STARTED);
            MethodBeat.o(95667);
            return;
        }
        paused = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(95743);
                Iterator iterator = allList.iterator();
                while (iterator.hasNext()) {
                    MessageItem info = (MessageItem) iterator.next();
                    if (info.getProgress() > 0) {
                        resumeTask(info);
                    } else {
                        startTask(info);
                    }
                    if (paused) {
                        MethodBeat.o(95743);
                        return;
                    }
                }
                Logger.debug("size:" + queue.size());
                // Items still in the queue that are not uploading are started again; if the queue
                // is empty, refreshQueue picks the next waiting item.
                if (queue.size() > 0) {
                    iterator = queue.iterator();
                    while (iterator.hasNext()) {
                        MessageItem info = (MessageItem) iterator.next();
                        Logger.debug("info:" + info);
                        if (!info.isUploading()) {
                            info.setState(1);
                            info.saveState();
                            store.startUpload(info, callback);
                        }
                    }
                } else {
                    refreshQueue();
                }
                onUploadEvent(UPLOAD_ALL_STARTED);
                MethodBeat.o(95743);
            }
        }).start();
        MethodBeat.o(95667);
    }

    /**
     * Cancels the running upload at once and clears the queue, then stops every store task on a
     * new thread; the second clear removes anything a callback queued in between.
     */
    public void pauseAll() {
        MethodBeat.i(95668);
        paused = true;
        if (queue.size() > 0) {
            MessageItem info = queue.poll();
            if (info != null) {
                queue.remove(info);
                info.setState(2);
                store.cancelTask(info.getUniqueId());
            }
        }
        queue.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(95731);
                store.stopAll();
                onUploadEvent(UPLOAD_ALL_PAUSED);
                queue.clear();
                MethodBeat.o(95731);
            }
        }).start();
        MethodBeat.o(95668);
    }

    /**
     * Drops both in-memory lists and the queue; the running upload is cancelled, but the stored
     * task records are left alone.
     */
    public void clearAll() {
        MethodBeat.i(95669);
        paused = true;
        if (queue.size() > 0) {
            MessageItem info = queue.poll();
            if (info != null) {
                queue.remove(info);
                store.cancelTask(info.getUniqueId());
            }
        }
        finishedList.clear();
        allList.clear();
        queue.clear();
        MethodBeat.o(95669);
    }

    /**
     * Restarts the first uploading or waiting item in list order; later items wait for
     * refreshQueue.
     */
    public void startNext() {
        MethodBeat.i(95670);
        MessageItem info;
        for (Iterator iterator = allList.iterator(); ; ) {
            if (!iterator.hasNext())
                break;
            info = (MessageItem) iterator.next();
            if (info.isUploading() || info.isWaiting()) {
                if (info.getProgress() > 0) {
                    resumeTask(info);
                } else {
                    startTask(info);
                }
                onUploadEvent(UPLOAD_ALL_STARTED);
                break;
            }
        }
        MethodBeat.o(95670);
    }

    /**
     * Puts the head of the queue back to waiting (state 3) and cancels its store task, so
     * refreshQueue can start it again later.
     */
    public synchronized void cancelCurrent() {
        MethodBeat.i(95671);
        if (queue.size() > 0) {
            String msgId = queue.peek().getUniqueId();
            Iterator iterator = allList.iterator();
            while (iterator.hasNext()) {
                MessageItem mi = (MessageItem) iterator.next();
                if (mi.getUniqueId().equals(msgId)) {
                    mi.setState(3);
                    queue.remove(mi);
                    store.cancelTask(mi.getUniqueId());
                    onUploadEvent(UPLOAD_STATE_CHANGED);
                    break;
                }
            }
        }
        MethodBeat.o(95671);
    }

    public synchronized void stopFirstWaiting() {
        MethodBeat.i(95672);
        if (queue.size() > 0) {
            String msgId = queue.peek().getUniqueId();
            Iterator iterator = allList.iterator();
            while (iterator.hasNext()) {
                MessageItem mi = (MessageItem) iterator.next();
                // Only a FILE_OPTION_NORMAL head is stopped; a quick upload keeps running.
                if (mi.getUniqueId().equals(msgId) && mi.getUploadOption() == FILE_OPTION_NORMAL) {
                    mi.setState(3);
                    queue.remove(mi);
                    store.cancelTask(mi.getUniqueId());
                    onUploadEvent(UPLOAD_STATE_CHANGED);
                    break;
                }
            }
        }
        MethodBeat.o(95672);
    }


    /**
     * The 10 ms pause gives the cancel a moment to settle; the queue is only refilled if it is
     * still empty afterwards.
     */
    public synchronized void cancelCurrentAndRefresh() {
        MethodBeat.i(95673);
        cancelCurrent();
        try {
            TimeUnit.MILLISECONDS.sleep(10);
        } catch (InterruptedException e) {
        }
        if (queue.size() < 1) {
            refreshQueue();
        }
        MethodBeat.o(95673);
    }

    /**
     * Failed items count as active here, unlike hasPendingUploads, which counts paused items
     * instead.
     */
    public boolean hasActiveUploads() {
        MethodBeat.i(95674);
        if (allList.size() < 1) {
            MethodBeat.o(95674);
            return false;
        }
        for (MessageItem info : allList) {
            if (info.isUploading() || info.isWaiting() || info.isFailed()) {
                MethodBeat.o(95674);
                return true;
            }
        }
        MethodBeat.o(95674);
        return false;
    }


    private boolean hasPendingUploads() {
        MethodBeat.i(95675);
        if (allList.size() < 1) {
            MethodBeat.o(95675);
            return false;
        }

        for (MessageItem info : allList) {
            if (info.isUploading() || info.isWaiting()) {
                MethodBeat.o(95675);
                return true;
            }
        }
        for (MessageItem info : allList) {
            if (info.isPaused()) {
                MethodBeat.o(95675);
                return true;
            }
        }
        MethodBeat.o(95675);
        return false;
    }

    /**
     * Returns the first uploading or waiting item, or else the last item; when that fallback has
     * failed, its error code is reset to 0. Returns null when the list is empty.
     */
    public MessageItem getCurrentUpload() {
        MethodBeat.i(95676);
        if (allList.size() == 0) {
            MethodBeat.o(95676);
            return null;
        }
        for (MessageItem info : allList) {
            if (info.isUploading() || info.isWaiting()) {
                MethodBeat.o(95676);
                return info;
            }
        }
        MessageItem item = allList.get(allList.size() - 1);
        if (item.isFailed()) {
            item.setErrorCode(0);
        }
        MethodBeat.o(95676);
        return item;
    }

    /**
     * The error argument is not used; a finished item is handled like a rapid upload, but without
     * the one-second pause.
     */
    protected void handleFinished(MessageItem info, int error) {
        MethodBeat.i(95677);
        if (info != null) {
            store.stopTask(info);
            queue.remove(info);
            markCanceled(info);
            String message = context.getString(R.string.bpn, info.getDisplayName());
            scheduleTimeout();
            refreshQueue();
        }
        MethodBeat.o(95677);
    }

    private void markFailed(MessageItem info) {
        MethodBeat.i(95678);
        info.setState(4);
        info.saveState();
        refreshQueue();
        MethodBeat.o(95678);
    }

    /**
     * State 5 together with moveToTop takes the item out of the set that refreshQueue would start.
     */
    private void markCanceled(MessageItem info) {
        MethodBeat.i(95679);
        info.setState(5);
        store.moveToTop(info);
        MethodBeat.o(95679);
    }


    /**
     * Fills the empty queue with the first waiting item in allList that the network rules allow,
     * so at most one upload runs at a time; once the queue holds an item the loop stops.
     */
    private void refreshQueue() {
        MethodBeat.i(95680);
        // A failed item left at the head would keep the queue non-empty and block every later
        // item, so it is dropped before the scan.
        if ((queue.peek() != null) && queue.peek().isFailed()) {
            queue.clear();
        }
        Logger.debug("upload start new:" + allList);
        boolean isEmpty = true;
        for (MessageItem fi : allList) {
            if (queue.size() < 1) {
                Logger.debug("upload start new:" + fi);
                Logger.debug("upload start new:" + fi.getUploadOption());

                //是否是wifi  || 是否开启mobile上传
                if (NetworkChecker.isWifiConnected(context) || fi.getUploadOption() == FILE_OPTION_QUICK || !SettingManager.getInstance().getFileSettings().isWifiOnly()) {
                    //是否等待上传的文件且网络已连接
                    if (fi.isWaiting() && NetworkChecker.isNetworkConnected(context)) {
                        isEmpty = false;
                        fi.setState(UPLOAD_STATE_UPLOAD);
                        queue.add(fi);
                        onTaskStarted(fi);
                        store.startUpload(fi, callback);
                    }
                }
            } else {
                break;
            }
        }
        // isEmpty stays true when nothing new was started, including the case where an item was
        // already queued before the scan.
        if (isEmpty) {
            onQueueEmpty();
        }
        MethodBeat.o(95680);
    }


    /**
     * The cached list is reloaded from the store only when it is empty, for example after
     * clearAll.
     */
    public List<MessageItem> getUploadList() {
        MethodBeat.i(95681);
        if (allList.size() == 0) {
            allList = store.getUploadList();
        }
        List<MessageItem> list = allList;
        MethodBeat.o(95681);
        return list;
    }


    public List<MessageItem> getFinishedList() {
        MethodBeat.i(95682);
        if (finishedList.size() == 0) {
            finishedList = store.getPinnedList();
        }
        List<MessageItem> list = finishedList;
        MethodBeat.o(95682);
        return list;
    }


    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts the item when nothing is running; otherwise it is set to waiting (state 3), unless it
     * is the running item or already waiting. Finished items are ignored.
     */
    public void startTask(MessageItem info) {
        MethodBeat.i(95683);
        if (!info.isFinished()) {
            Logger.debug("size:" + queue.size());
            if (queue.size() < 1) {
                if (!info.isUploading()) {
                    info.setState(1);
                    info.saveState();
                }
                queue.add(info);
                onTaskStarted(info);
                store.startUpload(info, callback);
            } else {
                if (!info.equals(queue.peek()) && !info.isWaiting()) {
                    info.setState(3);
                    info.saveState();
                }
            }
        }
        MethodBeat.o(95683);
    }


    /**
     * Removing any pending message 10 first means only the most recent call fires, three seconds
     * after it.
     */
    private void scheduleTimeout() {
        MethodBeat.i(95684);
        if (mainHandler != null) {
            mainHandler.removeMessages(10);
            mainHandler.sendEmptyMessageDelayed(10, 3000L);
        }
        MethodBeat.o(95684);
    }


    public void saveTask(MessageItem task) {
        MethodBeat.i(95685);
        store.saveTask(task);
        MethodBeat.o(95685);
    }
}
