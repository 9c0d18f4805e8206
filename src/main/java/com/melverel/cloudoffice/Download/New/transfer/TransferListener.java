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
    void onQueued(TransferFile task);

    void onAllRemoved(ArrayList<TransferFile> removed);

    void onCompleted(TransferFile task);

    /**
     * Receives the current number of active tasks.
     */
    void onCountChanged2(int showCount);
}
