package com.melverel.cloudoffice.Upload.task3;

import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;
import com.melverel.cloudoffice.Upload.oss.upload.NormUploader;
import com.melverel.cloudoffice.Upload.oss.upload.OssUploadTask;
import com.melverel.cloudoffice.Upload.oss.upload.Uploader;

import java.io.File;

public class UploadFactory {

    /**
     * Maps an upload mode to its uploader. Resumable and BlkUpload both get an OssUploadTask,
     * which does not receive the url. Any other mode, or a null mode, returns null.
     * fileContactType is not used here.
     */
    public static Uploader create(UploadMode uploadMode, File file, String url, UploadFileInfo uploadFileInfo, int fileContactType) {
        Uploader uploader = null;
        if (uploadMode == UploadMode.Normable) {
            uploader = new NormUploader(file, url, uploadFileInfo);
        }
        if (uploadMode == UploadMode.Resumable) {
            uploader = new OssUploadTask(file, uploadFileInfo);
        }
        if (uploadMode == UploadMode.BlkUpload) {
            uploader = new OssUploadTask(file, uploadFileInfo);
        }
        return uploader;
    }
}
