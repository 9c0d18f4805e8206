package com.melverel.cloudoffice.UI.Calendar.presenter.impl;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Calendar.input.TaskPickView;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;
import com.melverel.cloudoffice.UI.Task.request.TypedTaskRequest;
import com.melverel.a.http.RequestParams;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Attaches picked files to a task and reports the server response to a weakly held view.
 */
public class AttachmentUploader {
    private Reference<TaskPickView> viewRef;

    public AttachmentUploader(TaskPickView view) {
        setView(view);
    }

    private void setView(TaskPickView view) {
        viewRef = new WeakReference<TaskPickView>(view);
    }

    public void clearView() {
        if(viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    private TaskPickView getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * Each path goes in as file_ids[i] with i starting at 0; the request also receives the file
     * count.
     */
    public void uploadFiles(String ctId, List<String> filePathList) {
        RequestParams v = new RequestParams();
        for (int i = 0; i < filePathList.size(); i++) {
            v.put(String.format("file_ids[%s]", i), filePathList.get(i));
        }

        v.put("add_to", "1");
        v.put("pid", "0");
        TypedTaskRequest r = new TypedTaskRequest(YYWCloudOfficeApplication.getInstance(), v, filePathList.size());
        r.toTestDomain(ctId);
        r.setCallback(response -> onUploadResult((FileListResponse2) response));
        r.execute(HttpMethod.Post);
    }

    private void onUploadResult(FileListResponse2 response2) {
        // The result is delivered only while the view is still held; getView returns null after
        // clearView or collection.
        com.annimon.stream.Optional.ofNullable(getView()).ifPresent(view -> {
            notifyUploadResult(response2, view);
        });
    }

    private static void notifyUploadResult(FileListResponse2 response2, TaskPickView view) {
        view.onTaskResult(response2);
    }

}
