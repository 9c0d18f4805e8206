package com.melverel.cloudoffice.Upload.task;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.BoolFlag;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;
import com.melverel.cloudoffice.UI.Task.presenter.TaskActionPresenter;
import com.melverel.cloudoffice.UI.Task.request.AttachmentPostRequest;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Upload.task3.UploadTaskHolder;
import com.melverel.cloudoffice.Upload.task3.UploadTaskManager;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.resume.FileUploader;
import com.melverel.cloudoffice.Download.New.digest.FileHasher;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Upload.log.UploadLog;
import com.melverel.cloudoffice.Util.IntParser;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import de.greenrobot.event.EventBus;

/**
 * 单个文件上传执行器
 */

public class SingleFileUploadExecutor {
    UploadInfo uploadInfo;
    String itemId;
    String targetId;
    String ownerId;
    String speedText = "";
    String createUserId;

    Context context;
    int schType;

    // 正在上传的任务列表
    private ConcurrentHashMap<String, ProgressThread> uploadTasks = new ConcurrentHashMap<>();

    private UploadTaskManager taskStore = UploadTaskHolder.getInstance();
    private FileUploader uploadRequester;


    public String getOwnerId() {
        return ownerId;
    }

    private double lastUploadedBytes;
    private long startTime;
    private long nextReportTime;


    public SingleFileUploadExecutor(String ownerId, String targetId, int schType, Context context, String itemId, String createUserId) {
        uploadRequester = new FileUploader();
        this.ownerId = ownerId;
        this.targetId = targetId;
        this.context = context;
        this.schType = schType;
        this.itemId = itemId;
        this.createUserId = createUserId;
    }

    public void setSchType(int schType) {
        this.schType = schType;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }


    /**
     * 删除上传任务
     */
    public void removeUploadTask(String path) {
        ProgressThread progressThread = uploadTasks.get(path);
        Logger.debug("upload", "SignleUploadTaskExecutor:delUploadTask" + progressThread);
        Logger.debug("upload", "SignleUploadTaskExecutor:path" + path);
        if (progressThread != null) {
            // The upload is cancelled in taskStore before tracking stops, then the path is removed
            // so finally will not start the next queued task.
            taskStore.cancel(progressThread.uploadId);
            progressThread.stopTracking();
            uploadTasks.remove(path);
        }
    }


    /**
     * 取消所有正在上传的任务
     */
    public void removeAllTasks() {
        // Removing entries while iterating is allowed because ConcurrentHashMap iterators do not
        // throw ConcurrentModificationException.
        for (Map.Entry<String, ProgressThread> entry : uploadTasks.entrySet()) {
            String key = entry.getKey();
            ProgressThread progressThread = uploadTasks.get(key);
            if (progressThread != null) {
                taskStore.cancel(progressThread.uploadId);
                progressThread.stopTracking();
                uploadTasks.remove(key);
            }
        }
    }


    /**
     * 开始上传
     */
    public void startUpload(final MessageItem item) {
        Logger.debug("upload", "SignleFileUploadTaskExecutor:上传任务startUpload");
        final File file = new File(item.getPath());
        // A missing or zero-length file fails at once without a thread or a tracking entry; the
        // message depends on whether the name looks like an image.
        if (!file.exists() || file.length() == 0) {
            String text = MimeTypes.isImage(item.getFileName()) ? getResourceString(R.string.b5e) : getResourceString(R.string.d_k);
            item.setErrorMessage(text);
            item.setUploadState(4);
            UploadTaskCache.notifyFileDeleted(item, targetId);
            return;
        }
        final String path = item.getPath();
        // One executor allows only one running upload per file path; a second start on the same
        // path is marked failed (state 4) instead of queued.
        if (uploadTasks.get(path) != null) {
            Logger.debug("upload", "SignleUploadTaskExecutor:上传异常===回调===" + item.toString());
            item.setErrorMessage(getResourceString(R.string.d_l));
            item.setUploadState(4);
            UploadTaskCache.notifyFileDeleted(item, targetId);
            return;
        }
        final ProgressThread progressThread = new ProgressThread();
        progressThread.uploadItem = item;

        // The path is registered before the thread starts, so a duplicate start is refused and
        // removeUploadTask can cancel during the delay.
        uploadTasks.put(path, progressThread);

        Logger.debug("upload", "SignleFileUploadTaskExecutor:submit");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The upload thread waits one second before it starts work.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Logger.debug("upload", "SignleFileUploadTaskExecutor:上传任务run===" + item.toString());
                // 7 表示上传成功，其它值表示失败
                int state = 12;
                int uploadId = 0;

                String errMsg = "";
                item.setUploadState(1);

                try {
                    //上传
                    String target = item.getOwner() + "_" + item.getAid() + "_" + item.getCid();
                    Logger.debug("upload", "SignleUploadTaskExecutor: target=" + target);

                    // -101 and -10 are special returns from initUpload; any other value is treated
                    // as an upload id to query.
                    uploadId = uploadRequester.initUpload(item, target, false, 1);
                    progressThread.uploadItem = item;
                    progressThread.uploadId = uploadId;
                    // Progress tracking starts once the id is known, since offsets are read from
                    // taskStore by uploadId.
                    progressThread.start();
                    Logger.debug("upload", "SignleUploadTaskExecutor: prepareUid=" + uploadId);
                    if (uploadId == -101) {
                        errMsg = item.getErrorMessage();
                        state = 12;
                    } else if (uploadId == -10) {
                        //秒传成功
                        Logger.debug("upload", "SignleUploadTaskExecutor:秒传...");
                        state = 7;
                        uploadInfo = new UploadInfo();
                        uploadInfo.setPickCode(item.getPickCode());
                        uploadInfo.setDefinition(IntParser.parseIntOrZero(item.getDefinition()));
                        uploadInfo.setSha1(item.getSha1());
                        uploadInfo.setFileSize(file.length());
                        uploadInfo.setCid(item.getCid());
                        uploadInfo.setFileName(item.getFileName());
                        item.setUploadState(5);
                        errMsg = getResourceString(R.string.d_s);
                    } else {
                        Logger.debug("upload", "SignleUploadTaskExecutor:开始上传...");
                        uploadInfo = uploadRequester.queryStatus(uploadId);
                        item.setErrorMessage(uploadInfo.getErrMsg());

                        uploadInfo.setCid(item.getCid());

                        // Progress is taken from the status query so the item reflects the final
                        // server state.
                        item.setProgress(uploadInfo != null ? uploadInfo.getProgress() : 0);

                        int resultCode = uploadInfo != null ? uploadInfo.getResultCode() : -1;
                        Logger.debug("upload", "SignleUploadTaskExecutor: 正常上传返回结果state=" + resultCode);
                        if (resultCode == 0) {
                            state = 7;
                            item.setAid(uploadInfo.getPickCode());

                            // The SHA-1 is computed locally only when neither the server nor the
                            // item has one.
                            if (TextUtils.isEmpty(uploadInfo.getSha1()) && TextUtils.isEmpty(item.getSha1())) {
                                item.setSha1(FileHasher.sha1(item.getPath()));
                            } else {
                                item.setSha1(uploadInfo.getSha1());
                            }
                            item.setSizeText(uploadInfo.getFileSize() + "");
                            item.setUploadState(5);
                            errMsg = "";
                        } else if (resultCode == -1) {
                            if (!new File(item.getPath()).exists()) {
                                item.setErrorMessage(getResourceString(R.string.d79));
                            } else if (uploadInfo != null && !TextUtils.isEmpty(uploadInfo.getErrMsg())) {
                                item.setErrorMessage(uploadInfo.getErrMsg());
                            }
                            state = 12;
                            errMsg = uploadInfo.getErrMsg();
                            item.setUploadState(4);
                        } else if (resultCode == -2) {
                            item.setErrorMessage(getResourceString(R.string.c5h));
                            state = 12;
                            errMsg = uploadInfo.getErrMsg();
                            item.setUploadState(4);
                        } else {
                            state = 10;
                            errMsg = "";
                            item.setUploadState(2);
                        }
                    }

                } catch (Exception e) {
                    state = 12;
                    Logger.error("upload", "SignleUploadTaskExecutor error:", e);
                    String path = item.getPath();
                    if (!new File(path).exists()) {
                        errMsg = getResourceString(R.string.d79);
                    } else {
                        if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
                            errMsg = getResourceString(R.string.bt_);
                        } else {
                            errMsg = getResourceString(R.string.d_i);
                        }
                    }

                    UploadLog.logMessage(item.toString() + "\n error-->" + e.toString());

                } finally {
                    int callbackWhat = state;
                    progressThread.stopTracking();
                    Logger.debug("upload", "SignleUploadTaskExecutor:callbackWhat..." + callbackWhat);
                    if (callbackWhat == 7) {
                        uploadInfo.setAid(item.getAid());
                        Logger.debug("upload", "SignleUploadTaskExecutor:info..." + uploadInfo);
                        String filePicodes = TaskActionPresenter.cache.get(targetId);
                        // schType 8 never reuses cached pick codes, so only this file's code is
                        // sent.
                        if (filePicodes == null || "null".equals(filePicodes) || schType == 8) {
                            filePicodes = "";
                        }
                        if (filePicodes != null && filePicodes.length() > 0 && !filePicodes.endsWith(",")) {
                            filePicodes += ",";
                        }
                        // A leading comma is always added before the new pick code, so the list
                        // can contain an empty entry, e.g. "a," becomes "a,,b" and "" becomes
                        // ",b".
                        filePicodes += "," + item.getPickCode();
                        Logger.debug("upload", "SignleUploadTaskExecutor:filePicodes..." + item.getPickCode());
                        Logger.debug("upload", "SignleUploadTaskExecutor:filePicodes..." + filePicodes);
                        Logger.debug("upload", "SignleUploadTaskExecutor:schType..." + schType);
                        // When the path is no longer in uploadTasks (removed by removeUploadTask
                        // during the upload) or schType is -1, the result is only saved locally
                        // and no attachment request is sent.
                        if (schType == -1 || !uploadTasks.containsKey(path)) {
                            UploadTaskCache.notifyUploadTaskCreated(item, uploadInfo, targetId);
                            if (!targetId.equals(UploadTaskCache.taskKey) && !targetId.equals(UploadTaskCache.tagNoteKey)) {
                                if (UploadTaskCache.fileLists.containsKey(targetId)) {
                                    UploadTaskCache.fileLists.get(targetId).remove(item);
                                }
                            }
                        } else {
                            RequestParams params = new RequestParams();
                            switch (schType) {
                                case 7:
                                    params.put("cal_id", itemId);
                                    params.put("create_user_id", createUserId);
                                    params.put("pick_codes",filePicodes);
                                    break;
                                case 2:
                                    params.put("report_id", targetId);
                                    break;
                                case 5:
                                    params.put("act_id", targetId);
                                    break;
                                case 6:
                                    params.put("vote_id", targetId);
                                    break;
                                case 3:
                                    params.put("apply_id", targetId);
                                    break;
                                case 1:
                                    params.put("task_id", targetId);
                                    break;
                                case 8:
                                    params.put("nid", itemId);
                                    params.put("action", "add");
                                    params.put("ct", "note");
                                    params.put("ac", "edit_attaches");
                                    break;
                            }
                            // pickcodes is sent for every schType, so case 7 carries the list
                            // under both pick_codes and pickcodes.
                            params.put("pickcodes", filePicodes);
                            // Falls back to the application context when none was passed.
                            Context context = SingleFileUploadExecutor.this.context == null ? YYWCloudOfficeApplication.getInstance() : SingleFileUploadExecutor.this.context;
                            AttachmentPostRequest delPostDailog = new AttachmentPostRequest(context, params);
                            delPostDailog.setAttachmentType(schType);
                            delPostDailog.toTestDomain(ownerId);
                            EmptyResult result = delPostDailog.postAttachments();
                            if (result != null && result.isSuccess()) {
                                //成功
                                TaskActionPresenter.cache.put(targetId, filePicodes);
                                UploadTaskCache.notifyUploadTaskCreated(item, uploadInfo, targetId);
                                BoolFlag boolFlag = new BoolFlag();
                                boolFlag.enabled = false;
                                EventBus.getDefault().post(boolFlag);
                                if (!targetId.equals(UploadTaskCache.taskKey)) {
                                    if (UploadTaskCache.fileLists.containsKey(targetId)) {
                                        UploadTaskCache.fileLists.get(targetId).remove(item);
                                    }
                                }
                            } else {
                                //失败
                                item.setErrorMessage(getResourceString(R.string.d_i));
                                item.setAid(null);
                                item.setUploadState(4);
                                UploadTaskCache.notifyFileDeleted(item, targetId);
                            }
                        }
                    } else {
                        item.setUploadState(4);
                        YYWCloudOfficeApplication.getInstance().getCurrentUser().onUploadFailed();
                        UploadTaskCache.notifyFileDeleted(item, targetId);
                    }

                    // This overwrites any error message set above with errMsg, which is empty on a
                    // normal success and a notice string on a fast upload.
                    item.setErrorMessage(errMsg);
                    item.setFilePath(path);
                    // The next queued upload only starts if this task was still registered; a
                    // cancelled task does not advance the queue.
                    if (uploadTasks.containsKey(path)) {
                        UploadTaskCache.uploadNext(targetId);
                    }
                    uploadTasks.remove(path);
                    item.setFinishTime(System.currentTimeMillis());
                    Logger.debug("upload", "SignleUploadTaskExecutor:上传任务结束===回调===" + item.toString());
                }
            }
        }).start();

    }

    private String getResourceString(int id) {
        return YYWCloudOfficeApplication.getInstance().getString(id);
    }


    public class ProgressThread extends Thread {
        private int uploadId = 0;
        private boolean running = true;
        public MessageItem uploadItem;

        /**
         * Sets running false before the final update so the loop exits on its next check, then
         * pushes one last progress value and drops the id from taskStore.
         */
        public void stopTracking() {
            running = false;
            updateProgress(uploadItem);
            taskStore.remove(uploadId);
        }

        private boolean speedSampling = false;

        public ProgressThread() {
            // Priority 4 is just below Thread.NORM_PRIORITY (5), so progress polling yields to the
            // upload work.
            setPriority(4);
        }

        @Override
        public void run() {
            speedSampling = false;
            // Polls every 250 ms; running is checked again after the sleep so no update is sent
            // after stopTracking.
            while (running) {
                try {
                    sleep(250);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!running)
                    break;
                updateProgress(uploadItem);
            }

        }

        private void updateProgress(MessageItem item) {
            if (item == null) {
                return;
            }
            long offset = taskStore.getOffset(uploadId);
            long fileSize = taskStore.getFileSize(uploadId);
            double progress = 0;
            if (fileSize > 0) {
                // Progress is offset/fileSize rounded to two decimals as a fraction in 0..1, e.g.
                // 512000 of 1024000 bytes gives 0.5. With fileSize 0 or unknown it stays 0 rather
                // than dividing by zero.
                progress = (double) Math.round(offset * 1f / fileSize * 100) / 100;
            }

            // The speed baseline lives in executor fields, so all ProgressThreads of this executor
            // share one start time and byte count.
            if (!speedSampling) {
                speedSampling = true;
                startTime = System.currentTimeMillis();
                lastUploadedBytes = offset;
                nextReportTime = startTime + 1000;
            }

            // Once the one-second window closes, speedSampling is cleared so the next call starts
            // a fresh window from the current offset.
            if (System.currentTimeMillis() >= nextReportTime) {
                speedSampling = false;
                //多少kb
                double speedValue = Math.round((offset - lastUploadedBytes) / 1d / 1024 * 100) / 100d;
                if (speedValue < 1024) {
                    speedText = speedValue + "KB/s";
                } else if (speedValue / 1024 < 10 * 1024) {
                    speedText = Math.round(speedValue / 1024 * 100) / 100d + "MB/s";
                }
            }

            uploadItem.setProgress(progress);
            uploadItem.setSpeed(speedText);

            Logger.debug("upload", "SignleUploadTaskExecutor:progress..." + uploadItem);

            UploadTaskCache.notifyFileMoved(uploadItem, targetId);

        }
    }
}
