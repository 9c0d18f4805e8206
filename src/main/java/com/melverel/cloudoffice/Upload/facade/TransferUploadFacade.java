/*
 * Starts the upload of one local file and returns an int code. The code is -10 when the server
 * already has the file, -101 on failure with a reason written into the file's remark, or otherwise
 * the id given by business.addUpload. uploadFile sends the file directly. checkResumableUpload
 * first asks the server, with retries, whether the file's size and SHA-1 are known. Both paths
 * hash the whole file with SHA-1 on the calling thread, so they belong off the main thread, as
 * does getUploadInfo.
 */
package com.melverel.cloudoffice.Upload.facade;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.FileHasher;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import com.melverel.cloudoffice.Upload.business.UploadFileBusiness;
import com.melverel.cloudoffice.Upload.log.UploadLog;
import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.protocol.response.UploadResponses.ResumableCheckResponse;
import com.melverel.cloudoffice.Util.Logger;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 单个文件上传的入口（图片消息、网盘文件夹）。返回值与 SignleUploadTaskExecutor 约定一致：
 * -10 秒传，-101 失败（原因写入 file 的 remark），其余为 UploadFileClient 中的上传任务 id。
 */
public class TransferUploadFacade {

    /**
     * Total number of checkResumable attempts, the first one included.
     */
    private final int maxRetries = 10;

    private UploadFileBusiness business = new UploadFileBusiness();

    /**
     * 直接上传到 tag 指定的目标（服务器按 cthash 判断是否秒传）。
     */
    public int uploadFile(UploadFile file, String tag) {
        // Fails early with -101 when the file is gone or unreadable, before any hashing.
        File f = new File(file.getPath());
        if (!f.exists()) {
            file.setRemark(getResString(R.string.d79));
            return -101;
        }
        if (!f.canRead()) {
            file.setRemark(getResString(R.string.bxg));
            return -101;
        }
        // The upper-case SHA-1 is stored as the upload url and is also used as fileId in the
        // upload info.
        String sha1 = FileHasher.sha1(file.getPath()).toUpperCase();
        file.setUploadUrl(sha1);
        return business.addUpload(buildUploadInfo(file, sha1, f.length(), tag), true);
    }

    /**
     * 先做秒传检测，服务器已有该文件时返回 -10，否则开始上传。
     */
    public int checkResumableUpload(UploadFile file, String tag) {
        File f = new File(file.getPath());
        if (!f.exists()) {
            file.setRemark(getResString(R.string.d79));
            return -101;
        }
        // Size and hash are taken once and reused for every retry and for the upload itself.
        long size = f.length();
        String sha1 = FileHasher.sha1(file.getPath()).toUpperCase();

        ResumableCheckResponse response = null;
        int tryTimes = 0;
        // Retries every exception up to 10 attempts with 200 ms between them, so a steady failure
        // waits about 1.8 s in total plus request time. An interrupted sleep is logged and the
        // loop goes on.
        for (; ; ) {
            tryTimes++;
            try {
                response = business.checkResumable(String.valueOf(size), sha1);
                break;
            } catch (Exception e) {
                if (tryTimes >= maxRetries) {
                    UploadLog.log("TransferUploadFacade", e);
                    file.setRemark(getResString(R.string.bsu));
                    return -101;
                }
                try {
                    TimeUnit.MILLISECONDS.sleep(200);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
        }
        Logger.debug("upload", "TransferUploadFacade: " + response);
        // sp == 1 on a successful reply means the server already holds the file; the server's
        // SHA-1 is preferred as the upload url, and the local one is used when it is empty.
        if (response != null && response.state && response.sp == 1) {
            file.setUploadUrl(TextUtils.isEmpty(response.sha1) ? sha1 : response.sha1);
            return -10;// 秒传
        } else if (response != null && response.state) {
            file.setUploadUrl(sha1);
            return business.addUpload(buildUploadInfo(file, sha1, size, tag), true);
        }
        // A failed reply records the server's message when it has one, otherwise a fixed string
        // resource.
        if (response != null && !TextUtils.isEmpty(response.message)) {
            file.setRemark(response.message);
        } else {
            file.setRemark(getResString(R.string.bt8));
        }
        return -101;
    }

    /**
     * 执行上传任务并返回结果（阻塞到上传结束）。
     */
    public UploadInfo getUploadInfo(int uploadId) {
        return business.getUploadInfo(uploadId);
    }

    /**
     * Every upload starts at offset 0, with fileId equal to the SHA-1 and the target and folder id
     * taken from the caller.
     */
    private UploadFileInfo buildUploadInfo(UploadFile file, String sha1, long size, String tag) {
        UploadFileInfo upload = new UploadFileInfo();
        upload.sha1 = sha1;
        upload.fileId = sha1;
        upload.fileSize = size;
        upload.filePath = file.getPath();
        upload.offset = 0L;
        upload.target = tag;
        upload.cid = file.getFolderId();
        return upload;
    }

    /**
     * Reads strings through the application context, so it works without an activity.
     */
    private String getResString(int id) {
        return YYWCloudOfficeApplication.getInstance().getString(id);
    }
}
