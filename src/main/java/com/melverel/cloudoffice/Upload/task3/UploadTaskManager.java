package com.melverel.cloudoffice.Upload.task3;

import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.oss.upload.Uploader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UploadTaskManager {

    /**
     * This counter is static, so ids keep rising across every manager instance. The first id
     * handed out is 1.
     */
    private static int lastTaskId = 0;
    private Map<Integer, Uploader> uploaders;

    public UploadTaskManager() {
        uploaders = new HashMap<>();
    }

    /**
     * Registers an uploader and returns its id. normable takes priority over the url test.
     * Otherwise a url containing "/resumable" selects Resumable, and anything else selects
     * BlkUpload.
     */
    public int addTask(String url, UploadFileInfo uploadFileInfo, boolean normable, int fileContactType) {
        lastTaskId++;
        Uploader uploader;
        if (normable) {
            uploader = UploadFactory.create(UploadMode.Normable, new File(uploadFileInfo.filePath), url, uploadFileInfo, fileContactType);
        } else if (url.contains("/resumable")) {
            uploader = UploadFactory.create(UploadMode.Resumable, new File(uploadFileInfo.filePath), url, uploadFileInfo, fileContactType);
        } else {
            uploader = UploadFactory.create(UploadMode.BlkUpload, new File(uploadFileInfo.filePath), url, uploadFileInfo, fileContactType);
        }
        uploaders.put(lastTaskId, uploader);
        return lastTaskId;
    }

    /**
     * Runs the upload for this task. An unknown or removed id fails with a NullPointerException,
     * and so does queryInfo.
     */
    public UploadInfo getInfo(int taskId) throws InterruptedException, JSONException {
        return uploaders.get(taskId).upload();
    }

    public UploadInfo queryInfo(int taskId, int fileContactType) throws InterruptedException, JSONException {
        return uploaders.get(taskId).query(fileContactType);
    }

    /**
     * Unknown ids read as 0 here and in getOffset, and cancel returns false for them.
     */
    public long getFileSize(int taskId) {
        Uploader uploader = uploaders.get(taskId);
        if (uploader != null) {
            return uploader.getFileSize();
        }
        return 0;
    }

    public long getOffset(int taskId) {
        Uploader uploader = uploaders.get(taskId);
        if (uploader != null) {
            return uploader.getOffset();
        }
        return 0;
    }

    public boolean cancel(int taskId) {
        Uploader uploader = uploaders.get(taskId);
        if (uploader != null) {
            return uploader.cancel();
        }
        return false;
    }

    /**
     * Always returns true, whether or not the id was present.
     */
    public boolean remove(int taskId) {
        uploaders.remove(taskId);
        return true;
    }
}
