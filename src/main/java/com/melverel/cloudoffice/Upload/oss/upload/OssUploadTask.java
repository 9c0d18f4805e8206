package com.melverel.cloudoffice.Upload.oss.upload;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.alibaba.sdk.android.oss.model.TriggerCallbackRequest;
import com.alibaba.sdk.android.oss.model.TriggerCallbackResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.log.UploadLog;
import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OSS 上传逻辑
 *
 */
public class OssUploadTask implements Uploader {

    /**
     * Set only by the resumable callbacks; upload() polls it every 500 ms and returns once either
     * the success or the failure path has set it true.
     */
    private final AtomicBoolean finished;
    UploadInfo result;
    public static String logPrefix = "OSS---";
    private UploadFileInfo taskInfo;
    private File file;
    OSSAsyncTask uploadTask;
    private long currentBytes;
    private long totalBytes;
    /**
     * Record directory passed to the resumable request; the constructor creates it on first use.
     */
    String recordDir = Environment.getExternalStorageDirectory() + File.separator + "115CloudOffice/oss_record/";

    //分片阈值 512k
    private int chunkSize = 524288;

    /**
     * Read by the failure callbacks to report a cancelled upload as result code 1 instead of -1.
     */
    private volatile boolean cancelled = false;

    /**
     * Only prepares state and the record directory; nothing is sent until upload() is called.
     */
    public OssUploadTask(File file, UploadFileInfo taskInfo) {
        this.file = file;
        this.taskInfo = taskInfo;
        finished = new AtomicBoolean(false);
        File localFile = new File(recordDir);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        result = new UploadInfo();
    }


    /**
     * Called from the SDK's progress callback; getOffset() and getFileSize() return the values
     * stored here.
     */
    private void updateProgress(PutObjectRequest request, long currentBytesWritten, long totalBytesWritten) {
        currentBytes = currentBytesWritten;
        this.totalBytes = totalBytesWritten;
        Logger.debug(logPrefix + "currentBytesWritten:" + currentBytesWritten);
        Logger.debug(logPrefix + "totalBytesWritten:" + totalBytesWritten);
    }

    private void updateProgress(ResumableUploadRequest request, long currentBytesWritten, long totalBytesWritten) {
        currentBytes = currentBytesWritten;
        this.totalBytes = totalBytesWritten;
        Logger.debug(logPrefix + "currentBytesWritten:" + currentBytesWritten);
        Logger.debug(logPrefix + "totalBytesWritten:" + totalBytesWritten);
    }

    @Override
    public boolean cancel() {
        cancelled = true;
        if (uploadTask != null) {
            uploadTask.cancel();
        }
        return true;
    }

    @Override
    public UploadInfo upload() throws InterruptedException, JSONException {
        cancelled = false;
        String upsFileName = taskInfo.upsFileName;
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setSHA1(taskInfo.sha1);
        // A file exactly 524288 bytes long still takes the single-request path.
        if (taskInfo.fileSize <= chunkSize) {
            //小文件 直接上传
            PutObjectRequest put = new PutObjectRequest(taskInfo.bucket, taskInfo.object, taskInfo.filePath);
            put.setMetadata(metadata);
            put.setProgressCallback((request, current, total) -> {
                updateProgress(request, current, total);
            });

            put.setCallbackVars(buildCallbackVars());
            put.setCallbackParam(buildCallbackParams());
            YYWCloudOfficeApplication.getInstance().getOssClient().asyncPutObject(put,
                    new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult putResult) {
                            String info = putResult.getServerCallbackReturnBody();
                            result = parseResult(putResult.getServerCallbackReturnBody());
                            Logger.debug(logPrefix + "onSuccess:" + info);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, com.alibaba.sdk.android.oss.ServiceException serviceException) {

                            // A service error with code 203 is treated as "object stored but
                            // callback not settled", so the outcome is fetched instead of being
                            // reported as a failure.
                            if (serviceException != null && 203 == serviceException.getStatusCode()) {
                                UploadLog.log("OSSUpload-" + taskInfo.toString(), new Exception(serviceException.toString()));
                                result = fetchUploadResult();
                            } else {
                                // With no network, the result is reported as code 1, the same as
                                // cancelled, and any exception text is not recorded.
                                if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
                                    result.setResultCode(1);
                                    result.setOssCode(0);
                                    return;
                                }
                                // A client exception after cancel is expected, so it is not
                                // recorded as an error.
                                if (clientException != null && !cancelled) {
                                    // 本地异常如网络异常等
                                    result.setResultCode(-1);
                                    result.setErrMsg(clientException.getMessage());
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    result.setResultCode(-1);
                                    result.setErrMsg(serviceException.getMessage());
                                }
                                // Checked last so that a cancelled upload ends with code 1 even
                                // when an exception set -1 above.
                                if (cancelled) {
                                    result.setResultCode(1);
                                }
                                result.setOssCode(0);
                            }
                            Logger.debug(logPrefix + "onFailure:" + result);
                        }

                    }).waitUntilFinished();
        } else {
            //分片传输
            ResumableUploadRequest resumable = new ResumableUploadRequest(taskInfo.bucket, taskInfo.object, taskInfo.filePath, recordDir);
            resumable.setDeleteUploadOnCancelling(false);
            // Reset so that a task object can be reused after an earlier resumable run.
            finished.set(false);
            // Files of 1 GiB (1073741824 bytes) or more use 2 MiB parts, which keeps the part
            // count for large files lower.
            if (taskInfo.fileSize >= 1024 * 1024 * 1024) {
                resumable.setPartSize(2 * 1024 * 1024);
            }
            resumable.setProgressCallback((request, current, total) -> {
                updateProgress((ResumableUploadRequest) request, current, total);
            });
            resumable.setCallbackVars(buildCallbackVars());
            resumable.setCallbackParam(buildCallbackParams());
            resumable.setMetadata(metadata);
            // The handle is kept so that cancel() can abort this upload from another thread.
            uploadTask = YYWCloudOfficeApplication.getInstance().getOssClient().asyncResumableUpload(resumable,
                    new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                        @Override
                        public void onSuccess(ResumableUploadRequest request, ResumableUploadResult resumableResult) {
                            resumableResult.getServerCallbackReturnBody();
                            result = parseResult(resumableResult.getServerCallbackReturnBody());
                            Logger.debug(logPrefix + "onSuccess:" + result);
                            finished.set(true);
                        }

                        @Override
                        public void onFailure(ResumableUploadRequest request, com.alibaba.sdk.android.oss.ClientException clientException,
                                      com.alibaba.sdk.android.oss.ServiceException serviceException) {

                            if (serviceException != null && 203 == serviceException.getStatusCode()) {
                                UploadLog.log("OSSUpload-" + taskInfo.toString(), new Exception(serviceException.toString()));
                                result = fetchUploadResult();
                                finished.set(true);
                            } else {
                                if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
                                    result.setResultCode(1);
                                    result.setOssCode(0);
                                    finished.set(true);
                                    return;
                                }
                                if (clientException != null && !cancelled) {
                                    // 本地异常如网络异常等
                                    result.setResultCode(-1);
                                    result.setErrMsg(clientException.getMessage());
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    result.setResultCode(-1);
                                    result.setErrMsg(serviceException.getMessage());
                                }
                                if (cancelled) {
                                    result.setResultCode(1);
                                }
                                result.setOssCode(0);
                                Logger.debug(logPrefix + "onFailure:" + result);
                                // Every failure branch must set finished, or the wait loop below
                                // never ends.
                                finished.set(true);
                            }
                        }
                    });
            // Sleeping instead of blocking on the task; an interrupt ends the wait with
            // InterruptedException and leaves uploadTask set.
            while (!finished.get()) {
                Thread.sleep(500);
            }
            uploadTask = null;
            Logger.debug(logPrefix + "return:" + result);
        }
        return result;
    }

    @Override
    public void setOffset(long currentChunkSize) {

    }

    @Override
    public long getFileSize() {
        return totalBytes;
    }

    @Override
    public long getOffset() {
        return currentBytes;
    }

    @Override
    public UploadInfo query(int ossCode) throws InterruptedException, JSONException {
        if (ossCode == 203) {
            UploadLog.log("OSSUpload-" + taskInfo.toString(), new Exception("continueUpload:" + ossCode));
            return fetchUploadResult();
        }
        return upload();
    }

    /**
     * Reads the flat "callback_var" object from the callback JSON and copies its values as
     * strings. An empty callback gives an empty map. Malformed JSON throws JSONException.
     */
    private Map<String, String> buildCallbackVars() throws JSONException {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(taskInfo.callback)) {
            JSONObject jsonObject = new JSONObject(taskInfo.callback);
            if (!jsonObject.isNull("callback_var")) {
                JSONObject callback = new JSONObject(jsonObject.optString("callback_var"));
                Iterator<String> ite = callback.keys();
                while (ite.hasNext()) {
                    String key = ite.next();
                    String value = callback.getString(key);
                    params.put(key, value);
                }
            }
        }
        return params;
    }


    /**
     * Prefers a nested "callback" object and otherwise reads callbackUrl and callbackBody from the
     * top level. Missing keys become empty strings through optString.
     */
    private Map<String, String> buildCallbackParams() throws JSONException {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(taskInfo.callback)) {
            JSONObject jsonObject = new JSONObject(taskInfo.callback);
            if (!jsonObject.isNull("callback")) {
                JSONObject callback = new JSONObject(jsonObject.optString("callback"));
                params.put("callbackUrl", callback.optString("callbackUrl"));
                params.put("callbackBody", callback.optString("callbackBody"));
            } else {
                params.put("callbackUrl", jsonObject.optString("callbackUrl"));
                params.put("callbackBody", jsonObject.optString("callbackBody"));
            }
        }
        return params;
    }

    /**
     * Never throws. Unparsable text gives an info with an error message and state false. When
     * state is false, the server "code" is stored through setProgress.
     */
    private UploadInfo parseResult(String result) {

        UploadInfo info = new UploadInfo();
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean state = jsonObject.optBoolean("state");
            info.setState(state);
            // resultCode is set to 0 only when state is true and a data object is present.
            if (state) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    info.setPickCode(data.optString("pick_code"));
                    info.setSha1(data.optString("sha1"));
                    info.setFileId(data.optString("file_id"));
                    info.setFileName(data.optString("file_name"));
                    info.setFileSize(data.optLong("file_size"));
                    info.setFileStatus(data.optInt("file_status"));
                    info.setFilePtime(data.optLong("file_ptime"));
                    info.setThumbUrl(data.optString("thumb_url"));
                    info.setAid(data.optString("aid"));
                    info.setCid(data.optString("cid"));
                    info.setResultCode(0);
                    info.setVideo(data.optInt("is_video") == 1);
                    Logger.debug("upload", "getFromJson =" + data);
                }
            } else {
                info.setErrMsg(jsonObject.optString("message"));
                info.setProgress(jsonObject.optInt("code"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            info.setErrMsg(getAppString(R.string.bt_));
            UploadLog.log("OSSUpload json-" + taskInfo.upsFileName, new Exception(result));
            Logger.error("common_upload", "getOffsetFromJson(): JSONException: ", e);
        }
        return info;
    }

    /**
     * Assigns result from inside the callback and returns it after c() waits, so failures change
     * the same object that upload() returns.
     */
    private UploadInfo fetchUploadResult() {
        try {
            TriggerCallbackRequest fetch = new TriggerCallbackRequest(taskInfo.bucket, taskInfo.object, buildCallbackParams(), buildCallbackVars());
            YYWCloudOfficeApplication.getInstance().getOssClient().asyncTriggerCallback(fetch, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<TriggerCallbackRequest, TriggerCallbackResult>() {
                @Override
                public void onSuccess(TriggerCallbackRequest request, TriggerCallbackResult callbackResult) {
                    callbackResult.getServerCallbackReturnBody();
                    result = parseResult(callbackResult.getServerCallbackReturnBody());
                    result.setOssCode(0);
                    Logger.debug(logPrefix + "onSuccess:" + result);
                }

                @Override
                public void onFailure(TriggerCallbackRequest request, com.alibaba.sdk.android.oss.ClientException clientException,
                              com.alibaba.sdk.android.oss.ServiceException serviceException) {
                    if (clientException != null) {
                        result.setResultCode(-1);
                        result.setOssCode(0);
                        result.setErrMsg(clientException.getMessage());
                    }
                    if (serviceException != null) {
                        result.setResultCode(-1);
                        // Unlike the upload paths, this keeps the service error code, so a caller
                        // can pass 203 back into query().
                        result.setOssCode(serviceException.getStatusCode());
                        result.setErrMsg(serviceException.getMessage());
                    }
                }
            }).waitUntilFinished();
        } catch (JSONException e) {
            e.printStackTrace();
            result.setErrMsg(getAppString(R.string.bt_));
            UploadLog.log("OSSUpload json-" + taskInfo.upsFileName, new Exception(result.getErrMsg()));
            Logger.error("common_upload", "getOffsetFromJson(): JSONException: ", e);
        }
        return result;
    }

    private String getAppString(int resid) {
        return YYWCloudOfficeApplication.getInstance().getString(resid);
    }
}
