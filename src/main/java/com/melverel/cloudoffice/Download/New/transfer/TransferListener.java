package com.melverel.cloudoffice.Download.New.transfer;

import com.melverel.cloudoffice.Download.New.task.TransferFile;

import java.util.ArrayList;

/**
 * Callbacks run on the main thread via TransferNotifier.
 */
public interface TransferListener {
    /**
     * 下载开始
     */
    default void onQueued(TransferFile task) {
        onTaskAdded(task);
    }

    default void onAllRemoved(ArrayList<TransferFile> removed) {
        onTasksChanged(removed);
    }

    default void onCompleted(TransferFile task) {
        onTaskRemoved(task);
    }

    /** A task joined the transfer list; listeners that only show the count ignore it. */
    default void onTaskAdded(TransferFile task) {
    }

    /** A task left the active list (finished); listeners that only show the count ignore it. */
    default void onTaskRemoved(TransferFile task) {
    }

    /** Tasks were removed from the list together; listeners that only show the count ignore it. */
    default void onTasksChanged(ArrayList<TransferFile> tasks) {
    }

    /**
     * Receives the current number of active tasks.
     */
    void onActiveTransferCountChanged(int showCount);
}
