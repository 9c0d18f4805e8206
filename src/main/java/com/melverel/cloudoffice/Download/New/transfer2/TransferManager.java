package com.melverel.cloudoffice.Download.New.transfer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Download.New.TransferDownloadActivity;
import com.melverel.cloudoffice.Download.New.db.DownloadDao;
import com.melverel.cloudoffice.Download.New.db.DownloadFolderDao;
import com.melverel.cloudoffice.Download.New.db.DownloadInfoDao;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.digest.NotificationChannelHelper;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.DownloadRepository;
import com.melverel.cloudoffice.Download.New.transfer.EventCallback;
import com.melverel.cloudoffice.Download.New.transfer.TransferNotifier;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.log.UploadLog;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Central scheduler for downloads. It keeps at most one task in downloadingTasks at a time, and
 * every entry point checks size() < 1 before adding. Callbacks from FileDownloadTask threads are
 * turned into handler messages, so state changes and listener calls run on the looper that created
 * this instance.
 */
public class TransferManager {

    public static Context context = YYWCloudOfficeApplication.getInstance();

    private static TransferManager instance = null;
    public static DownloadInfoDao breakpointDb;
    public TransferFile currentTask = null;
    public static ArrayList<TransferFile> downloadingTasks = new ArrayList<>();

    public static Map<String, FileDownloadTask> downloaders = new HashMap<>();

    /**
     * This handler binds to Looper.myLooper() of the thread that first calls getInstance(). If
     * that thread has no looper, no callback message can be delivered, so the first access must
     * come from a looper thread, normally the main thread.
     */
    private Handler handler = new MessageHandler(this);
    public EventCallback progressListener;

    private CopyOnWriteArrayList<EventCallback> listeners = new CopyOnWriteArrayList<>();

    /**
     * 下载回调
     */
    private TaskListener taskCallback = new TaskListener() {

        @Override
        public void onDownloadProgress(TransferFile task) {
            MethodBeat.i(92135);
            android.os.Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.obj = task;
            handler.sendMessage(msg);
            MethodBeat.o(92135);
        }

        @Override
        public void onDownloadError(TransferFile task) {
            MethodBeat.i(92136);
            Logger.verbose("onDownloadError 下载出错");

            android.os.Message msg = handler.obtainMessage();
            msg.what = 3;
            msg.obj = task;
            handler.sendMessage(msg);
            MethodBeat.o(92136);
        }

        @Override
        public void onDownloadCompleted(TransferFile task) {
            MethodBeat.i(92137);
            Logger.verbose("onCompletedDownload 下载完成回调");

            android.os.Message msg = handler.obtainMessage();
            msg.what = 4;
            msg.obj = task;
            handler.sendMessage(msg);
            MethodBeat.o(92137);
        }

        @Override
        public void onDownloadStart(TransferFile task) {

        }

        @Override
        public void onDownloadDeleted(TransferFile task) {
            MethodBeat.i(92138);
            Logger.verbose("deleteDownloadTask 删除下载任务");
            android.os.Message msg = handler.obtainMessage();
            msg.what = 8;
            msg.obj = task;
            // The 2000 ms delay gives the downloader time to stop before onTaskDeleted removes its
            // breakpoint and folder records. If the record were removed too early, a still-running
            // write could recreate it.
            handler.sendMessageDelayed(msg, 2000);
            MethodBeat.o(92138);
        }
    };
    private DownloadFolderDao notifier = null;

    private static class MessageHandler extends WeakHandler<TransferManager> {
        public MessageHandler(TransferManager t) {
            super(t, Looper.myLooper());
            MethodBeat.i(92079);
            MethodBeat.o(92079);
        }

        @Override
        public void handleRef(android.os.Message msg, TransferManager t) {
            MethodBeat.i(92080);
            t.handleMessage(msg);
            MethodBeat.o(92080);
        }
    }

    public TransferManager() {
        MethodBeat.i(92139);
        MethodBeat.o(92139);
    }

    public static TransferManager getInstance() {
        MethodBeat.i(92140);
        // The check and the creation are not synchronized. Two threads calling this at the same
        // moment can each build an instance, and each would have its own handler and listener
        // list.
        if (instance == null) {
            instance = new TransferManager();
        }
        MethodBeat.o(92140);
        return instance;
    }

    /**
     * 启动传输队列
     */
    public void startDownloads(final Context context, final String pickCode) {
        MethodBeat.i(92141);
        // This runs on a worker thread because it sleeps-free scans the task list and starts
        // downloaders. Callers return at once, and any exception is only printed.
        new Thread() {
            @Override
            public void run() {
                MethodBeat.i(92182);
                try {
                    ArrayList<TransferFile> lst = YYWCloudOfficeApplication.getInstance().getDownloader().getTasks();
                    // This locks the shared task list so that deleteTasks and startPendingTasks,
                    // which lock the same list, cannot change it during iteration. The getTasks()
                    // calls inside must return this same object, or the lock protects nothing.
                    synchronized (lst) {
                        if (YYWCloudOfficeApplication.getInstance().getDownloader().getTasks().size() > 0) {
                            for (TransferFile task : YYWCloudOfficeApplication.getInstance().getDownloader().getTasks()) {
                                Logger.debug("download start:" + task);
                                // A task starts only when nothing else is downloading and its pick
                                // code matches. Since downloadingTasks grows to 1 right after, at
                                // most one task is started per call.
                                if (downloadingTasks.size() < 1 && task.getPickcode().equals(pickCode)) {
                                    Logger.debug("download start:" + task.getAllowNetwork());
                                    boolean network = NetworkChecker.isWifiConnected(context);
                                    // On a connection that is not Wi-Fi, with the Wi-Fi-only
                                    // setting on, a task is held back unless its allowNetwork
                                    // value is 1. Here it is marked state 3 with a message instead
                                    // of being started.
                                    if (!network && task.getAllowNetwork() != 1 && SettingManager.getInstance().getFileSettings().isWifiOnly()) {
                                        task.setState(3);
                                        task.setMsg(context.getString(R.string.d7l));
                                        notifyListeners();
                                        continue;
                                    }
                                    task.setState(1);
                                    task.setMsg(context.getString(R.string.aym));

                                    downloadingTasks.add(task);

                                    notifyListeners();

                                    startDownload(context, task);
                                }
                            }
                            updateNotification();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodBeat.o(92182);
            }
        }.start();
        MethodBeat.o(92141);
    }

    /**
     * 启动下载
     */
    public void startDownload(final Context context, final TransferFile task) {
        MethodBeat.i(92142);
        // There is one FileDownloadTask per pick code, reused across restarts. The breakpoint DAO
        // is replaced each time a new downloader is created, and removeTaskRecord uses that shared
        // static.
        FileDownloadTask feedDownloader = downloaders.get(task.getPickcode());
        if (null == feedDownloader) {
            breakpointDb = new DownloadInfoDao(context);
            feedDownloader = new FileDownloadTask(task, breakpointDb);
            downloaders.put(task.getPickcode(), feedDownloader);
        }

        if (!feedDownloader.isThreadAlive()) {
            // A reused downloader may hold an older TransferFile object for the same pick code.
            // Passing it the current one makes progress updates reach the instance the UI lists.
            if (!task.equals(feedDownloader.getTask())) {
                feedDownloader.setTask(task);
            }
            feedDownloader.startDownloadTask(taskCallback);
        }
        MethodBeat.o(92142);
    }

    /**
     * 启动任务
     */
    public void startTask(final Context context, final TransferFile task) {
        MethodBeat.i(92143);
        // This sets state 1 and starts the task but does not add it to downloadingTasks. The
        // one-at-a-time limit in startPendingTasks and fillQueue therefore does not count a task
        // started this way.
        task.setState(1);

        currentTask = task;

        FileDownloadTask feedDownloader = downloaders.get(task.getPickcode());
        if (null == feedDownloader) {
            breakpointDb = new DownloadInfoDao(context);
            feedDownloader = new FileDownloadTask(task, breakpointDb);
            downloaders.put(task.getPickcode(), feedDownloader);
        }

        boolean isDownloading = feedDownloader.isThreadAlive();
        if (!isDownloading) {
            feedDownloader.startDownloadTask(taskCallback);
        }
        MethodBeat.o(92143);
    }

    /**
     * 停止任务
     */
    synchronized public void cancelTask(Context context, String pickCode) {
        MethodBeat.i(92144);
        for (TransferFile task : YYWCloudOfficeApplication.getInstance().getDownloader().getTasks()) {
            if (task.getPickcode().equals(pickCode)) {
                // A failed task keeps its failed state so that it is not shown as paused. All
                // other tasks become state 2.
                if (!task.isFailed()) {
                    task.setState(2);
                }
                if (downloadingTasks.contains(task)) {
                    downloadingTasks.remove(task);
                    notifyListeners();
                    updateNotification();

                    FileDownloadTask feedDownloader = downloaders.get(pickCode);
                    if (null != feedDownloader) {
                        feedDownloader.stopDownload();
                    }
                }
                // Only the first task with this pick code is handled. scheduleNext then runs even
                // when no match was found.
                break;
            }
        }
        scheduleNext();
        MethodBeat.o(92144);
    }

    /**
     * 自动添加，已开始的任务不启动
     */
    public synchronized void startPendingTasks(final Context context) {
        MethodBeat.i(92145);
        ArrayList<TransferFile> lst = YYWCloudOfficeApplication.getInstance().getDownloader().getTasks();
        synchronized (lst) {
            for (TransferFile task : YYWCloudOfficeApplication.getInstance().getDownloader().getTasks()) {
                // Once one task occupies downloadingTasks, the loop breaks and the remaining
                // waiting tasks stay queued for the next scheduleNext.
                if (downloadingTasks.size() < 1) {
                    Logger.debug("download start new:" + task.getAllowNetwork());
                    boolean network = NetworkChecker.isWifiConnected(context);
                    if (!network && task.getAllowNetwork() != 1 && SettingManager.getInstance().getFileSettings().isWifiOnly()) {
                        continue;
                    }
                    if (task.isWaiting()) {
                        task.setState(1);
                        task.setMsg(context.getString(R.string.aym));
                        downloadingTasks.add(task);

                        notifyListeners();

                        try {
                            // This 5 ms pause sits between the listener notification and the
                            // downloader start, and it runs while holding both the instance lock
                            // and the task-list lock.
                            TimeUnit.MILLISECONDS.sleep(5);
                        } catch (InterruptedException e) {
                        }
                        startDownload(context, task);
                    }
                } else {
                    break;
                }
            }
        }
        MethodBeat.o(92145);
    }

    public void handleMessage(android.os.Message msg) {
        MethodBeat.i(92146);
        switch (msg.what) {
            // Message codes 1–8 are internal to this class. Codes 2, 3, 4 and 8 come from
            // taskCallback, while 1 and 5 are not sent anywhere in this file.
            case 1: {
                TransferFile task = (TransferFile) msg.obj;
                task.setState(4);
                notifyListeners();
            }
            break;
            case 2: {
                //显示正在下载
                handleProgress(msg);
            }
            break;
            case 3: {
                //显示下载异常
                handleTaskError(msg);
            }
            break;
            case 4: {
                //显示下载完成
                handleDownloadFinish(msg);
            }
            break;
            case 5: {
                // 更新界面
                notifyListeners();
            }
            break;
            case 8:
                onTaskDeleted(msg);
                break;
        }
        MethodBeat.o(92146);
    }

    private void removeTaskRecord(TransferFile task) {
        MethodBeat.i(92147);
        // breakpointDb is static and is first set by startDownload. This line creates it if a
        // delete arrives before any download has started.
        if (breakpointDb == null) {
            breakpointDb = new DownloadInfoDao(context);
        }

        if (breakpointDb.exists(task.getPickcode(), task.getTempPath())) {
            Logger.debug("断点表中存在记录,删除");
            breakpointDb.delete2(task.getPickcode(), task.getTempPath());
        }

        // Folder tasks also have per-file rows under the task's pick code, and these are removed
        // together.
        if (task.isFolder()) {
            getNotifier().deleteByTask(task.getPickcode());
        }
        MethodBeat.o(92147);
    }

    /**
     * 删除任务回调
     */
    protected void onTaskDeleted(android.os.Message msg) {
        MethodBeat.i(92148);
        TransferFile task = (TransferFile) msg.obj;

        removeTaskRecord(task);

        // A task with isOpen() is a foreground open-to-view download. This file only removes tasks
        // from downloadingTasks when they are not open.
        if (!task.isOpen()) {
            Logger.debug("移除下载任务" + task.getFileName());

            if (downloadingTasks != null && downloadingTasks.size() > 0) {
                for (TransferFile task1 : downloadingTasks) {
                    if (task1.getPickcode().equals(task.getPickcode())) {
                        // Removing the element and then breaking right away avoids the
                        // ConcurrentModificationException that continuing the loop would throw.
                        downloadingTasks.remove(task1);
                        break;
                    }
                }

                Logger.debug("刷新下载队列");
                scheduleNext();
            } else {
                updateNotification();
            }
        }
        MethodBeat.o(92148);
    }

    /**
     * 刷新通知栏，并在后台线程中启动等待中的任务
     */
    public void scheduleNext() {
        MethodBeat.i(92149);
        updateNotification();
        new Thread() {
            @Override
            public void run() {
                MethodBeat.i(92123);
                super.run();
                try {
                    // The 10 ms delay lets the caller's state changes finish before the next task
                    // is picked. startPendingTasks then takes the instance lock, so it waits for
                    // any synchronized method that is still running.
                    TimeUnit.MILLISECONDS.sleep(10);
                } catch (InterruptedException e) {
                }
                startPendingTasks(context);

                notifyListeners();
                MethodBeat.o(92123);
            }
        }.start();
        MethodBeat.o(92149);
    }

    /**
     * 下载进度
     */
    private void handleProgress(android.os.Message msg) {
        MethodBeat.i(92150);
        TransferFile task = (TransferFile) msg.obj;

        // Late progress messages can arrive after a pause or cancel. These are dropped so that a
        // stopped task does not redraw its progress bar.
        if (!task.isDownloading()) {
            MethodBeat.o(92150);
            return;
        }
        if (task.isOpen()) {
            if (progressListener != null) {
                progressListener.dispatch(4, task.getPercent(), task.getFileSize());
            }
        } else {
            //后台传输在通知栏显示
            String title = task.getFileName();

            // Progress notifications reuse ID 20111109, the same ID as the queue summary in
            // updateNotification, so each call replaces the other. The percent is a 0.0–1.0
            // fraction scaled to 0–100; for example, 0.37 becomes 37.
            NotificationChannelHelper.showProgressNotification(context, title, title, 20111109,
                    TransferDownloadActivity.class, 1101, (int) (task.getPercent() * 100.0));

            notifyListeners(11112, msg.obj);
        }
        MethodBeat.o(92150);
    }

    public synchronized void addListener(EventCallback listener) {
        MethodBeat.i(92151);
        if (null != listener)
            listeners.add(listener);

        MethodBeat.o(92151);
    }

    public synchronized void removeListener(EventCallback listener) {
        MethodBeat.i(92152);
        if (null != listener)
            listeners.remove(listener);

        MethodBeat.o(92152);
    }

    /**
     * With no arguments, every listener gets event 11111 (a full refresh). With exactly two
     * arguments, listeners get 11112 plus the second argument. Any other count sends 11112 without
     * a payload. The handleProgress call passes (11112, task), so listeners receive the task.
     */
    private void notifyListeners(Object... obj) {
        MethodBeat.i(92153);
        if (listeners != null) {
            // 需要回调
            if (obj.length == 0) {
                for (EventCallback listener : listeners) {
                    listener.dispatch(11111);
                }
            } else {
                for (EventCallback listener : listeners) {
                    if (obj.length == 2) {
                        listener.dispatch(11112, obj[1]);
                    } else {
                        listener.dispatch(11112);
                    }
                }
            }
        }
        MethodBeat.o(92153);
    }

    /**
     * 下载错误回调
     */
    protected void handleTaskError(android.os.Message msg) {
        MethodBeat.i(92154);
        TransferFile task = (TransferFile) msg.obj;

        // State 4 is set on the message's task object. For background tasks, the repository copy
        // found by pick code is also marked, since it may be a different instance.
        task.setState(4);

        if (task.isOpen()) {
            if (progressListener != null) {
                progressListener.dispatch(6, task.getMsg());
            }
        } else {
            // For background tasks, the failed task leaves the queue and scheduleNext lets the
            // next waiting task start. Open tasks report the error through progressListener
            // instead.
            for (TransferFile task1 : downloadingTasks) {
                if (task.getPickcode().equals(task1.getPickcode())) {
                    downloadingTasks.remove(task1);
                    break;
                }
            }

            TransferFile databaseTransferInfo = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().findTask(task.getPickcode());

            if (databaseTransferInfo != null)
                databaseTransferInfo.setState(4);

            scheduleNext();
        }
        MethodBeat.o(92154);
    }

    /**
     * 下载完成回调
     */
    private void handleDownloadFinish(android.os.Message msg) {
        MethodBeat.i(92155);
        TransferFile task = (TransferFile) msg.obj;

        // When the tsDownloadCount is zero or less, the temp file is renamed to its final path. If
        // the rename fails, this is only logged, and the task is still marked complete.
        if (task.getTsDownloadCount() <= 0) {
            boolean renameResult = renameTaskFile(task);
            Logger.debug("TransferService: handlerDownloadFinish: reFileNameOnFinish=" + renameResult);
        }
        // State 5 together with percent 1.0 marks completion. The date is set before the
        // repository moves the task to its completed list.
        task.setState(5);

        long date = System.currentTimeMillis();
        task.setDate(date);
        task.setPercent(1.0);

        getTaskQueue().onDownloadCompleted(task);

        // The downloader is dropped by pick code so that a later download with the same pick code
        // starts a new FileDownloadTask.
        downloaders.remove(task.getPickcode());
        downloadingTasks.remove(task);

        notifyListeners();

        // The media system is told about the saved file so other apps can see it.
        ChannelInfo.scanMediaFile(context, task.getSavePath());

        if (task.isOpen()) {
            if (progressListener != null) {
                progressListener.dispatch(5, task);
            }
        } else {
            NotificationChannelHelper.showTextNotification(context, context.getString(R.string.boe, task.getFileName()), context.getString(R.string.sq),
                    context.getString(R.string.bod, task.getFileName()), 20111111,
                    TransferDownloadActivity.class, 1101);

            scheduleNext();
        }
        MethodBeat.o(92155);
    }

    public void stopTransferService(String params) {
        MethodBeat.i(92156);
        Logger.debug("=======stopTransferService...");

        UploadManager.getUploader().clearAll();
        UploadManager.pendingTasks.clear();

        DownloadDao dao = new DownloadDao(YYWCloudOfficeApplication.getInstance());
        // Task states are saved before the downloaders stop and the lists are cleared. The same
        // states can be reloaded later through DownloadDao.
        dao.saveInfos(YYWCloudOfficeApplication.getInstance().getDownloader().getTasks());

        //  移除所有下载
        for (Map.Entry<String, FileDownloadTask> stringFileDLTaskEntry : downloaders.entrySet()) {
            FileDownloadTask feedDownloader = stringFileDLTaskEntry.getValue();
            feedDownloader.stopDownload();
        }

        downloaders.clear();
        downloadingTasks.clear();
        // This clears the shared task list in place, so every holder of that reference sees it
        // empty.
        YYWCloudOfficeApplication.getInstance().getDownloader().getTasks().clear();
        progressListener = null;
        MethodBeat.o(92156);
    }

    public void startTransfer(final Context context) {
        MethodBeat.i(92157);
        Logger.debug("===========transfer=========startTransfer==");
        // Transfers start right away on Wi-Fi, or when the Wi-Fi-only setting is off. Otherwise
        // the user is asked: confirming starts everything, and declining pauses all uploads and
        // downloads.
        if (NetworkChecker.isWifiActive(context) || !SettingManager.getInstance().getFileSettings().isWifiOnly()) {
            UploadManager.getUploader().startAll();
            for (TransferFile task : YYWCloudOfficeApplication.getInstance().getDownloader().getTasks()) {
                // Only the first task that is downloading or waiting is passed on, because
                // startDownloads runs just the one matching pick code.
                if (task.isDownloading() || task.isWaiting()) {
                    startDownloads(context, task.getPickcode());
                    break;
                }
            }
        } else {
            ChoiceDialog.DialogType dialogType = ChoiceDialog.DialogType.transfer;

            ChoiceDialog choiceDialog = new ChoiceDialog((context));
            choiceDialog.setup(dialogType, ChoiceDialog.DialogOption.ALL, (dialog, which) -> {
                UploadManager.getUploader().startAll();
                for (TransferFile task : YYWCloudOfficeApplication.getInstance().getDownloader().getTasks()) {
                    if (task.isDownloading() || task.isWaiting()) {
                        startDownloads(context, task.getPickcode());
                        break;
                    }
                }

            }, (dialog, which) -> {
                pauseTransfer(true);
            });
            choiceDialog.show();
        }
        MethodBeat.o(92157);
    }

    public boolean isBusy() {
        MethodBeat.i(92158);
        // Busy means any download is downloading or waiting, or any upload is active.
        boolean result = hasActiveDownloads() || UploadManager.getUploader().hasActiveUploads();
        MethodBeat.o(92158);
        return result;
    }

    /**
     * 判断是否还有活动下载
     */
    public boolean hasActiveDownloads() {
        MethodBeat.i(92159);
        if (YYWCloudOfficeApplication.getInstance().getDownloader().getTasks().size() < 1) {
            MethodBeat.o(92159);
            return false;
        }

        for (TransferFile task : YYWCloudOfficeApplication.getInstance().getDownloader().getTasks()) {
            if (task.isDownloading() || task.isWaiting()) {
                MethodBeat.o(92159);
                return true;
            }
        }

        MethodBeat.o(92159);
        return false;
    }


    /**
     * 跳过当前下载任务文件
     */
    synchronized public void skipCurrentTask() {
        MethodBeat.i(92160);
        UploadManager.getUploader().stopFirstWaiting();
        if (downloadingTasks.size() > 0) {
            String pickCode = downloadingTasks.get(0).getPickcode();

            for (TransferFile task : YYWCloudOfficeApplication.getInstance().getDownloader().getTasks()) {
                // Only a task with allowNetwork 0 is skipped. A task allowed on any network keeps
                // downloading.
                if (task.getPickcode().equals(pickCode) && task.getAllowNetwork() == 0) {
                    task.setState(3);

                    if (downloadingTasks.contains(task)) {
                        downloadingTasks.remove(task);
                        notifyListeners();
                        updateNotification();

                        FileDownloadTask feedDownloader = downloaders.get(pickCode);
                        if (null != feedDownloader) {
                            feedDownloader.stopDownload();
                        }
                    }
                    break;
                }
            }
        }
        notifyListeners();
        MethodBeat.o(92160);
    }

    /**
     * 停止当前下载任务文件
     */
    synchronized public void pauseTransfer(boolean flag) {
        MethodBeat.i(92161);
        Logger.debug("===========transfer=========pauseTransfer==");
        // With true, this pauses every upload and download. With false, it pauses only the current
        // upload and the single active download.
        if (flag) {

            UploadManager.getUploader().pauseAll();
            pauseAll();
            MethodBeat.o(92161);
            return;
        } else {
            UploadManager.getUploader().cancelCurrent();

            if (downloadingTasks.size() > 0) {
                String pickCode = downloadingTasks.get(0).getPickcode();

                for (TransferFile task : YYWCloudOfficeApplication.getInstance().getDownloader().getTasks()) {
                    if (task.getPickcode().equals(pickCode)) {
                        task.setState(3);

                        if (downloadingTasks.contains(task)) {
                            downloadingTasks.remove(task);
                            notifyListeners();
                            updateNotification();

                            FileDownloadTask feedDownloader = downloaders.get(pickCode);
                            if (null != feedDownloader) {
                                feedDownloader.stopDownload();
                            }
                        }
                        break;
                    }
                }
            }
        }
        notifyListeners();
        MethodBeat.o(92161);
    }

    /**
     * 重新启动当前下载任务文件
     */
    synchronized public void resumeTransfer() {

        MethodBeat.i(92162);
        Logger.debug("===========transfer=========resumeTransfer==");
        UploadManager.getUploader().startNext();
        Logger.debug("downloadFiles:" + downloadingTasks);

        if (downloadingTasks.size() > 0) {
            UploadLog.log("resumeTransfer-" + downloadingTasks.size(), new Exception("" + downloadingTasks.toString()));
        }

        // When downloadingTasks is empty, the next waiting task is scheduled. When it is not
        // empty, the stale entries are only logged and nothing restarts.
        if (downloadingTasks.size() < 1) {
            scheduleNext();
        }
        MethodBeat.o(92162);
    }


    /*
    ui交互
     */


    public void deleteTasksByKey(String gid) {
        MethodBeat.i(92163);
        // A null gid deletes nothing. A non-null gid collects every task whose gid matches, and
        // their local files are removed too.
        if (gid == null) {
            MethodBeat.o(92163);
            return;
        }

        final ArrayList<TransferFile> lst = new ArrayList<>();
        for (TransferFile task : YYWCloudOfficeApplication.getInstance().getDownloader().getTasks()) {
            if (gid.equals(task.getGid())) {
                lst.add(task);
            }
        }

        deleteTasks(lst, true);
        MethodBeat.o(92163);
    }

    public void deleteTasks(final ArrayList<TransferFile> lst, final boolean removeLocal) {
        MethodBeat.i(92164);
        new Thread(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(92131);

                ArrayList<TransferFile> lst1 = YYWCloudOfficeApplication.getInstance().getDownloader().getTasks();
                synchronized (lst1) {
                    boolean bar = true;
                    for (TransferFile task : lst) {
                        if (task == null) {
                            continue;
                        }
                        task.setRemoveLocal(removeLocal);
                        // Running tasks are set to state 2 before deletion so that any progress
                        // messages still in flight are ignored by handleProgress.
                        if (task.isDownloading() || task.isWaiting()) {
                            task.setState(2);
                        }
                        Logger.verbose("deleteDownloadTask 删除下载任务");
                        String key = task.getPickcode();
                        // If a downloader exists, its deleteTask runs and the onDownloadDeleted
                        // callback later clears the records and the notification. If none exists,
                        // the records are cleared here directly.
                        FileDownloadTask downloader = downloaders.get(key);
                        downloaders.remove(key);
                        if (downloader != null) {
                            downloader.deleteTask(taskCallback);
                            bar = false;
                        } else {
                            removeTaskRecord(task);
                        }

                        YYWCloudOfficeApplication.getInstance().getDownloader().removeTask(task, false);
                    }
                    // The notification is refreshed here only when no downloader will report a
                    // delete. Otherwise onTaskDeleted does it after its delay.
                    if (bar) {
                        updateNotification();
                    }
                    notifyListeners();
                }
                // Local files are deleted after the lock is released, so file I/O does not block
                // other users of the task list.
                if (removeLocal)
                    YYWCloudOfficeApplication.getInstance().getDownloader().deleteLocalFiles(lst);

                TransferNotifier.notifyAllRemoved(lst);
                MethodBeat.o(92131);
            }
        }).start();
        MethodBeat.o(92164);
    }


    /**
     * 用下载队列填充todo中的下载任务
     */
    public void fillQueue() {

        MethodBeat.i(92165);
        ArrayList<TransferFile> lst = getTaskQueue().getActiveTasks();
        if (lst.size() > 0) {
            for (TransferFile task : lst) {

                synchronized (lst) {

                    // The first active task takes the single download slot and is set to state 1
                    // and started. Other active tasks that are not already waiting are set to
                    // state 3 and saved.
                    if (downloadingTasks.size() < 1) {
                        downloadingTasks.add(task);
                        notifyListeners();

                        if (!task.isDownloading()) {
                            task.setState(1);
                            task.saveToDatabase();
                        }

                        startDownload(context, task);
                    } else if (!downloadingTasks.contains(task)) {
                        if (!task.isWaiting()) {
                            task.setState(3);
                            task.saveToDatabase();
                        }
                    }
                }

            }

            notifyListeners();
            updateNotification();
        }
        MethodBeat.o(92165);
    }

    /**
     * 停止并移出所有正在下载的任务
     */
    public void clearQueue() {

        MethodBeat.i(92166);
        ArrayList<TransferFile> lst = getTaskQueue().getActiveTasks();
        if (lst.size() > 0) {
            for (TransferFile task : lst) {

                synchronized (lst) {

                    if (downloadingTasks.contains(task)) {
                        downloadingTasks.remove(task);

                        FileDownloadTask downloader = downloaders.get(task.getPickcode());
                        if (downloader != null) {
                            // The downloader is paused and marked stopped but not removed
                            // from downloaders. A later startDownload with the same pick code
                            // reuses it.
                            downloader.pause();
                            downloader.setStopped(true);
                        }
                    }

                    task.saveToDatabase();
                }

            }
            updateNotification();

            notifyListeners();
        }

        MethodBeat.o(92166);
    }

    public void pauseAll() {

        MethodBeat.i(92167);
        ArrayList<TransferFile> lst = getTaskQueue().getActiveTasks();
        if (lst.size() > 0) {
            for (TransferFile task : lst) {

                synchronized (lst) {

                    if (downloadingTasks.contains(task)) {
                        downloadingTasks.remove(task);

                        FileDownloadTask downloader = downloaders.get(task.getPickcode());
                        if (downloader != null) {
                            downloader.stopDownload();
                        }
                    }

                    // A task already paused keeps its state. Everything else becomes state 2 and
                    // is saved so that it stays paused after a restart.
                    if (!task.isPaused()) {
                        task.setState(2);
                    }

                    task.saveToDatabase();

                }
            }

            updateNotification();

            notifyListeners();
        }

        MethodBeat.o(92167);
    }

    public void clearAllLists() {

        MethodBeat.i(92168);
        // Only the in-memory repository lists are emptied. No downloader is stopped and no
        // database row is removed.
        Optional.ofNullable(getTaskQueue().getActiveTasks()).ifPresent(list -> clearTasks(list)); // 正在进行中的

        Optional.ofNullable(getTaskQueue().getWaitingTasks()).ifPresent(list -> TransferManager.clearItems(list));

        MethodBeat.o(92168);
    }

    private static void clearTasks(ArrayList list) {

        MethodBeat.i(92175);
        list.clear();

        MethodBeat.o(92175);
    }

    /**
     * 清除所有
     */
    private static void clearItems(ArrayList list) {

        MethodBeat.i(92174);
        list.clear();

        MethodBeat.o(92174);
    }

    public void pauseOthers(String pickCode) {

        MethodBeat.i(92169);
        ArrayList<TransferFile> lst = getTaskQueue().getActiveTasks();
        if (lst.size() > 0) {
            for (TransferFile task : lst) {

                synchronized (lst) {

                    // Every active task except the given pick code is stopped. pickCode must not
                    // be null. Tasks already waiting keep their state, and the rest become state
                    // 3.
                    if (!pickCode.equals(task.getPickcode()) && !task.isPaused()) {
                        if (downloadingTasks.contains(task)) {
                            downloadingTasks.remove(task);

                            FileDownloadTask downloader = downloaders.get(task.getPickcode());
                            if (downloader != null) {
                                downloader.stopDownload();
                            }
                        }

                        if (!task.isWaiting()) {
                            task.setState(3);
                            task.saveToDatabase();

                            Logger.debug("task：" + task.getFileName());
                        }
                    }
                }
            }

            notifyListeners();
            updateNotification();
        }

        MethodBeat.o(92169);
    }

    /**
     * 下载完成之后判断临时文件是否将其更名
     */
    public boolean renameTaskFile(TransferFile task) {
        MethodBeat.i(92170);
        String tmpPath = task.getTempPath();
        //临时文件存在
        File tmp = new File(tmpPath);
        if (tmp.exists() && tmp.isFile()) {
            // The final name comes from generateSavePath(). The method returns false when there is
            // no temp file or when renameTo fails, for example because the target already exists
            // on some file systems.
            boolean result = tmp.renameTo(new File(task.generateSavePath()));
            MethodBeat.o(92170);
            return result;
        } else {
            MethodBeat.o(92170);
            return false;
        }
    }

    /**
     * 更新通知栏
     */
    private void updateNotification() {
        MethodBeat.i(92171);
        try {
            // The notification shows the count of unfinished tasks, or is cancelled when none
            // remain. It shares ID 20111109 with the progress notification. Exceptions are only
            // printed, so callers never fail because of a notification problem.
            int noTasks = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().countPending();
            if (noTasks > 0) {
                String msg2 = context.getString(R.string.bpe, noTasks);
                NotificationChannelHelper.showInitialNotification(context, msg2, msg2, 20111109,
                        TransferDownloadActivity.class, 1101);
            } else {
                NotificationChannelHelper.cancelNotification(context, 20111109);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(92171);
    }

    private DownloadRepository getTaskQueue() {
        MethodBeat.i(92172);
        DownloadRepository taskQueue = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository();
        MethodBeat.o(92172);
        return taskQueue;
    }

    private DownloadFolderDao getNotifier() {
        MethodBeat.i(92173);
        if (notifier == null) {
            // Double-checked lazy creation. notifier is not volatile, so this relies on
            // DownloadFolderDao being safe to see before it is fully built.
            synchronized (this) {
                if (notifier == null) {
                    notifier = new DownloadFolderDao(YYWCloudOfficeApplication.getInstance());
                }
            }
        }
        DownloadFolderDao downloadFolderDao = notifier;
        MethodBeat.o(92173);
        return downloadFolderDao;
    }
}
