package com.melverel.cloudoffice.UI.File.callback2;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;

/**
 * @annotation 文件操作监听
 */
public interface FileOperationListener {
    /**
     * Each callback receives the affected item plus the name of the directory involved in the
     * operation.
     */
    void onFileRenamed(MessageItem fileItem, String targetDirName);

    void onFileCopied(MessageItem fileItem, String targetDirName);

    void onFileDeleted(MessageItem fileItem, String targetDirName);

    /**
     * Called once an upload task exists for the item, passing the task alongside the target
     * directory name.
     */
    void onUploadTaskCreated(MessageItem fileItem, UploadInfo uploadTask,
                             String targetDirName);

    void onFileMoved(MessageItem fileItem, String targetDirName);
}
