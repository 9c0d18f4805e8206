package com.melverel.cloudoffice.Upload.task;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.cloudoffice.Upload.resume.FileUploader;
import com.melverel.cloudoffice.Upload.task3.UploadTaskHolder;
import com.melverel.cloudoffice.Upload.task3.UploadTaskManager;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Download.New.digest.FileHasher;
import com.melverel.cloudoffice.Upload.util.ImageCompressor;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Upload.log.UploadLog;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadTaskExecutor2 {
    private ExecutorService executor;
    private ConcurrentHashMap<String, UploadMonitor> tasks;
    private UploadTaskManager progressReporter;
    private FileUploader uploader;
    private UploadCallback callback;
    private static long lastTaskId;

    public UploadTaskExecutor2(UploadCallback callback) {
        MethodBeat.i(95704);
        executor = Executors.newSingleThreadExecutor();
        tasks = new ConcurrentHashMap<>();
        progressReporter = UploadTaskHolder.getInstance();
        uploader = new FileUploader();
        this.callback = callback;
        MethodBeat.o(95704);
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void cancelUpload(String path) {
        MethodBeat.i(95705);
        // tasks is keyed by task id, so this lookup finds a task only when the caller passes the
        // id that submitUpload stored.
        UploadMonitor task = tasks.get(path);
        Logger.debug("SignleUploadTaskExecutor path=" + path);
        Logger.debug("SignleUploadTaskExecutor monitorUploadProgressThread=" + task);
        if (task != null) {
            Logger.debug("SignleUploadTaskExecutor uid=" + task.uid);
            progressReporter.cancel(task.uid);
            task.cancel();
            tasks.remove(path);
            if (task.task != null) {
                task.task.setStatus(6);//已取消
            }
        }
        MethodBeat.o(95705);
    }

    public void submitUpload(MessageItem m) {
        MethodBeat.i(95706);
        File file = new File(m.getPath());
        // Missing or empty files are rejected before queueing, and the caller gets a failure
        // callback with status 4 at once.
        if (!file.exists() || file.length() == 0) {//上传的这个文件不存在了或者是长度是0
            m.setMessage(getString5(MimeTypes.isImage(m.getFileName()) ? R.string.b5e : R.string.d_k));
            m.setStatus(4);
            callback.dispalyResult(12, m);
            MethodBeat.o(95706);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
            m.setMessage(getString5(R.string.bt_));
            m.setStatus(4);
            callback.dispalyResult(12, m);
            MethodBeat.o(95706);
            return;
        }

        if (TextUtils.isEmpty(m.getTaskId())) {
            // The millisecond timestamp becomes the task id and the key in tasks; it is bumped
            // past the last id given so items in the same millisecond get distinct ids.
            m.setTaskId(nextTaskId());
        }
        UploadMonitor task = tasks.get(m.getTaskId());
        if (task != null) {
            m.setMessage("");
            m.setStatus(4);
            callback.dispalyResult(12, m);
            MethodBeat.o(95706);
            return;
        }
        UploadMonitor monitor = new UploadMonitor();
        monitor.callback = callback;
        monitor.task = m;
        tasks.put(m.getTaskId(), monitor);
        Logger.debug("delUploadTask upload path=" + m.getPath());

        // Uploads run one at a time on a single thread; each one gets its own monitor thread only
        // while it is uploading.
        executor.submit(() -> doUpload(m, monitor));
        MethodBeat.o(95706);
    }

    private void doUpload(MessageItem m, UploadMonitor monitor) {
        MethodBeat.i(95709);
        Logger.debug("upload", "SignleUploadTaskExecutor:上传任务run===" + m.toString());
        //已取消的任务不再上传
        if (m.getStatus() == 6) {
            MethodBeat.o(95709);
            return;
        }
        String path = m.getPath();
        String errorMessage = "";
        String thumbPath = null;
        int callbackWhat = 12;//默认上传失败
        m.setStatus(1);
        try {
            UploadInfo uploadInfo = new UploadInfo();
            File file = new File(m.getPath());
            long length = file.length();
            //超过150K的图片先压缩
            if (!m.isOriginal() && !ImageCompressor.isGifOrSvg(file) && length > 150 * 1024) {
                //压图
                thumbPath = ImageCompressor.compressImage(m.getPath());
            }
            if (thumbPath != null) {
                if (!TextUtils.isEmpty(thumbPath)) {
                    m.setPath(thumbPath);
                }
            }
            String target = "O_" + m.getOwnerId() + "_" + m.getTargetId();
            Logger.debug("upload", "SignleUploadTaskExecutor: target=" + target);
            //获取上传的uid
            int uid = uploader.checkResumable(m, target, uploadInfo);
            monitor.task = m;
            monitor.uid = uid;//用来查询上传进度
            // The monitor thread starts only once the uid is known, because it reads progress by
            // uid; it keeps polling until cancel() in the finally block.
            monitor.start();
            Logger.debug("upload", "SignleUploadTaskExecutor: prepareUid=" + uid);
            // -101 and -10 are checked before the normal path: -101 is a failure that keeps the
            // message the uploader put on m, and -10 finishes with no upload, reported as success.
            if (uid == -101) {
                callbackWhat = 12;
                errorMessage = m.getMessage();
            } else if (uid == -10) {
                Logger.debug("upload", "SignleUploadTaskExecutor:秒传...");
                callbackWhat = 7;
                errorMessage = getString5(R.string.d_s);
                m.setFileId(uploadInfo.getFileId());
                // The SHA-1 from the server is preferred; the file is hashed locally only when the
                // server sent none and m has no file key yet.
                if (TextUtils.isEmpty(uploadInfo.getSha1())) {
                    if (TextUtils.isEmpty(m.getFileKey())) {
                        m.setSha1(FileHasher.sha1(m.getPath()));
                    }
                } else {
                    m.setSha1(uploadInfo.getSha1());
                }
                m.setPickCode(uploadInfo.getFileKey() + "");
            } else {
                Logger.debug("upload", "SignleUploadTaskExecutor:开始上传...");
                UploadInfo info = uploader.queryStatus(monitor.uid);
                Logger.error("upload", "SignleUploadTaskExecutor:上传之后...");
                // info.getMessage() is called before the null check below, so the null branch is
                // only reached if this call does not throw first.
                m.setMessage(info.getMessage());
                m.setResultCode(info != null ? info.getResultCode() : 0);
                if (info == null) {
                    callbackWhat = 12;
                } else if (m.getStatus() == 6) {//cancelUpload已取消
                    callbackWhat = 10;
                } else if (info.getResultCode() == 0) {
                    callbackWhat = 7;
                    m.setFileId(info.getFileId());
                    if (!TextUtils.isEmpty(info.getSha1())) {
                        m.setSha1(info.getSha1());
                    } else if (TextUtils.isEmpty(m.getFileKey())) {
                        m.setSha1(FileHasher.sha1(m.getPath()));
                    } else {
                        m.setSha1(info.getSha1());
                    }
                    m.setPickCode(info.getFileKey() + "");
                } else {
                    callbackWhat = 12;
                    errorMessage = info.getError();
                }
            }
        } catch (Exception e) {
            Logger.error("upload", "SignleUploadTaskExecutor error:", e);
            // The failure reason is picked in a fixed order: a missing file wins over a lost
            // network, and anything else gets the generic upload error.
            if (!new File(m.getPath()).exists()) {//文件已删除,提示失败原因
                errorMessage = getString5(R.string.d79);
            } else if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
                errorMessage = getString5(R.string.bt_);
            } else {
                errorMessage = getString5(R.string.d_i);
            }
            callbackWhat = 12;
            UploadLog.logMessage(m.toString() + "\n error-->" + e.toString());
        } finally {
            Logger.debug("upload", "SignleUploadTaskExecutor:finally===" + m.toString());
            Logger.debug("upload", "SignleUploadTaskExecutor:callbackWhat===" + callbackWhat);
            monitor.cancel();
            // Removing by task id here frees the id so a later submitUpload with the same id is
            // accepted again; until then a second submit of the same id fails at once with status
            // 4 and an empty message.
            tasks.remove(m.getTaskId());
            //任务已取消则不再回调
            if (m.getStatus() != 6) {
                if (callbackWhat == 7) {
                    m.setStatus(5);
                } else {
                    m.setStatus(4);
                    YYWCloudOfficeApplication.getInstance().getCurrentUser().onUploadFailed();
                }
                m.setMessage(errorMessage);
                // Restores the path saved before compression, so the callback always reports the
                // file the caller gave rather than the temporary compressed copy.
                m.setPath(path);
                Logger.debug("upload", "SignleUploadTaskExecutor:上传任务结束===回调===" + m.toString());
                callback.dispalyResult(callbackWhat, m);
            }
            // Runs whether the upload succeeded, failed or was cancelled; thumbPath is null when
            // no compression happened.
            ImageCompressor.cleanUp(thumbPath);
            MethodBeat.o(95709);
        }
    }

    private static synchronized String nextTaskId() {
        lastTaskId = Math.max(System.currentTimeMillis(), lastTaskId + 1);
        return lastTaskId + "";
    }

    private String getString5(int resId) {
        MethodBeat.i(95707);
        String string = YYWCloudOfficeApplication.getInstance().getString(resId);
        MethodBeat.o(95707);
        return string;
    }

    public class UploadMonitor extends Thread {

        public UploadMonitor() {
            MethodBeat.i(95740);
            this.uid = 0;
            this.running = true;
            // One below normal priority, so progress polling does not compete with the upload
            // thread.
            setPriority(Thread.NORM_PRIORITY - 1);
            MethodBeat.o(95740);
        }

        private int uid;
        private MessageItem task;
        private UploadCallback callback;
        private boolean running;

        public void cancel() {
            MethodBeat.i(95739);
            this.running = false;
            // Sends one last progress update before the uid is removed from the reporter, so the
            // final offset is still readable.
            updateProgress(task);
            progressReporter.remove(uid);
            MethodBeat.o(95739);
        }

        @Override
        public void run() {
            MethodBeat.i(95741);
            while (running) {
                try {
                    // Polls every 250 ms; running is checked again after the sleep so no progress
                    // is sent once cancel() has run.
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!running) {
                    break;
                }
                updateProgress(task);
            }
            MethodBeat.o(95741);
        }

        private void updateProgress(MessageItem m) {
            MethodBeat.i(95742);
            if (m == null) {
                MethodBeat.o(95742);
                return;
            }
            long size = progressReporter.getOffset(uid);
            long total = progressReporter.getFileSize(uid);
            double progress = 0;
            if (total > 0) {
                // Progress is a fraction from 0 to 1 rounded to two places, e.g. 512 of 2048 bytes
                // gives 0.25; it stays 0 while the size is still unknown.
                progress = Math.round((size * 1.f / total) * 100) / 100d;
            }
            task.setProgress(progress);
            callback.dispalyResult(6, m.getPath(), progress + "", m.getTaskId());
            MethodBeat.o(95742);
        }
    }

    public void shutdown() {
        MethodBeat.i(95708);
        if (executor != null) {
            // Already queued uploads still run; after this, submitUpload will fail because
            // executor is null.
            executor.shutdown();
            executor = null;
        }
        MethodBeat.o(95708);
    }
}
