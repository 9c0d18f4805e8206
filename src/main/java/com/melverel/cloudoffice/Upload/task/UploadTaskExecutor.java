package com.melverel.cloudoffice.Upload.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileSelectionParser;
import com.melverel.cloudoffice.UI.File.callback.FileSendResult;
import com.melverel.cloudoffice.UI.File.request.FileDownloadClient;
import com.melverel.cloudoffice.UI.File.request.FileForwardRequest;
import com.melverel.cloudoffice.UI.File.request.FileSendRequest;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder2.AudioMessageView;
import com.melverel.cloudoffice.UI.Message.builder2.FileListBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.ForcedSender;
import com.melverel.cloudoffice.UI.Message.builder2.FolderBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.GroupInviteBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.MessageBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.builder2.MessageStateException;
import com.melverel.cloudoffice.UI.Message.builder2.SenderBase;
import com.melverel.cloudoffice.UI.Message.builder2.UploadBuilder;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.resume.FileUploader;
import com.melverel.cloudoffice.Upload.task2.UploadTaskManager;
import com.melverel.cloudoffice.Upload.task3.UploadTaskHolder;
import com.melverel.cloudoffice.Download.New.digest.FileHasher;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Upload.log.UploadLog;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadTaskExecutor {

    /**
     * 上传进程数据结构, 方便进度条停止维护
     */
    public class UploadProgressThread extends Thread {
        public MessageItem task; // 开启一个处理进度条的线程，线程持有这个item，更新这个item的状态和进度
        private int uid = 0;
        private volatile boolean running = true;

        private boolean flag = false;
        public UploadProgressThread() {
            setPriority(NORM_PRIORITY - 1);
        }

        /**
         * Pushes one final progress update before removing the uid from the engine, so the last
         * offset is read while the uid is still known there.
         */
        public void stopTask() {
            running = false;
            updateProgress(task);
            taskManager.remove(uid);
        }
        @Override
        public void run() {
            flag = false;
            while (running) {
                try {
                    sleep(250);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Checked again after the sleep so no update is sent after stopTask() has already
                // removed the uid.
                if (!running) {
                    break;
                }
                updateProgress(task);
            }
        }
        private void updateProgress(MessageItem item) {
            if (item == null) return;
            long offset = taskManager.getOffset(uid);
            long len = taskManager.getFileSize(uid);
            double progress = 0;
            if (len > 0) {
                // Progress is a 0..1 fraction rounded to two places. Example: 512 of 2048 bytes
                // gives 0.25. With an unknown or zero size it stays 0.
                progress = Math.round(offset * 1.0f / len * 100) / 100.0;
            }
            // flag marks the start of a speed window: the first tick records time and offset, and
            // the tick at or after the one-second mark computes speed and clears flag so the next
            // tick opens a new window.
            if (flag == false) {
                flag = true;
                lastSpeedTime = System.currentTimeMillis();
                lastSpeedBytes = offset;
                nextSpeedUpdateTime = lastSpeedTime + 1 * 1000;
            }
            long nowTime = System.currentTimeMillis();
            if (nowTime >= nextSpeedUpdateTime) {
                flag = false;
                double nowOffset = offset;
                // The window is about one second, so the byte delta divided by 1024 is KB/s.
                // Example: 2,621,440 bytes in the window gives 2560 KB/s, then 2.5 MB/s.
                double speed = Math.round((nowOffset - lastSpeedBytes) / 1 / (1024) * 100) / 100.0;
                if (speed < 1024) {
                    speedText = speed + "KB/s";
                } else {
                    speed = speed / 1024;
                    // At 10 GB/s or more speedText keeps its previous value rather than showing
                    // the new reading.
                    if (speed < 1024 * 10) {
                        speedText = Math.round(speed * 100) / 100.00 + "MB/s";
                    }
                }
            }
            item.setProgress(progress);
            item.setSpeed(speedText);
            UploadTaskManager.updateTask(item, groupId);
        }
    }

    UploadInfo ui;
    /**
     * One thread runs every upload of this executor one after another, so ui, messageBuilder and
     * the speed fields are written by one upload at a time.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    String groupId;

    /**
     * Shared by all uploads of this executor; a new upload starts by showing the last speed text
     * from the previous one.
     */
    String speedText = "";
    String folderId;

    Context context;

    String saveDirectory;

    /**
     * Speed-window state is on the executor, not on each progress thread, so only one progress
     * thread should be polling at a time; the single-thread executor gives that for uploads it
     * starts.
     */
    private long nextSpeedUpdateTime;
    private long lastSpeedTime;
    private double lastSpeedBytes;

    private int targetType;

    private int targetId;

    private com.melverel.cloudoffice.Upload.task3.UploadTaskManager taskManager;

    private ConcurrentHashMap<String, UploadProgressThread> uploadThreads = new ConcurrentHashMap<>(); // 文件路径作为key

    private FileUploader uploadPreparer;


    MessageBuilder messageBuilder;


    SenderBase sender;

    public UploadTaskExecutor( String gid, String fid, String saveFolder, Context context, int targetType , int targetId ) {

        taskManager = UploadTaskHolder.getInstance();
        uploadPreparer = new FileUploader();
        this.groupId = gid;
        this.folderId = fid;
        this.context = context;
        this.saveDirectory = saveFolder;

        this.targetType = targetType;
        this.targetId = targetId;
    }
    /**
     * Cancels the engine task for the path and ends its progress polling; paths with no running
     * upload are ignored.
     */
    public void cancel(String path) {
        UploadProgressThread thread = uploadThreads.get(path);
        if (thread != null) {
            if (thread.uid == 0) {
                // Still queued: no engine task yet, so doUpload skips it when it runs.
                thread.running = false;
                uploadThreads.remove(path, thread);
                return;
            }
            taskManager.cancel(thread.uid);
            thread.stopTask();
        }
    }

    /**
     * The loop looks each key up again, so entries removed concurrently yield null and are
     * skipped.
     */
    public void cancelAll() {
        for (Map.Entry<String, UploadProgressThread> entry : uploadThreads.entrySet()) {
            Object key = entry.getKey();
            UploadProgressThread thread = uploadThreads.get(key);
            if (thread != null) {
                taskManager.cancel(thread.uid);
                thread.stopTask();
            }
        }
    }

    /**
     * 处理新增的、继续的上传任务
     */
    public void upload(MessageItem item) {
        File file = new File(item.getLocalPath());
        // A missing or empty file fails at once with state 4; the message depends on whether the
        // name looks like an image.
        if (!file.exists() || file.length() == 0) {
            String stringRes = getStringRes(MimeTypes.isImage(item.getFileName()) ? R.string.b5e : R.string.d_k);
            item.setMessage(stringRes);
            item.setState(4);
            UploadTaskManager.notifyFailure(item, groupId);
            return;
        }
        // The local path is the key, so a second upload of the same file is refused while the
        // first is still queued or running.
        if (uploadThreads.get(item.getLocalPath()) != null) {
            // 同一文件已在上传中
            item.setMessage(getStringRes(R.string.d_l));
            item.setState(4);
            UploadTaskManager.notifyFailure(item, groupId);
            return;
        }
        UploadProgressThread progress = new UploadProgressThread();// 单独开辟线程处理记录进度条
        progress.task = item; // 上传进程要持有一个Item，便于线程更改这个item的状态和进度
        // Registered before submitting so a cancel(path) issued while the upload waits in the
        // queue can still find it.
        uploadThreads.put(item.getLocalPath(), progress);// 上传进程+上传文件路径
        executor.submit(() -> doUpload(item, progress, file)); // 交给单一线程池
    }

    private void doUpload(MessageItem item, UploadProgressThread progress, File file) {
        if (!progress.running) {
            return;
        }

        Logger.debug("upload", "SignleFileUploadTaskExecutor:上传任务run===" + item.toString());
        String uploadPath = item.getLocalPath();
        // State 1 is set even for a retried item so the progress updates show it as running.
        item.setState(1);// 倘若之前失败就要重置状态
        String errorMessage="";
        boolean uploadSuccess=false;
        try {
            long localSize = new File(item.getLocalPath()).length();
            // The sign is built from the item's target and folder ids and is passed to initUpload.
            String sign = "O_" + item.getTargetId() + "_" + item.getFolderId(); // 上传的sign

            Logger.debug("upload", "SignleUploadTaskExecutor: target=" + sign);

            int prepareUid = uploadPreparer.initUpload(item, sign, false, 1); // 初始化上传，返回上传序号
            progress.task = item; // 进度线程基于这个item更改状态、通知界面
            progress.uid = prepareUid;
            progress.start();
            Logger.debug("upload", "SignleUploadTaskExecutor: prepareUid=" + prepareUid);
            // A negative uid selects a branch, so progress.start() above always runs first; the
            // finally block's stopTask() then ends the polling loop in every branch.
            if (prepareUid == -101) {
                uploadSuccess=false;
                errorMessage = item.getMessage();
            } else if (prepareUid == -10) { // 秒传
                Logger.debug("upload", "SignleUploadTaskExecutor:秒传...");
                errorMessage = getStringRes(R.string.d_s);
                ui = new UploadInfo();
                ui.setOwnerId(item.getOwnerId());
                ui.setSha1(item.getSha1());
                ui.setFileId(item.getFileId());
                ui.setFileSize(file.length());
                ui.setFolderId(item.getFolderId());
                ui.setFileName(item.getFileName());
                DownloadStatus status = new FileDownloadClient(YYWCloudOfficeApplication.getInstance()).fetchFileInfo(saveDirectory, item.getSha1(), null);
                if (!status.isState()) {
                    uploadSuccess=false;
                    errorMessage = getStringRes(R.string.d_i);
                } else {
                    item.setState(5);
                    FileModel2 model = (FileModel2) status.getData();
                    ui.setFileName(model.getName());
                    ui.setPickCode(model.getPickCode());
                    uploadSuccess=true;
                }

            } else {
                Logger.debug("upload", "SignleUploadTaskExecutor:开始上传...");
                // The status message is read from ui before the null checks below, so a null
                // result ends in the catch block.
                ui = uploadPreparer.queryStatus(progress.uid); // 检查上传文件的状态信息
                item.setMessage(ui.getStatusMessage());
                ui.setFolderId(item.getFolderId());
                item.setTime(ui != null ? ui.getTime() : 0);
                int state = ui != null ? ui.getResultCode() : (-1);
                Logger.debug("upload", "SignleUploadTaskExecutor: 正常上传返回结果state="+ state);

                if (state == 0) {
                        item.setPickCode(ui.getPickCode());
                        // When neither the server nor the item supplies a hash, the local file is
                        // hashed so the item always ends up with a SHA-1.
                        if (TextUtils.isEmpty(ui.getSha1()) && TextUtils.isEmpty(item.getFileId())) {
                            item.setSha1(FileHasher.sha1(item.getLocalPath()));
                        } else {
                            item.setSha1(ui.getSha1());
                        }
                        item.setFileId("" + ui.getFileId());
                        item.setState(5);
                        uploadSuccess=true;

                } else if (state == -1) {
                    if (!new File(item.getLocalPath()).exists()) {
                        item.setMessage(getStringRes(R.string.d79));
                    } else {
                        if (ui != null && !TextUtils.isEmpty(ui.getError())) {
                            item.setMessage(ui.getError());
                        }
                    }
                    uploadSuccess=false;
                    errorMessage = ui.getError();
                    item.setState(4);

                } else if (state == -2) {
                    item.setMessage(getStringRes(R.string.c5h));
                    uploadSuccess=false;
                    errorMessage = ui.getError();
                    item.setState(4);
                } else {
                    // Any other state leaves the item in state 2 and reports failure through the
                    // finally block.
                    uploadSuccess=false;
                    item.setState(2);
                }
            }

        } catch (Exception e) {
            Logger.error("upload", "SignleUploadTaskExecutor error:",e);
            uploadSuccess=false;
            if (!new File(item.getLocalPath()).exists()) {
                errorMessage = getStringRes(R.string.d79);
            } else if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
                errorMessage = getStringRes(R.string.bt_);
            } else {
                errorMessage = getStringRes(R.string.d_i);
            }
            UploadLog.logMessage(item.toString() + "\n error-->"+e.toString());
        }finally {
            // 上传结束
            progress.stopTask();
            // Removed only after the upload finishes, which frees the path for a new upload.
            uploadThreads.remove(uploadPath);

            if(uploadSuccess) {
                // ui is always set on success, since both success branches assign it before
                // uploadSuccess becomes true.
                ui.setTargetId(item.getTargetId());
                UploadTaskManager.notifyUploadCreated(item, ui, groupId);
                if (!UploadTaskManager.shouldSkipDispatch(groupId)) {
                    // Sending the chat message starts on the main looper. It uses the upload info
                    // captured here, so a later upload replacing ui does not affect it.
                    final UploadInfo doneInfo = ui;
                    new Handler(Looper.getMainLooper()).post(() -> dispatchResult(doneInfo));// 在主线程分发文件msg
                }
            }else{
                item.setState(4);
                // Each failure also refreshes the current user.
                YYWCloudOfficeApplication.getInstance().getCurrentUser().refresh();
                UploadTaskManager.notifyFailure(item, groupId);
            }

            // Message, task id and time are written after the notify calls above, so listeners
            // notified there see the values from before.
            item.setMessage(errorMessage);  //在这里把上传错误msg写到任务msg里
            item.setTaskId(uploadPath);
            item.setTime(System.currentTimeMillis());
            Logger.debug("upload", "SignleUploadTaskExecutor:上传任务结束===回调===" + item.toString());
        }

    }

    /**
     * Turns the uploaded file into FileModel2 entries and sends them. With targetType and targetId
     * both set it forwards to that target; otherwise the message type of groupId decides between a
     * group, album or direct send.
     */
    private void dispatchResult(UploadInfo uploadInfo) {
        messageBuilder = new UploadBuilder(folderId, groupId);//把上传结果ui转换成msg
        ArrayList<FileModel2> list = ((UploadBuilder) messageBuilder).toFileModel(uploadInfo);//返回上传文件信息-FileModel2
        if (targetType != -1 && targetId != -1) {
            FileForwardRequest se = new FileForwardRequest(context, folderId);
            se.setCallback(this::sendFileMessage); // 注册回调，结果交给sendFileMessage
            se.submit(list, groupId);
        } else {
            ArrayList<String> list1 = new ArrayList<>();
            String gid = groupId;
            // "T" is removed from the group id before it is used as a recipient.
            list1.add(groupId.replace("T", ""));
            MessageSender sh = new MessageSender(context);
            if (MessageUtils.getMessageType(gid) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                if (MessageUtils.isGroupFlagged(gid)) {
                    FileSendRequest se = new FileSendRequest(context, saveDirectory);
                    se.setCallback(result -> sendGroupMessage(gid, result));
                    se.submit(list, null, null, list1);
                } else {
                    FileSendRequest se = new FileSendRequest(context, saveDirectory);
                    se.setCallback(result -> sendAlbumMessage(sh, result));
                    se.submit(list, null, list1, null);
                }
            } else {
                FileSendRequest se = new FileSendRequest(context, saveDirectory);
                se.setCallback(result -> sendMessage(gid, result));
                se.submit(list, list1, null, null);
            }
        }
    }

    /**
     * 转发文件消息，文件夹转换回调
     */
    private void sendFileMessage(FileSelectionParser selectionParser) {
        messageBuilder = new FolderBuilder(folderId, groupId, saveDirectory);
        ChatMessage3 message = messageBuilder.build(selectionParser);// 把选文件和base信息转换成chatMessage3构建message
        sender = new AudioMessageView(context, targetType, targetId);
        sender.send(message);
    }

    private void sendGroupMessage(String gid, FileSendResult result) {
        try {
            if (result.isSuccess()) {
                messageBuilder = new FileListBuilder(folderId, gid, saveDirectory, true);
                ChatMessage3 message = messageBuilder.build(result);
                sender = new ForcedSender(context, MessageUtils.isGroupFlagged(gid));
                sender.send(message);
                MessageStore.getInstance().saveMessage(message);
            } else {
                ToastUtils.showErrorWithCode(context, saveDirectory, result.getCode(), result.getMessage());
            }
        } catch (MessageStateException e) {
            ToastUtils.show(context, e.getMessage());
        }

    }

    private void sendAlbumMessage(MessageSender hs, FileSendResult result) {
        if (result.isSuccess()) {
            // An album reply is sent only when the result lists at least one group.
            if (result.groups.size() > 0) {
                messageBuilder = new GroupInviteBuilder(folderId, groupId);
                hs.sendReply(messageBuilder.build(result));
            }
        } else {
            ToastUtils.showErrorWithCode(context, saveDirectory, result.getCode(), result.getMessage());
        }
    }

    /**
     * 发送文件消息
     */
    private void sendMessage(String gid, FileSendResult result) {
        try {
            if (result.isSuccess()) {
                messageBuilder = new FileListBuilder(folderId, gid);
                ChatMessage3 message = messageBuilder.build(result);
                sender = new ForcedSender(context, MessageUtils.isGroupFlagged(gid));
                sender.send(message);
                MessageStore.getInstance().saveMessage(message);
            } else {
                ToastUtils.showErrorWithCode(context, saveDirectory, result.getCode(), result.getMessage());
            }
        } catch (MessageStateException e) {
            ToastUtils.show(context, e.getMessage());
        }

    }

    private String getStringRes(int id) {
        return YYWCloudOfficeApplication.getInstance().getString(id);
    }

}
