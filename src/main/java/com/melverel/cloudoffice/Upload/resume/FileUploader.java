package com.melverel.cloudoffice.Upload.resume;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.jni.ec115;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.FileHasher;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.log.UploadLog;
import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.dispatch.business.DispatchBusiness;
import com.melverel.cloudoffice.Upload.protocol.response.UploadResponses;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class FileUploader {


    DispatchBusiness api;

    private ec115 tokenProvider;

    final int maxRetries = 10;

    public FileUploader() {

        api = new DispatchBusiness();
        tokenProvider = new ec115();

    }

    /**
     * A code of 400 triggers one retry, and only if refreshing the user key succeeds. Otherwise
     * the 400 response goes back unchanged. JSONException reaches the caller's retry loop.
     */
    private UploadResponses.RequestUploadServerResponse requestUpload(String requestPath, MessageItem messageItem, String targetDir, String sha1, String cid, String headSha1, String t, String token, boolean ef) throws JSONException {

        UploadResponses.RequestUploadServerResponse response = api.initUpload(requestPath, messageItem, targetDir, sha1, cid, headSha1, t, token, ef);
        if (response.statuscode == 400) {
            // retry once after the user key has been refreshed
            if (api.refreshUserKey()) {
                response = api.initUpload(requestPath, messageItem, targetDir, sha1, cid, headSha1, t, token, ef);
            }
        }
        return response;
    }

    /**
     * Returns -10 when the server already has the file, the result of startUpload when a transfer
     * starts, -102 when hashing stops or the item is no longer running, and -101 otherwise, with
     * an error message set on messageItem.
     */
    public int resumeUpload(MessageItem messageItem, String targetDir) {

        String fileName = messageItem.getFilePath();
        File file = new File(fileName);
        if (!file.exists()) {
            messageItem.setErrorMessage(getResString(R.string.d79));
            return -101;
        }

        long size = fileSize(fileName);

        messageItem.setStatusText(YYWCloudOfficeApplication.getInstance().getString(R.string.d6u));

        String[] params = buildUploadParams(fileName, size, messageItem);
        String sha1 = params[0];
        String cid = params[1];
        String headSha1 = params[2];
        String t = params[3];
        String token = params[4];

        if ("-1".equals(sha1)) {
            return -102;
        }

        // Checked after hashing because hashing a large file can take long enough for the item to
        // be stopped in the meantime.
        if(!messageItem.isRunning()){
            return -102;
        }

        // A resumed upload must hash to the sha1 stored when it first began. A changed file is
        // rejected, not uploaded under its old identity.
        if (!sha1.equals(messageItem.getSha1())) {
            UploadLog.log("BlkUploadFileWrapper" + messageItem.getCloudId() + "-" + messageItem.getLocalId(), new Exception(messageItem.getSha1() + "!=" + sha1));
            messageItem.setErrorMessage(getResString(R.string.b4h));
            return -101;
        }

        UploadResponses.RequestUploadServerResponse response = null;

        int count = 0;

        // Makes at most maxRetries (10) attempts, one second apart. An interrupted sleep is only
        // printed, and the loop goes on. JSON failures and other failures set different error
        // messages, and only JSON failures are logged.
        for (; ; ) {
            try {
                count++;
                response = requestUpload("resumeupload.php", messageItem, targetDir, sha1, cid, headSha1, t, token, false);
                break;
            } catch (JSONException e) {
                if (count >= maxRetries) {
                    messageItem.setErrorMessage(getResString(R.string.c26));
                    Exception e2 = new Exception(e.toString() + "");
                    UploadLog.log("TransferUploadFacade", e2);
                    return -101;
                } else {
                    try {
                        TimeUnit.SECONDS.sleep(1);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    continue;
                }
            } catch (Exception e) {
                if (count >= maxRetries) {
                    messageItem.setErrorMessage(getResString(R.string.bt_));
                    return -101;
                } else {
                    try {
                        TimeUnit.SECONDS.sleep(1);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    continue;
                }
            }
        }

        int ret;
        // Status 2 is handled as an instant upload: the server already holds the content, so only
        // the pick code and sha1 are recorded.
        if (response != null && response.status == 2) {
            messageItem.setPickCode(response.pickcode);
            messageItem.setSha1(sha1);
            ret = -10;// 秒传
        } else if (response != null && response.status == 1) {
            UploadFileInfo upload = new UploadFileInfo();
            upload.pickCode = response.pickcode;
            upload.bucket = response.bucket;
            upload.object = response.object;
            upload.callback = response.callback;
            upload.target = response.target;
            upload.sha1 = sha1;
            upload.cid = cid;

            upload.localId = messageItem.getLocalId();
            upload.fileId = sha1;
            upload.fileSize = size;
            upload.filePath = fileName;
            upload.uploadUrl = response.uploadurl;

            upload.uploadKey = response.uploadkey;

            // A null or empty target from the server falls back to the caller's target directory.
            if (response.target == null || "".equals(response.target)) {
                upload.target = targetDir;
            }
            ret = api.startUpload(upload, false, 0);
        } else {
            // A null response never happens after the loop breaks normally, but the check keeps a
            // missing server message from becoming null on the item.
            if (response != null) {
                messageItem.setErrorMessage(response.statusmsg == null ? "" : response.statusmsg);
            }
            ret = -101;
        }
        return ret;
    }

    private long fileSize(String fileName) {
        File file = new File(fileName);
        return file.length();
    }


    /**
     * Same flow as resumeUpload, but it also refuses unreadable files, skips the sha1 comparison
     * and passes priority through to startUpload.
     */
    public int initUpload(MessageItem messageItem, String targetDir, boolean mFromMessage, int priority) {

        String fileName = messageItem.getFilePath();
        File file = new File(fileName);
        if (!file.exists()) {
            messageItem.setErrorMessage(getResString(R.string.b5d));
            return -101;// 原文件不存在
        }

        if (!file.canRead()) {
            messageItem.setErrorMessage(getResString(R.string.bxg));
            return -101;// 不能读文件
        }

        long size = fileSize(fileName);

        messageItem.setStatusText(YYWCloudOfficeApplication.getInstance().getString(R.string.d6u));

        String[] params = buildUploadParams(fileName, size, messageItem);
        String sha1 = params[0];
        String cid = params[1];
        String headSha1 = params[2];
        String t = params[3];
        String token = params[4];

        if ("-1".equals(sha1)) {
            return -102;
        }

        if(!messageItem.isRunning()){
            return -102;
        }

        UploadResponses.RequestUploadServerResponse response = null;

        int count = 0;


        for (; ; ) {
            try {
                count++;
                response = requestUpload("initupload.php", messageItem, targetDir, sha1, cid, headSha1, t, token, false);
                break;
            } catch (JSONException e) {
                if (count >= maxRetries) {
                    messageItem.setErrorMessage(getResString(R.string.c26));
                    Exception e2 = new Exception(e.toString() + "");
                    UploadLog.log("TransferUploadFacade", e2);
                    return -101;
                } else {
                    try {
                        TimeUnit.SECONDS.sleep(1);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    continue;
                }
            } catch (Exception e) {
                if (count >= maxRetries) {
                    messageItem.setErrorMessage(getResString(R.string.bt_));
                    return -101;
                } else {
                    try {
                        TimeUnit.SECONDS.sleep(1);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    continue;
                }
            }
        }

        int ret;
        if (response != null && response.status == 2) {
            messageItem.setPickCode(response.pickcode);
            messageItem.setSha1(sha1);
            messageItem.setFileId(response.fileid);
            ret = -10;// 秒传
        } else if (response != null && response.status == 1) {

            String utp = response.pickcode;
            // The file record is updated only for uploads that come from a message, and before the
            // item's own fields are overwritten below.
            if (mFromMessage) {
                api.updateFileRecord(messageItem, utp, sha1);
            }
            messageItem.setPickCode(response.pickcode);
            messageItem.setSha1(sha1);
            // The file id becomes the sha1 here. The status 2 branch takes the server's fileId
            // instead.
            messageItem.setFileId(sha1);

            UploadFileInfo upload = new UploadFileInfo();
            upload.pickCode = response.pickcode;
            upload.bucket = response.bucket;
            upload.object = response.object;
            upload.callback = response.callback;
            upload.target = response.target;
            upload.sha1 = sha1;
            upload.cid = cid;

            upload.localId = messageItem.getLocalId();
            upload.fileId = sha1;
            upload.fileSize = size;
            // A new upload always starts from zero bytes sent.
            upload.offset = 0L;
            upload.filePath = fileName;
            upload.uploadUrl = response.uploadurl;

            upload.uploadKey = response.uploadkey;

            if (response.target == null || "".equals(response.target)) {
                upload.target = targetDir;
            }

            ret = api.startUpload(upload, false, priority);
        } else {
            if (response != null) {
                messageItem.setErrorMessage(response.statusmsg == null ? "" : response.statusmsg);
            }
            ret = -101;
        }
        return ret;
    }

    /**
     * 查询上传状态信息
     */
    public UploadInfo queryStatus(int result) throws InterruptedException, JSONException {

        return api.getUploadState(result);
    }

    public UploadInfo queryStatusRange(int result, int range) {

        return api.continueUpload(result, range);
    }


    /**
     * Returns {sha1, cid, headSha1, t, token}. The whole-file hash fills both slot 0 and slot 1,
     * and the 128 KB head hash goes in slot 2. Callers read the slots by position, so the order
     * must not change.
     */
    private String[] buildUploadParams(String fileName, long size, MessageItem messageItem) {

        // The hash can be cancelled through messageItem. The callers take a result of "-1" to mean
        // hashing stopped and return -102 without contacting the server.
        String sha1 = FileHasher.sha1Cancellable(fileName, messageItem).toUpperCase();
        String cid;
        // files below 128 KB use the whole-file hash, larger ones only hash the head
        if (size < (1 << 17)) {
            cid = FileHasher.sha1Cancellable(fileName, messageItem).toUpperCase();
        } else {
            cid = FileHasher.sha1Head(fileName, 1 << 17).toUpperCase();
        }
        // Seconds since the epoch. The same t goes into the token and is sent as params[3], so
        // both must come from this one value.
        long t = System.currentTimeMillis() / 1000l;
        // The token covers the user id, t, the full sha1, the size and the head hash. Changing any
        // of these after this call leaves the token out of step with the request. Integer.valueOf
        // throws if the user id is not numeric.
        String token = new String(tokenProvider.GetToken(YYWCloudOfficeApplication.getInstance(),
                Integer.valueOf(AccountUtil.getUserId()).intValue(), t, sha1, size, cid));

        String[] params = new String[5];
        params[0] = sha1;
        Logger.log("fileid:" + sha1);
        params[1] = sha1;
        params[2] = cid;
        params[3] = t + "";
        params[4] = token;

        return params;
    }


    //断点重试检测
    public int checkResumable(MessageItem messageItem, String targetDir, UploadInfo info) {

        String fileName = messageItem.getPath();
        File file = new File(fileName);

        if (!file.exists()) {
            messageItem.setErrorMessage(getResString(R.string.d79));
            return -101;// 原文件不存在
        }

        int imgWidth = 0;
        int imgHeight = 0;
        // These options are created but never passed to decodeFile.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the full bitmap only to read its size. Files that are not images decode to null
        // and report 0 x 0.
        Bitmap bitmap = BitmapFactory.decodeFile(fileName);
        if (bitmap != null) {
            imgWidth = bitmap.getWidth();
            imgHeight = bitmap.getHeight();
        }

        // 上传的文件大小、sha1、目标文件夹id、图片宽、高,文件
        long size = fileSize(fileName);
        String sha1 = FileHasher.sha1(fileName).toUpperCase();

        UploadResponses.ResumableCheckResponse checkResponse = null;
        int tryTimes = 0;

        for (; ; ) {
            tryTimes++;
            try {
                Logger.debug("upload", "resumableCheck 之前 tryTimes = " + tryTimes);
                checkResponse = api.resumableCheck(String.valueOf(size), sha1, targetDir, imgWidth, imgHeight, messageItem.getLocalId());
                break;
            } catch (JSONException e) {
                if (tryTimes >= maxRetries) {// 异常次数超过最大值
                    Logger.debug("upload", "resumableCheck 之后，异常，超过最大尝试次数 1 tryTimes = " + tryTimes);
                    e.printStackTrace();
                    messageItem.setErrorMessage(getResString(R.string.bsu));
                    return -101;
                } else {
                    try {
                        Logger.debug("upload", "resumableCheck 之后，异常，休眠200毫秒后重试 1 tryTimes = " + tryTimes);
                        TimeUnit.MILLISECONDS.sleep(200);// 休眠200毫秒
                    } catch (InterruptedException ie) {
                        Logger.debug("upload", "resumableCheck 之后，异常，未做处理 1 tryTimes = " + tryTimes);
                        ie.printStackTrace();// 休眠中断异常直接跳过
                    }
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (tryTimes >= maxRetries) {// 异常次数超过最大值
                    Logger.debug("upload", "resumableCheck 之后，异常，超过最大尝试次数 2 tryTimes = " + tryTimes);
                    messageItem.setErrorMessage(getResString(R.string.bt_));
                    return -101;
                } else {
                    try {
                        Logger.debug("upload", "resumableCheck 之后，异常，休眠200毫秒后重试 2 tryTimes = " + tryTimes);
                        TimeUnit.MILLISECONDS.sleep(200);// 休眠200毫秒
                    } catch (InterruptedException ie) {
                        Logger.debug("upload", "resumableCheck 之后，异常，未做处理 2 tryTimes = " + tryTimes);
                        ie.printStackTrace();// 休眠中断异常直接跳过
                    }
                    continue;
                }
            }
        }
        Logger.log("upload", "=====resumableCheck====tryTimes=" + tryTimes);
        int ret;
        // Both success and status 1 are needed for an instant upload. Any other successful status
        // starts a fresh task with no bucket and no pick code.
        if (checkResponse != null && checkResponse.state && checkResponse.sp == 1) {
            messageItem.setSha1(checkResponse.sha1);
            ret = -10;// 秒传
        } else if (checkResponse != null && checkResponse.state) {
            //由于不是秒传，所以直接开始上传
            UploadFileInfo upload = new UploadFileInfo();
            // the object store's bucket, object and callback that the check answered carry the upload
            upload.bucket = checkResponse.bucket;
            upload.object = checkResponse.object;
            upload.callback = checkResponse.callback;
            upload.uploadUrl = checkResponse.bucket;
            upload.target = targetDir;
            upload.sha1 = sha1;

            upload.localId = messageItem.getLocalId();
            upload.fileId = sha1;
            upload.fileSize = size;
            upload.filePath = fileName;
            upload.offset = 0L;


            //开始上传
            ret = api.startUploadTask(upload);
        } else {
            // Prefers the server's message and falls back to a generic string when the message is
            // empty or there is no response.
            if (checkResponse != null && !TextUtils.isEmpty(checkResponse.message)) {
                messageItem.setErrorMessage(checkResponse.message);
            } else {
                messageItem.setErrorMessage(getResString(R.string.bt8));
            }
            ret = -101;
        }
        return ret;
    }


    /**
     * Resolved through the application context, so this works without an Activity.
     */
    private String getResString(int id) {

        return YYWCloudOfficeApplication.getInstance().getString(id);
    }
}
