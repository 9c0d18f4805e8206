package com.melverel.cloudoffice.Download.New.transfer;

import android.content.Context;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.db.DownloadDao;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;

/**
 * 下载服务数据提供者实现类
 */
public class DownloadRepositoryImpl implements DownloadRepository {
    private DownloadManager manager;

    private DownloadDao database;
    /**
     * Guarded by synchronizing on this list for some writes; pendingTasks has no lock.
     */
    private ArrayList<TransferFile> runningTasks; //正在下载
    private ArrayList<TransferFile> pendingTasks; //下载完成，或失败任务

    /**
     * Loads stored tasks and calls manager.resumeAll during construction, so the manager must
     * accept calls before this returns.
     */
    public DownloadRepositoryImpl(Context context, DownloadManager manager) {
        MethodBeat.i(92184);
        this.manager = manager;
        runningTasks = new ArrayList<>();
        pendingTasks = new ArrayList<>();
        database = new DownloadDao(context);
        loadTasks();
        MethodBeat.o(92184);
    }

    /**
     * 把下载任务加载到内存
     */
    private void loadTasks() {
        MethodBeat.i(92185);
        ArrayList<TransferFile> fileInfos = database.getInfos();
        for (TransferFile info : fileInfos) {
            //下载失败的放在最前面
            if (info.isFailed()) {
                // Failed tasks go to the front of pending, newest loaded first; all others are
                // treated as active.
                pendingTasks.add(0, info);
            } else {
                synchronized (runningTasks) {
                    runningTasks.add(info);
                }
            }
        }
        fileInfos.clear();
        // Restarts whatever was loaded as active.
        manager.resumeAll();//恢复下载
        MethodBeat.o(92185);
    }

    /**
     * 获取所有下载任务
     */
    @Override
    public ArrayList<TransferFile> getAllTasks() {
        MethodBeat.i(92186);
        // Returns a new list, with pending tasks before active ones; the two getters below return
        // the live lists instead.
        ArrayList<TransferFile> copies = new ArrayList<>();
        copies.addAll(pendingTasks);
        copies.addAll(runningTasks);
        MethodBeat.o(92186);
        return copies;
    }

    @Override
    public ArrayList<TransferFile> getWaitingTasks() {
        return pendingTasks;
    }

    @Override
    public ArrayList<TransferFile> getActiveTasks() {
        return runningTasks;
    }


    /**
     * 下载完成回调
     */
    @Override
    public void onDownloadCompleted(TransferFile info) {
        MethodBeat.i(92187);
        Logger.debug("DownloadProviderbImpl : downloadCompleted :" + info.getFileName());
        // Tasks opened after download are saved again before the completion update.
        if (info.isOpen()) {
            database.saveSingleTask(info);
        }
        database.updateOnCompleted(info);
        synchronized (runningTasks) {
            // If the exact object is gone, removes the first active task with the same pickcode
            // instead.
            if (runningTasks.contains(info)) {
                runningTasks.remove(info);
            } else {
                Stream.of(runningTasks)
                        .filter(task -> isSameTask(info, task))
                        .findFirst()
                        .ifPresent(this::removeFromActive);
            }
        }

        // 已完成
        boolean added = true;
        // Replaces a pending entry with the same pickcode so each pickcode shows once; otherwise
        // puts the task first.
        final int size = pendingTasks.size();
        for (int i = 0; i < size; i++) {
            final TransferFile item = pendingTasks.get(i);
            if (item.getPickcode().equals(info.getPickcode())) {
                pendingTasks.set(i, info);
                added = false;
                break;
            }
        }

        if (added) {
            pendingTasks.add(0, info);
        }
        // Frees a slot, so the next waiting task can start.
        manager.resumeAll();
        TransferNotifier.refreshShowCount();
        TransferNotifier.notifyDownloadCompleted(info);
        MethodBeat.o(92187);
    }

    private static boolean isSameTask(TransferFile info, TransferFile task) {
        MethodBeat.i(92202);
        boolean same = task.getPickcode().equals(info.getPickcode());
        MethodBeat.o(92202);
        return same;
    }

    private void removeFromActive(TransferFile item) {
        MethodBeat.i(92201);
        runningTasks.remove(item);
        MethodBeat.o(92201);
    }


    /**
     * 添加下载任务
     */
    @Override
    public boolean addTask(TransferFile info) {
        MethodBeat.i(92188);
        // A pickcode already active is rejected without touching the database.
        for (final TransferFile task : runningTasks) {
            if (task.getPickcode().equals(info.getPickcode())) {
                MethodBeat.o(92188);
                return false;
            }
        }
        // The task becomes active only if the database save succeeds.
        if (database.saveSingleTask(info)) {
            synchronized (runningTasks) {
                runningTasks.add(info);
            }
            manager.resumeAll(); //继续任务
            TransferNotifier.refreshShowCount();
            TransferNotifier.queueDownload(info);
            MethodBeat.o(92188);
            return true;
        }
        MethodBeat.o(92188);
        return false;
    }

    /**
     * 是否任务已经存在下载队列中
     */
    @Override
    public boolean isActive(TransferFile info) {
        MethodBeat.i(92189);
        if (runningTasks == null) {
            MethodBeat.o(92189);
            return false;
        }
        for (TransferFile fileInfo : runningTasks) {
            if (fileInfo.getPickcode().equals(info.getPickcode())) {
                MethodBeat.o(92189);
                return true;
            }
        }
        MethodBeat.o(92189);
        return false;
    }

    /**
     * 查找下载任务
     */
    @Override
    public TransferFile findTask(String fileId) {
        MethodBeat.i(92190);
        for (TransferFile finfo : runningTasks) {
            if (finfo.getPickcode().equals(fileId)) {
                MethodBeat.o(92190);
                return finfo;
            }
        }
        MethodBeat.o(92190);
        return null;
    }


    /**
     * 删除下载任务
     */
    @Override
    public void deleteTask(TransferFile info) {
        MethodBeat.i(92191);
        // The database row goes first, whether or not the task is found in memory.
        database.deleteTask(info.getPickcode(), info.getType() + "");
        // The failed flag decides which list the task is removed from.
        if (!info.isFailed()) {
            final int index = runningTasks.indexOf(info);
            if (index != -1) {
                synchronized (runningTasks) {
                    runningTasks.remove(index);
                }
            }
            TransferNotifier.refreshShowCount();
        } else {
            final int i = pendingTasks.indexOf(info);
            if (i != -1) {
                pendingTasks.remove(i);
            }
        }
        manager.resumeAll();  //继续任务
        MethodBeat.o(92191);
    }

    /**
     * 是否是历史记录
     */
    @Override
    public boolean hasRecord(String filePickcode, String fileId) {
        MethodBeat.i(92192);
        boolean hasTask = database.hasTask(filePickcode, fileId);
        MethodBeat.o(92192);
        return hasTask;
    }
    /**
     * 是否是历史记录
     */
    @Override
    public boolean removeRecord(String filePickcode, String fileId) {
        MethodBeat.i(92193);
        boolean hasTask = database.fileExists(filePickcode, fileId);
        MethodBeat.o(92193);
        return hasTask;
    }

    /**
     * 获取历史任务
     */
    @Override
    public String getRecord(String pickcode, String fileId) {
        MethodBeat.i(92194);
        String path = database.getSavePath(pickcode, fileId);
        MethodBeat.o(92194);
        return path;
    }


    /**
     * inCompleted picks the pending list; both pickcode and type must match, and only the first
     * match is removed.
     */
    @Override
    public void removeTask(String pickcode, String fileType, boolean inCompleted) {
        MethodBeat.i(92195);
        database.deleteTask(pickcode, fileType);
        final ArrayList<TransferFile> tasks = inCompleted ? pendingTasks : runningTasks;
        for (TransferFile info : tasks) {
            if (info.getPickcode().equals(pickcode) && fileType.equals(info.getType() + "")) {
                // Safe despite the iterator because the loop breaks right after removing.
                tasks.remove(info);
                manager.resumeAll();
                break;
            }
        }
        MethodBeat.o(92195);
    }

    /**
     * 清除所有
     */
    @Override
    public void clearAll() {
        // Clears memory only; database rows remain.
        MethodBeat.i(92196);
        runningTasks.clear();
        pendingTasks.clear();
        MethodBeat.o(92196);
    }

    @Override
    public void saveTask(TransferFile task) {
        MethodBeat.i(92197);
        database.saveSingleTask(task);
        MethodBeat.o(92197);
    }

    @Override
    public TransferFile findActiveTask(String pickcode) {
        MethodBeat.i(92198);
        if (runningTasks != null && runningTasks.size() > 0) {
            for (TransferFile task : runningTasks) {
                if (task.getPickcode().equals(pickcode)) {
                    MethodBeat.o(92198);
                    return task;
                }
            }
        }
        MethodBeat.o(92198);
        return null;
    }

    @Override
    public int countPending() {
        MethodBeat.i(92199);
        if (runningTasks != null && runningTasks.size() > 0) {
            int count = 0;
            for (TransferFile task : runningTasks) {
                //只统计等待中或下载中的任务
                if (task.isWaiting() || task.isDownloading())
                    count++;
            }
            MethodBeat.o(92199);
            return count;
        }
        MethodBeat.o(92199);
        return 0;
    }

    @Override
    public TransferFile findFinishedTask(String pickcode) {
        MethodBeat.i(92200);
        if (pendingTasks != null && pendingTasks.size() > 0) {
            for (TransferFile task : pendingTasks) {
                if (task.getPickcode().equals(pickcode)) {
                    MethodBeat.o(92200);
                    return task;
                }
            }
        }
        MethodBeat.o(92200);
        return null;
    }

    @Override
    public boolean canResume(TransferFile task) {
        // Every task is treated as resumable.
        return true;
    }

    /**
     * Marks the task of this pickcode as recorded (saves the known task) or drops its record.
     */
    @Override
    public void markTask(String pickcode, String type, boolean marked) {
        if (!marked) {
            database.deleteTask(pickcode, type);
            return;
        }
        TransferFile task = findTask(pickcode);
        if (task != null && !database.hasTask(pickcode, type)) {
            database.saveSingleTask(task);
        }
    }
}
