/*
 * Lets a download task report per-file progress, its completion, or a failure with message text to
 * the layer above.
 */
package com.melverel.cloudoffice.Download.New.transfer2;

import com.melverel.cloudoffice.Download.New.task.DownloadTask;
import com.melverel.cloudoffice.Download.New.task.TransferFile;

/**
 * 下载任务回调接口，用于向上层通知状态变更
 */
public interface DownloadCallback {
    void onComplete(DownloadTask task);

    void onError(DownloadTask task, String errorMsg);

    void onProgress(TransferFile file);
}
