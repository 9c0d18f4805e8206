package com.melverel.cloudoffice.Download.New.transfer;

import com.melverel.cloudoffice.Download.New.task.TransferFile;

import java.util.ArrayList;

/**
 * Tasks are keyed by pickcode; lookups compare pickcode, not object identity.
 */
public interface DownloadRepository {

    ArrayList<TransferFile> getAllTasks();

    ArrayList<TransferFile> getWaitingTasks();

    ArrayList<TransferFile> getActiveTasks();

    /**
     * 下载完成
     */
    void onDownloadCompleted(TransferFile task);

    boolean addTask(TransferFile task);

    boolean isActive(TransferFile task);

    TransferFile findTask(String pickcode);

    void deleteTask(TransferFile task);

    /**
     * Both arguments pass straight to the database query.
     */
    boolean hasRecord(String pickcode, String type);

    boolean removeRecord(String pickcode, String type);

    String getRecord(String pickcode, String type);

    void removeTask(String pickcode, String type, boolean completed);

    void clearAll();

    void saveTask(TransferFile task);

    TransferFile findActiveTask(String pickcode);

    /**
     * Counts only waiting or downloading active tasks.
     */
    int countPending();

    TransferFile findFinishedTask(String pickcode);

    boolean canResume(TransferFile task);

    void markTask(String pickcode, String type, boolean marked);

    default boolean contains(String pickcode, String type) {
        return hasRecord(pickcode, type);
    }

    default boolean isDownloaded(String pickcode, String type) {
        return hasRecord(pickcode, type);
    }

    /** The saved path of a finished download. */
    default String getLocalPath(String pickcode, String type) {
        return getRecord(pickcode, type);
    }
}
