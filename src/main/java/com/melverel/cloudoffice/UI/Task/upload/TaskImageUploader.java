package com.melverel.cloudoffice.UI.Task.upload;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;

import java.util.List;

/**
 * Uploads the picked pictures one after another through BatchUploader and reports to one
 * callback: the progress, the first item that failed, or, when all are up, the file ids and the
 * "remoteId|tag|WxH," details of the pictures.
 */
public class TaskImageUploader {

    public interface UploadCallback {
        void onUploadFailed(MessageItem item);

        void onUploadSucceeded(String result, String path);

        void onUploadProgress(int current, int total);
    }

    private final BatchUploader uploader;
    private UploadCallback callback;

    public TaskImageUploader(Context context, List<MessageItem> items) {
        uploader = new BatchUploader(context, items);
        uploader.setListener(new BatchUploader.Listener() {
            @Override
            public void onComplete(String ids, String details) {
                if (callback != null) callback.onUploadSucceeded(ids, details);
            }

            @Override
            public void onProgress(int progress, int total) {
                if (callback != null) callback.onUploadProgress(progress, total);
            }

            @Override
            public void onItem(MessageItem item) {
                // A failed picture stops the batch; the rest are not sent.
                uploader.cancel();
                if (callback != null) callback.onUploadFailed(item);
            }
        });
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void upload() {
        uploader.start();
    }

    public void cancel() {
        uploader.cancel();
    }
}
