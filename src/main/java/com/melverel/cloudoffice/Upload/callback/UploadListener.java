package com.melverel.cloudoffice.Upload.callback;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;

/**
 * Callbacks for upload tasks, keyed by MessageItem; the fragments use them to refresh the list,
 * and a removal also carries the upload result.
 */
public interface UploadListener {
    void onTaskUpdated(MessageItem task);

    void onTaskStateChanged(MessageItem task);

    void onTaskAdded(MessageItem task);

    void onTaskRemoved(MessageItem item, UploadInfo result);

    void onTaskProgress(MessageItem item);

    void onTaskFinished(MessageItem task);
}
