package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.Upload.model2.UploadInfo;

import java.util.List;

/**
 * Groups upload files under a batch id.
 */
public class UploadBatch {

    public String batchId;
    public List<UploadInfo> files;

    public UploadBatch(String batchId, List<UploadInfo> files) {
        this.batchId = batchId;
        this.files = files;
    }
}
