package com.melverel.cloudoffice.Upload.transfer;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.cloudoffice.Upload.db.UploadListDao;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.resume.FileUploader;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Upload.task3.UploadTaskHolder;
import com.melverel.cloudoffice.Upload.task3.UploadTaskManager;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TransferUploadManager {

    private ConcurrentHashMap<String, UploadTask> taskMap;

    private static boolean speedSampling;

    private List<MessageItem> uploadList;
    private List<MessageItem> pinnedList;
    private FileUploader uploadRequester;
    private UploadTaskManager transferMonitor;
    private UploadListDao taskStore;

    public class UploadTask extends Thread {

        private boolean running = true;
        private MessageItem task;
        private int uid = 0;
        private UploadCallback listener;
        double lastPercent = 0.0D;
        private LinkedList<Long> speedSamples = new LinkedList<Long>();
        private final int sampleWindow = 10;
        private long lastSampleTime;
        private double lastBytes;
        private long nextSampleTime;

        /**
         * Stops the polling loop only after its current sleep and clears speed samples; it does
         * not cancel the transfer itself (cancelTask does that through transferMonitor).
         */
        public void terminate() {
            running = false;
            clearSamples();
        }

        @Override
        public void run() {
            try {
                // speedSampling is static, so every running UploadTask shares one sampling window;
                // with two uploads at once, one task can reset or close the window the other
                // opened.
                speedSampling = false;
                while (running) {

                    // Sleeping before the first read gives the upload time to register its uid,
                    // and sets the roughly one-second poll that updateProgress relies on.
                    Thread.sleep(1000L);
                    double percentBytes = transferMonitor.getOffset(uid);
                    double totalBytes = transferMonitor.getFileSize(uid);
                    // Skips polls until the file size is known, which also avoids dividing by
                    // zero.
                    if (totalBytes <= 0) {
                        continue;
                    }
                    updateProgress(task, totalBytes, percentBytes);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void updateProgress(MessageItem task2, double totalBytes, double percentBytes) {
            // The "* 100 / 100" cancels out, so percent is a fraction in 0..1 (e.g. 512 of 2048
            // bytes gives 0.25), not 0..100; the "1.0" strings passed as progress elsewhere follow
            // the same scale.
            double percent = (percentBytes / totalBytes) * 100 / 100;

            if (!speedSampling) {
                speedSampling = true;
                lastSampleTime = System.currentTimeMillis();
                lastBytes = percentBytes;
                nextSampleTime = lastSampleTime + 1000;
            }
            String speed = "";
            if (System.currentTimeMillis() >= nextSampleTime) {
                speedSampling = false;
                double diffBytes = percentBytes - lastBytes;
                // The period is fixed at one second because run() polls about once per second; the
                // measured byte difference is taken as bytes per second without timing the real
                // gap.
                long period = 1;
                double bytesPerSec = diffBytes / (double) period;
                // Math.round returns a long, so the division by 100 is integer division and
                // speedKB is a whole number of KB/s; only the MB branch keeps two decimals.
                double speedKB = Math.abs(Math.round(bytesPerSec / 1024 * 100) / 100);

                if (speedKB < 1024) {
                    speed = speedKB + "KB/s";
                } else {
                    speedKB /= 1024;
                    // At 10 GB/s or more, speed stays empty; it is only written to the debug log.
                    if (speedKB < 10 * 1024) {
                        speed = Math.round(speedKB * 100) / 100.0 + "MB/s";
                    }
                }
                // The sample is the raw byte difference for roughly one second, so averageSpeed()
                // returns bytes per second over the last sampleWindow samples.
                addSample((long) diffBytes);
            }
            String speed2 = "";
            double bytesPerSec = averageSpeed();
            // Offsets can move backwards after a restart, giving negative samples; the displayed
            // speed is clamped at zero.
            if (bytesPerSec < 0) {
                bytesPerSec = 0;
            }
            if (bytesPerSec < 1024 * 1024) {
                speed2 = Math.round(bytesPerSec / 1024 * 100) / 100.0 + "KB/s";
            } else {
                speed2 = Math.round(bytesPerSec / 1024 / 1024 * 100) / 100.0 + "MB/s";
            }

            Logger.debug("==========upload========percent=" + percent + "  ========speed=" + speed);

            task2.setProgress(percent);

            // 当上传进度发生变化时，才更新进度条的进度
            if ((percent - lastPercent >= 0.1f && (lastPercent <= 1.0f))) {
                lastPercent = percent;
                task2.resetUpload();
            }

            // Code 6 reports progress; percent goes out as text in the 0..1 range with the
            // averaged speed.
            listener.dispalyResult(6, task2, percent + "", speed2);

        }

        /**
         * Keeps a sliding window of at most sampleWindow (10) samples, dropping the oldest first.
         */
        void addSample(long count) {
            if (speedSamples.size() < sampleWindow) {
                speedSamples.addLast(count);
            } else {
                speedSamples.removeFirst();
                speedSamples.addLast(count);
            }
        }

        /**
         * Returns 0 when no samples exist, e.g. during the first second or after terminate()
         * clears them.
         */
        double averageSpeed() {
            double speed = 0.0f;
            int samples = speedSamples.size();
            long sum = 0;
            if (samples > 0) {
                for (int i = 0; i < samples; i++) {
                    sum += speedSamples.get(i);
                }
                speed = (double) sum / (double) samples;
            }

            return speed;
        }

        void clearSamples() {
            speedSamples.clear();
        }
    }

    public TransferUploadManager() {
        transferMonitor = UploadTaskHolder.getInstance();
        taskMap = new ConcurrentHashMap<String, UploadTask>();
        uploadList = new CopyOnWriteArrayList<>();
        pinnedList = new CopyOnWriteArrayList<>();

        uploadRequester = new FileUploader();
        taskStore = new UploadListDao();

        try {
            loadTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 上传文件
     */

    public void startUpload(final MessageItem item, final UploadCallback callback) {

        File uploadTarget = new File(item.getPath());
        // A fresh upload runs when the item is flagged by isFinished() or its stored progress is outside
        // (0, 1]; any partial progress from 0 to 1 inclusive resumes instead.
        if (item.isFinished() || item.getProgress() <= 0 || item.getProgress() > 1.0) {

            final UploadTask uploadTask = new UploadTask();
            uploadTask.listener = callback;
            // Registered under getUniqueId() before the worker starts, so stopTask and cancelTask can find
            // it while initUpload is still running.
            taskMap.put(item.getUniqueId(), uploadTask);

            new Thread() {
                @Override
                public void run() {

                    try {
                        String fileId = item.getFileId();
                        String parentId = item.getCid();
                        if (fileId == null) {
                            fileId = "0";
                        }
                        int _uid = 0;
                        // Items with getPickCode() set get an "O_" prefix instead of the source type, so
                        // their tags never match the resume tag built in resumeUpload.
                        StringBuffer tag = new StringBuffer();
                        if (!TextUtils.isEmpty(item.getPickCode())) {
                            tag.append("O_");
                            tag.append(parentId);
                            tag.append("_");
                            tag.append(fileId);
                        } else {
                            tag.append(item.getSourceType().getTag());
                            tag.append("_");
                            tag.append(parentId);
                            tag.append("_");
                            tag.append(fileId);
                        }
                        String str_tag = tag.toString();
                        // Only CIRCLE sources are uploaded by this path; any other source fails
                        // with code 12.
                        if (item.getSourceType() == MessageItem.SourceType.CIRCLE) {

                            // 1099511627776 is 2^40 bytes (1 TiB), so this check does not match
                            // the 200MB in its message.
                            if (new File(item.getPath()).length() > 1099511627776L) {
                                item.setErrorMessage("文件大于200MB");
                                callback.dispalyResult(12, item);
                                return;
                            }
                            // 获得上传的uid
                            _uid = uploadRequester.initUpload(item, str_tag, true, 1);

                            uploadTask.task = item;
                            uploadTask.uid = _uid;
                            // The progress poller starts before the uid is checked, so every
                            // negative result below must terminate it.
                            uploadTask.start();
                            Logger.debug("upload", "TransferUploadBusiness: prepareUid=" + _uid);
                            if (_uid == -12) {
                                item.setErrorMessage(getStringRes(R.string.c5h));
                                uploadTask.terminate();
                                callback.dispalyResult(12, item);
                            } else if (_uid == -102) {
                                // On -102 the thread returns without terminate() or a callback, so
                                // the poller keeps running until stopTask or cancelTask.
                                return;
                            } else if (_uid == -11) {
                                uploadTask.terminate();
                                item.setErrorMessage(getStringRes(R.string.c5g));
                                callback.dispalyResult(12, item);
                            } else if (_uid == -10) {
                                // -10 is reported as complete: progress is pushed to 1.0, then
                                // code 11.
                                callback.dispalyResult(6, item, "1.0", getStringRes(R.string.d_s));
                                uploadTask.terminate();
                                callback.dispalyResult(11, item);

                            } else if (_uid == -101) {
                                if (item.getErrorText().equals("")) {
                                    item.setErrorMessage(getStringRes(R.string.d73));
                                }
                                uploadTask.terminate();
                                callback.dispalyResult(12, item);
                            } else {

                                //查询状态
                                UploadInfo info = uploadRequester.queryStatus(uploadTask.uid);
                                // info is dereferenced here before the null check below, so a null
                                // result fails with an exception into the catch block rather than
                                // reaching res = -1.
                                item.setErrorCode(info.getOssCode());

                                int res = -1;
                                if (info != null) {
                                    res = info.getResultCode();
                                }
                                uploadTask.terminate();
                                Logger.debug("upload", "TransferUploadBusiness: 正常上传返回结果state=" + res);
                                // Result 0 is success (code 7 with the new file id); -1 and -2 are
                                // failures (code 12); any other result goes to code 10 with the
                                // uid.
                                if (res == 0) {
                                    item.setErrorMessage("");
                                    item.setFileId(info.getFileId());
                                    callback.dispalyResult(7, item, uploadTask.uid);
                                } else if (res == -1) {
                                    // 判断文件是否存在
                                    if (!new File(item.getPath()).exists()) {
                                        item.setErrorMessage(getStringRes(R.string.d79));
                                    } else if (info != null && !TextUtils.isEmpty(info.getErrMsg())) {
                                        item.setErrorMessage(info.getErrMsg());
                                    }
                                    callback.dispalyResult(12, item);

                                } else if (res == -2) {
                                    item.setErrorMessage(getStringRes(R.string.c5h));
                                    callback.dispalyResult(12, item);
                                } else {
                                    callback.dispalyResult(10, item, uploadTask.uid);
                                }
                            }

                        } else {
                            item.setErrorMessage("target invalid!");
                            callback.dispalyResult(12, item);
                        }
                    } catch (Exception e) {
                        Logger.debug(" upload error...");
                        uploadTask.terminate();
                        item.setErrorMessage(getErrorMessage(e));
                        // 判断文件是否存在
                        if (!new File(item.getPath()).exists()) {
                            item.setErrorMessage(getStringRes(R.string.d79));
                        }
                        callback.dispalyResult(12, item);
                    }

                }
            }.start();
        } else {
            resumeUpload(item, callback);
        }

    }

    public List<MessageItem> getUploadList() {
        return uploadList;
    }

    public List<MessageItem> getPinnedList() {
        return pinnedList;
    }

    /**
     * 从磁盘数据库中，加载任务队列
     */
    private void loadTasks() {
        // Replaces the shared static pendingTasks with what the store returns, so there is one
        // list per process, and the last constructed manager wins.
        UploadManager.pendingTasks = taskStore.getInfos();
        for (MessageItem t : UploadManager.pendingTasks) {

            if (TextUtils.isEmpty(t.getFileSize())) {
                t.setFileSize(FileUtils.getFileSizeText(t.getPath()));
            }
            if (t.isPaused()) {
                // Pinned items are inserted at index 0, so they end up in reverse of the stored
                // order.
                pinnedList.add(0, t);
            } else {
                uploadList.add(t);
            }
        }
    }

    /**
     * 向底层添加任务
     *
     * @param item
     */
    public boolean addTask(MessageItem item) {
        // An item already in uploadList counts as added; a new one is only listed once the store
        // has saved it.
        if (isNewTask(item)) {
            if (taskStore.saveSingleTask(item)) {
                uploadList.add(item);
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    private boolean isNewTask(MessageItem task) {
        if (uploadList.size() > 0) {
            for (MessageItem t : uploadList) {
                if (t != null && t.getUniqueId().equals(task.getUniqueId())) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 终止任务的执行
     *
     * @param uploadTaskBatch
     */
    public void cancelTask(String uploadTaskBatch) {
        UploadTask task = taskMap.get(uploadTaskBatch);
        if (task != null) {
            // Cancels the transfer and saves the item's state before stopping the poller; the task
            // stays in taskMap.
            transferMonitor.cancel(task.uid);

            if (task.task != null) {
                taskStore.saveInfo(task.task);
            }
            task.terminate();
        }
    }

    public void saveTask(MessageItem task) {
        taskStore.saveInfo(task);
    }

    /**
     * stop all tasks and clear TaskMap
     */
    public void stopAll() {
        for (Map.Entry<String, UploadTask> kv : taskMap.entrySet()) {
            kv.getValue().terminate();
        }
        taskMap.clear();

        //stop upload item in  uploadList
        for (MessageItem task : uploadList) {
            // Every item that is not waiting is set to state 2 with an empty text, then reset;
            // waiting items (isWaiting() true) are left alone.
            if (!task.isWaiting()) {

                task.setStateOnly(2);
                task.setUploadResult("");
                task.resetUpload();
            }
        }
    }

    /**
     * move to top of uploadlist
     *
     * @param uploadItem
     */
    @SuppressLint("SimpleDateFormat")
    public void moveToTop(MessageItem uploadItem) {
        // 更新时间为当前时间
        uploadItem.setTime(System.currentTimeMillis());
        List<MessageItem> list = new ArrayList<>();
        list.add(uploadItem);
        taskStore.saveInfos(list);

        //move to uppermost
        uploadList.remove(uploadItem);
        pinnedList.add(0, uploadItem);
    }

    /**
     * remove the upload item from the uploadlist(UI_list)
     *
     * @param uploadItem
     */
    public void removeTask(MessageItem uploadItem) {
        taskStore.delete3(uploadItem);
        // An item not in uploadList is assumed to be pinned.
        if (uploadList.contains(uploadItem)) {
            uploadList.remove(uploadItem);
        } else pinnedList.remove(uploadItem);
        UploadManager.pendingTasks.remove(uploadItem);
    }


    /**
     * remove the upload items from the uploadlist(UI_list)
     * when select multi items
     *
     * @param unfinishedList
     */
    public void removeTasks(ArrayList<MessageItem> unfinishedList) {
        ArrayList<MessageItem> uncompletedOrders = new ArrayList<>();
        ArrayList<MessageItem> completedOrders = new ArrayList<>();
        for (MessageItem item : unfinishedList) {
            taskStore.delete3(item);
            // Items are split by list first, so each list's removeAll runs once.
            if (uploadList.contains(item)) {
                uncompletedOrders.add(item);
            } else
                completedOrders.add(item);
        }


        uploadList.removeAll(uncompletedOrders);
        pinnedList.removeAll(completedOrders);
        UploadManager.pendingTasks.removeAll(unfinishedList);
        uncompletedOrders.clear();
        completedOrders.clear();
    }


    public void stopTask(MessageItem uploadItem) {
        UploadTask uploadTask = taskMap.get(uploadItem.getUniqueId());
        if (uploadTask != null) {
            // A task that has already stopped stays in taskMap; only running tasks are removed.
            if (uploadTask.running) {
                uploadTask.terminate();
                taskMap.remove(uploadItem.getUniqueId());
            }
        }
    }


    /**
     * 断点续传
     */
    public void resumeUpload(final MessageItem item, final UploadCallback callback) {

        final UploadTask uploadTask = new UploadTask();
        uploadTask.listener = callback;
        taskMap.put(item.getUniqueId(), uploadTask);

        new Thread() {
            @Override
            public void run() {
                try {
                    StringBuffer tag = new StringBuffer();
                    tag.append(item.getSourceType().getTag());
                    tag.append("_");
                    tag.append(item.getCid());
                    tag.append("_");
                    tag.append(item.getFileId());
                    if (!TextUtils.isEmpty(item.getPickCode()))
                        tag.append("_").append(item.getPickCode());
                    String str_tag = tag.toString();

                    int uid = uploadRequester.initUpload(item, str_tag, true, 1);
                    uploadTask.task = item;
                    uploadTask.uid = uid;
                    uploadTask.start();

                    if (uid == -10) {
                        callback.dispalyResult(6, item, "1.0", getStringRes(R.string.d_s));
                        uploadTask.terminate();
                        callback.dispalyResult(11, item);
                    } else if (uid == -101) {
                        if (TextUtils.isEmpty(item.getErrorText())) {
                            item.setErrorMessage(getStringRes(R.string.d73));
                        }
                        uploadTask.terminate();
                        callback.dispalyResult(12, item);
                    } else if (uid == -102) {
                        // Same as in startUpload: the poller is left running on -102.
                        return;
                    } else {
                        //查询状态
                        UploadInfo info = uploadRequester.queryStatus(uploadTask.uid);
                        // Same null order as in startUpload: info is used before it is checked.
                        item.setErrorCode(info.getOssCode());

                        int res = -1;
                        if (info != null) {
                            res = info.getResultCode();
                        }
                        uploadTask.terminate();
                        if (res == 0) {
                            item.setFileId(info.getFileId());
                            callback.dispalyResult(7, item, uploadTask.uid);
                        } else if (res == -1) {
                            // 判断文件是否存在
                            if (!new File(item.getPath()).exists()) {
                                item.setErrorMessage(getStringRes(R.string.d79));
                            } else if (info != null && !TextUtils.isEmpty(info.getErrMsg())) {
                                item.setErrorMessage(info.getErrMsg());
                            }
                            callback.dispalyResult(12, item);
                        } else if (res == -2) {
                            item.setErrorMessage(getStringRes(R.string.c5h));
                            callback.dispalyResult(12, item);
                        } else {
                            callback.dispalyResult(10, item, uploadTask.uid);
                        }
                    }

                } catch (Exception e) {
                    Logger.debug("continue upload error...");
                    uploadTask.terminate();

                    item.setErrorMessage(getErrorMessage(e));
                    // 判断文件是否存在
                    if (!new File(item.getPath()).exists()) {
                        item.setErrorMessage(getStringRes(R.string.d79));
                    }
                    callback.dispalyResult(12, item);
                }
            }
        }.start();

    }

    private String getStringRes(int stringRes) {
        return YYWCloudOfficeApplication.getInstance().getString(stringRes);
    }

    /**
     * 获取错误信息
     *
     * @param e 捕获到的错误
     */
    private String getErrorMessage(Exception e) {

        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            return getStringRes(R.string.d9k);
        }
        // Order matters: the specific messages are checked before the broader "connect", "host"
        // and "ssl" matches, and all network cases share one string.
        if (message.contains("ENOSPC")) {
            return getStringRes(R.string.bl5);
        }
        if (message.contains("ETIMEDOUT") || message.contains("timed out") || message.contains("time out")) {
            return getStringRes(R.string.bt8);
        }
        if (message.toLowerCase().contains("connect")) {
            return getStringRes(R.string.bt8);
        }
        if (message.contains("host")) {
            return getStringRes(R.string.bt8);
        }
        if (message.contains("ssl")) {
            return getStringRes(R.string.bt8);
        }
        return getStringRes(R.string.d_i);
    }
}
