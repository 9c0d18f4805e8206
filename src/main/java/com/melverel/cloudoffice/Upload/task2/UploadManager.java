package com.melverel.cloudoffice.Upload.task2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.File.callback.FileSendResult;
import com.melverel.cloudoffice.UI.File.callback2.ViewModeListener;
import com.melverel.cloudoffice.UI.File.event.FileListEvent;
import com.melverel.cloudoffice.UI.File.event.NamedValueEvent;
import com.melverel.cloudoffice.UI.File.event.TargetEvent;
import com.melverel.cloudoffice.UI.File.request.FileIdLoader;
import com.melverel.cloudoffice.UI.File.request.FileSendRequest;
import com.melverel.cloudoffice.UI.Message.builder2.FileListBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.ForcedSender;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.builder2.SenderBase;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Upload.task.UploadController;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UriPathResolver;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class UploadManager {

    //全局共享一个上传工具类
    private static UploadController uploadHelper = null;

    public static ConcurrentLinkedQueue<MessageItem> pendingTasks = new ConcurrentLinkedQueue<>();

    //任务上传结束后用于发送群消息的发送器
    private static HashMap<String, SenderBase> observers = new HashMap<>();


    private static HashSet<String> pendingGroupIds = new HashSet<>();

    private static HashSet<ViewModeListener> progressListeners = new HashSet<>();

    private static Handler mainHandler = new Handler(Looper.getMainLooper());


    public static UploadController getUploader() {
        MethodBeat.i(95886);
        if (null == uploadHelper) {
            uploadHelper = new UploadController();
        }

        UploadController uploader = uploadHelper;
        MethodBeat.o(95886);
        return uploader;
    }

    public static void releaseUploader() {
        uploadHelper = null;
    }

    /**
     * Returns true only for a task that is queued and not canceled; a canceled match is removed
     * from the uploader as a side effect.
     */
    public static boolean retryTask(String taskId) {
        MethodBeat.i(95887);
        if (pendingTasks.size() > 0) {
            for (MessageItem item : pendingTasks) {
                if (item.getTaskId().equals(taskId)) {
                    if (item.isCanceled()) {
                        getUploader().removeUpload(item);
                        MethodBeat.o(95887);
                        return false;
                    } else {
                        MethodBeat.o(95887);
                        return true;
                    }
                }

            }
        }
        MethodBeat.o(95887);
        return false;
    }

    /**
     * A canceled match is removed from the uploader and reported as absent, so callers re-queue it
     * as a new task.
     */
    public static MessageItem findTask(String taskId) {
        MethodBeat.i(95888);
        Logger.debug("getInfos:" + pendingTasks);
        if (pendingTasks.size() > 0) {
            for (MessageItem item : pendingTasks) {
                if (item.getTaskId().equals(taskId)) {
                    if (item.isCanceled()) {
                        getUploader().removeUpload(item);
                        MethodBeat.o(95888);
                        return null;
                    } else {
                        MethodBeat.o(95888);
                        return item;
                    }
                }
            }
        }
        MethodBeat.o(95888);
        return null;
    }

    /**
     * 删除所有上传任务
     */
    public static void clearAll() {
        MethodBeat.i(95889);
        // Dropping the uploader makes the next getUploader() build a fresh one; running uploads in
        // the old instance are not stopped here.
        uploadHelper = null;
        if (pendingTasks != null && pendingTasks.size() > 0) {
            pendingTasks.clear();
        }
        MethodBeat.o(95889);
    }

    public static void uploadFiles(Context context, ArrayList<MessageItem> items) {
        MethodBeat.i(95890);
        checkNetworkAndUpload(context, items, false, null, "", "");
        MethodBeat.o(95890);
    }

    public static void uploadFiles(Context context, ArrayList<MessageItem> items, boolean isSendGroup) {
        MethodBeat.i(95891);
        checkNetworkAndUpload(context, items, isSendGroup, null, "", "");
        MethodBeat.o(95891);
    }

    public static void uploadTasks(Context context, ArrayList<MessageItem> fileTempList, boolean isSendGroup) {
        MethodBeat.i(95892);
        ArrayList<String> uploadFileIds = new ArrayList<String>();
        for (MessageItem item : fileTempList) {
            // The flag records the network state when queued: 1 when not on wifi, 0 on wifi.
            item.setWaitWifi(!NetworkUtils.isWifi(context) ? 1 : 0);
            pendingTasks.add(item);
            if (TextUtils.isEmpty(item.getSizeText())) {
                item.setSizeText(FileUtils.getFileSizeText(item.getFileSize()));
            }
            // State 3 is set on every newly queued item before uploads start.
            item.setState(3);
            uploadFileIds.add(item.getTaskId());
        }
        {

            {
                if (isSendGroup) {
                    //添加群聊提醒
                    if (!TextUtils.isEmpty(fileTempList.get(0).getTid())) {
                        addChatGroupObserver(context, fileTempList, "", "");
                    } else {
                        recordPendingGroup(context, fileTempList);
                    }
                }
                getUploader().startUploads(uploadFileIds);
                MethodBeat.o(95892);
            }
        }
    }

    public static void checkNetworkAndUpload(Context context, ArrayList<MessageItem> fileTempList,
                                             boolean isSendGroup, String gid, String topicId, String topicName) {
        MethodBeat.i(95893);
        // The choice dialog is shown only when wifi-only upload is enabled and wifi is off; with
        // no network at all the request is dropped silently.
        if (!NetworkChecker.isWifiConnected(context) && SettingManager.getInstance().getFileSettings().isWifiOnlyUpload()) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                MethodBeat.o(95893);
                return;
            }
            ChoiceDialog.DialogType dialogType = ChoiceDialog.DialogType.upload;
            ChoiceDialog dialog = new ChoiceDialog(context);
            dialog.setup(dialogType, ChoiceDialog.DialogOption.ALL, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MethodBeat.i(95949);
                    startUploadAsync(false, context, fileTempList, isSendGroup, topicId, topicName);
                    // The first button uploads right away over the current network and then
                    // restarts the current upload; the second keeps the items waiting for wifi.
                    getUploader().cancelCurrentAndRefresh();
                    String str = gid;
                    MethodBeat.o(95949);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MethodBeat.i(95914);
                    startUploadAsync(true, context, fileTempList, isSendGroup, topicId, topicName);
                    String str = gid;
                    MethodBeat.o(95914);
                }
            });
            dialog.show();
        } else {
            startUploadAsync(true, context, fileTempList, isSendGroup, topicId, topicName);
        }
        MethodBeat.o(95893);
    }

    static int failCount = 0;

    /**
     * The last two parameters receive the caller's topicId and topicName in that order, so "gid"
     * here holds a topic id and "topicId" holds a topic name.
     */
    private static void startUploadAsync(final boolean isAllow, Context context, ArrayList<MessageItem> fileTempList,
                                         boolean isSendGroup, String gid, String topicId) {
        //只有队列中不存在的任务才会被加入上传
        final ArrayList<MessageItem> noExistItems = new ArrayList<>();
        final ArrayList<String> validItems = new ArrayList<String>();
        MethodBeat.i(95894);
        final AsyncTask<Object, Object, ArrayList<String>> uploadAsyncTask = new AsyncTask<Object, Object, ArrayList<String>>() {

            @Override
            protected ArrayList<String> doInBackground(Object... params) {
                MethodBeat.i(95953);
                ArrayList<String> fileNames = prepareTasks(params);
                MethodBeat.o(95953);
                return fileNames;
            }

            @Override
            protected void onPostExecute(ArrayList<String> strings) {
                MethodBeat.i(95952);
                handleResults(strings);
                MethodBeat.o(95952);
            }

            /**
             * 准备任务
             */
            protected ArrayList<String> prepareTasks(Object... params) {
                MethodBeat.i(95950);
                // failCount and the two lists are shared across calls, so they are reset at the
                // start of each background run; two overlapping runs share these counters.
                failCount = 0;
                noExistItems.clear();
                validItems.clear();
                ArrayList<String> uploadFileIds = new ArrayList<String>();
                for (MessageItem item : fileTempList) {
                    // Items already in the queue only get their wait-for-wifi flag updated; only
                    // items not found are queued and started afterwards on the main thread.
                    MessageItem exite = findTask(item.getTaskId());
                    if (null == exite) {
                        failCount++;
                        noExistItems.add(item);
                    } else {
                        // waitWifi is 1 when the user chose to wait for wifi and 0 when uploading
                        // now is allowed.
                        exite.setWaitWifi(!isAllow ? 1 : 0);
                        uploadFileIds.add(item.getFileName());
                    }

                }
                MethodBeat.o(95950);
                return uploadFileIds;
            }

            /**
             * 处理结果
             */
            protected void handleResults(ArrayList<String> strings) {
                MethodBeat.i(95951);
                if (strings.size() > 0) {
                    strings.size();
                }
                if (failCount > 0) {
                    ArrayList<String> uploadFileIds = new ArrayList<String>();
                    for (MessageItem item : noExistItems) {
                        item.setWaitWifi(!isAllow ? 1 : 0);
                        pendingTasks.add(item);
                        com.melverel.cloudoffice.Util.log.Logger.writeLog("onPostExecute：taskID" + item.getTaskId() + "---fileName：" + item.getFileName());
                        if (TextUtils.isEmpty(item.getSizeText())) {
                            item.setSizeText(FileUtils.getFileSizeText(item.getFileSize()));
                        }
                        item.setState(3);
                        uploadFileIds.add(item.getTaskId());
                    }
                    {
                    {
                        if (isSendGroup) {
                            //添加群聊提醒
                            if (!TextUtils.isEmpty(noExistItems.get(0).getTid())) {
                                addChatGroupObserver(context, noExistItems, gid, topicId);
                            } else {
                                recordPendingGroup(context, noExistItems);
                            }
                        }
                        getUploader().startUploads(uploadFileIds);
                    }
                    }
                }
                MethodBeat.o(95951);
            }


        };
        uploadAsyncTask.execute();
        Logger.debug("upload uploadFiles:" + pendingTasks);
        MethodBeat.o(95894);
    }

    private static Map<String, ArrayList<MessageItem>> groupTaskLists = new HashMap<>();

    private static void addChatGroupObserver(Context context, ArrayList<MessageItem> items, String gid, String topicId) {
        MethodBeat.i(95895);
        ArrayList<String> fileNames = new ArrayList<String>();
        for (MessageItem item : items) {
            fileNames.add(item.getFileName());
        }
        // The batch is keyed by its last item's task id, so the group message is sent when that
        // last task finishes, not earlier ones.
        String taskId = items.get(items.size() - 1).getTaskId();
        groupTaskLists.put(taskId, items);//记录下任务列表 用于回调时候发送群消息
        com.melverel.cloudoffice.Util.log.Logger.writeLog("addChatGroupObser：taskID" + taskId + "----uploadFileTempListMapSize：" + groupTaskLists.size());
        ForcedSender sender = new ForcedSender(context);
        observers.put(taskId, sender);
        MethodBeat.o(95895);
    }

    private static void recordPendingGroup(Context context, ArrayList<MessageItem> noExistItems) {
        MethodBeat.i(95896);
        // Keyed by the last item's task id, like addChatGroupObserver.
        String taskId = noExistItems.get(noExistItems.size() - 1).getTaskId();
        pendingGroupIds.add(taskId);
        MethodBeat.o(95896);
    }

    public static void onUploadFinish(final MessageItem uploadFileTemp) {
        MethodBeat.i(95897);
        if (mainHandler == null) {
            MethodBeat.o(95897);
            return;
        }

        final String taskId = uploadFileTemp.getTaskId();
        com.melverel.cloudoffice.Util.log.Logger.writeLog("checkObserOnFinish：taskID" + uploadFileTemp.getTaskId() + "---fileName：" + uploadFileTemp.getFileName() + "----uploadFileTempListMapSize：" + groupTaskLists.size());

        // The sender is removed before posting, so a second finish callback for the same task id
        // does not send the group message twice.
        SenderBase senderBase = observers.get(taskId);
        if (senderBase != null) {
            observers.remove(uploadFileTemp.getTaskId());
            ArrayList<MessageItem> list = groupTaskLists.get(taskId);
            mainHandler.post(() -> notifyObserver(taskId, list, senderBase));
        }

        // A pending-group id is consumed once; its finish triggers one file-list refresh on the
        // main thread.
        if (pendingGroupIds.isEmpty() || !pendingGroupIds.contains(taskId)) {

        } else {
            pendingGroupIds.remove(taskId);
            mainHandler.post(() -> refreshFileList(uploadFileTemp));
        }

        TargetEvent.post(uploadFileTemp.getFolderId(), null);
        if (!TextUtils.isEmpty(uploadFileTemp.getTid())) {
            NamedValueEvent.post(uploadFileTemp.getFolderId(), uploadFileTemp.getFileName(), true);
        } else {
            NamedValueEvent.post(uploadFileTemp.getFolderId(), uploadFileTemp.getFileName(), false);
        }
        MethodBeat.o(95897);
    }

    private static void notifyObserver(final String taskId, final ArrayList<MessageItem> list, final SenderBase senderBase) {
        MethodBeat.i(95909);
        startFileSelection(taskId, list, senderBase);
        MethodBeat.o(95909);
    }

    private static void refreshFileList(final MessageItem uploadFileTemp) {
        MethodBeat.i(95908);
        new FileIdLoader(YYWCloudOfficeApplication.getInstance().getApplicationContext(), uploadFileTemp.getGid()).toTestDomain(uploadFileTemp.getFolderId());
        MethodBeat.o(95908);
    }

    private static void startFileSelection(String selectFileId,
                                           List<MessageItem> items, SenderBase senderBase) {
        MethodBeat.i(95898);
        FileSendRequest request =
                new FileSendRequest(YYWCloudOfficeApplication.getInstance(), items.get(0).getGid());
        request.setCallback(result -> onSelectionDone(items, senderBase, selectFileId, result));
        request.submitFromSelection(items, items.get(0).getTid());
        MethodBeat.o(95898);
    }

    private static void onSelectionDone(List items, SenderBase senderBase, String selectFileId, FileSendResult result) {
        MethodBeat.i(95907);
        if (result.isSuccess()) {
            MessageItem uploadFileTemp = (MessageItem) items.get(items.size() - 1);
            //发送群消息
            String gid = uploadFileTemp.getGid();
            // The topic id sent with the message is the tid prefixed with "T", e.g. tid "12" gives
            // "T12".
            String topicId = "T" + uploadFileTemp.getTid();
            String uid = uploadFileTemp.getUserId();
            FileListBuilder builder = new FileListBuilder(gid, topicId);
            senderBase.send(builder.buildFromFiles(gid, topicId, uid, items, result.groups));
            // The batch list is removed only on success; after a failed send it stays in
            // groupTaskLists.
            groupTaskLists.remove(selectFileId);

        }

        MethodBeat.o(95907);
    }

    public static void onProgress(MessageItem uploadFileTemp, int progress) {
        MethodBeat.i(95899);
        // Progress may arrive from upload threads; listeners are always called on the main thread.
        mainHandler.post(() -> dispatchProgress(uploadFileTemp, progress));
        MethodBeat.o(95899);
    }

    private static void dispatchProgress(MessageItem uploadFileTemp, int progress) {
        MethodBeat.i(95906);
        for (ViewModeListener listener : progressListeners) {
            listener.onViewModeChanged(uploadFileTemp, progress);
        }
        MethodBeat.o(95906);
    }

    /*
     * 添加进度监听器
     */
    public static void addProgressListener(ViewModeListener listener) {
        MethodBeat.i(95900);
        if (listener != null) {
            // A new listener is first given the current upload and the queue length, then receives
            // later progress updates.
            listener.onViewModeChanged(getUploader().getCurrentUpload(), getUploader().getUploadList().size());
            progressListeners.add(listener);
        }
        MethodBeat.o(95900);
    }

    /**
     * 移除进度监听器
     */
    public static void removeProgressListener(ViewModeListener listener) {
        MethodBeat.i(95901);
        progressListeners.remove(listener);
        MethodBeat.o(95901);
    }

    public synchronized static void resumeGroupTasks(String groupId) {
        MethodBeat.i(95902);
        if (TextUtils.isEmpty(groupId)) {
            MethodBeat.o(95902);
            return;
        }

        if (pendingTasks == null || pendingTasks.isEmpty()) {
            MethodBeat.o(95902);
            return;
        }

        ArrayList<String> items = new ArrayList<>();
        for (MessageItem item : pendingTasks) {
            // Only items of the given group that are not paused are restarted; an empty or null
            // group id does nothing.
            if (item.getGid().equals(groupId) && !item.isPaused()) {
                items.add(item.getUniqueId());
            }
        }

        if (items.isEmpty()) {
            MethodBeat.o(95902);
            return;
        }

        getUploader().startUploads(items);
        MethodBeat.o(95902);
    }

    /**
     * 处理第三方应用分享上来的文件
     */
    public static boolean handleShareIntent(Context context, Intent intent) {

        MethodBeat.i(95903);
        if (intent == null) {
            MethodBeat.o(95903);
            return false;
        }

        ArrayList<File> shareFiles = new ArrayList<>();
        try {

            // A URI of the intent's own data (file or content scheme) takes priority over SEND
            // extras; in both branches a user with no groups gets a toast and false.
            if ("file".equals(intent.getScheme()) || "content".equals(intent.getScheme())) {
                AccountManager2 manager = com.melverel.cloudoffice.Application.YYWCloudOfficeApplication.getInstance().getCurrentUser();
                if (manager == null || manager.getGroups().isEmpty()) {
                    ToastUtils.showResString(context, R.string.d_m);
                    MethodBeat.o(95903);
                    return false;
                }
                collectUriFile(context, intent.getData(), shareFiles);
            } else if (Intent.ACTION_SEND.equals(intent.getAction()) || Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
                AccountManager2 manager = com.melverel.cloudoffice.Application.YYWCloudOfficeApplication.getInstance().getCurrentUser();
                if (manager == null || manager.getGroups().isEmpty()) {
                    ToastUtils.showResString(context, R.string.d_m);
                    MethodBeat.o(95903);
                    return false;
                }

                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    Object obj = bundle.get(Intent.EXTRA_STREAM);
                    if (obj instanceof Uri) {
                        collectUriFile(context, (Uri) obj, shareFiles);
                    } else {
                        // EXTRA_STREAM is either one Uri (ACTION_SEND) or a list of Uris
                        // (ACTION_SEND_MULTIPLE); the unchecked cast is only caught here if it
                        // fails, in which case nothing is collected from the extra.
                        try {
                            ArrayList<Uri> uris = (ArrayList<Uri>) obj;
                            if (uris != null) {
                                for (Uri uri : uris) {
                                    collectUriFile(context, uri, shareFiles);
                                }
                            }
                        } catch (ClassCastException e) {
                        }
                    }
                }
            }

            // Returns true only when at least one usable file was collected; any exception during
            // collection yields false.
            if (!shareFiles.isEmpty()) {
                createTasks(context, shareFiles, com.melverel.cloudoffice.Application.YYWCloudOfficeApplication.getInstance().getCurrentUser().resolveCurrentGid());
                MethodBeat.o(95903);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(95903);
            return false;
        }
        MethodBeat.o(95903);
        return false;
    }

    /**
     * 处理系统文件分享
     */
    private static void collectUriFile(Context context, Uri uri, ArrayList<File> shareFiles) {
        MethodBeat.i(95904);
        if (uri == null) {
            MethodBeat.o(95904);
            return;
        }
        String sharePath = null;
        if ("file".equals(uri.getScheme())) {
            sharePath = Uri.decode(uri.toString().replace("file://", ""));
        } else if ("content".equals(uri.getScheme())) {
            sharePath = UriPathResolver.getPath(context, uri);
        }
        if (TextUtils.isEmpty(sharePath)) {
            MethodBeat.o(95904);
            return;
        }
        File file = new File(sharePath);
        // Files inside the app's own data directory are never collected from a share intent.
        if (isInAppDataDir(context, file)) {
            MethodBeat.o(95904);
            return;
        }
        Logger.debug("checkSchemeFile filePath=" + sharePath + " exists=" + file.exists() + " isfile=" + file.isFile() + " canread=" + file.canRead());
        // Only existing, readable, regular, non-empty files are kept; directories and zero-length
        // files are dropped without any message.
        if (file.exists() && file.isFile() && file.canRead() && file.length() > 0) {
            shareFiles.add(file);
        }
        MethodBeat.o(95904);
    }

    /**
     * Returns true when the file's canonical path is the app's own data directory or lies beneath
     * it; canonical paths resolve ".." and symlinks, so a share path cannot reach private app
     * files by a detour. On IOException it returns true, so a path that cannot be resolved is
     * treated as inside and skipped.
     */
    private static boolean isInAppDataDir(Context context, File file) {
        try {
            String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            String path = file.getCanonicalPath();
            // The separator is appended so a sibling directory whose name only starts with the
            // data dir name (e.g. ".../app" vs ".../app2") does not count as inside.
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    public static void createTasks(Context context, ArrayList<File> files, String gid) {
        MethodBeat.i(95905);
        ArrayList<MessageItem> items = new ArrayList<>();
        boolean exceedSize = false;
        for (File file : files) {
            //超过1024G
            if (file.length() > (1024 * 1024l * 1024l * 1024l)) {
                exceedSize = true;
                continue;
            }
            MessageItem item = new MessageItem(gid, "0", file.getPath(), file.getName());
            item.setFilePlayTime(ChannelInfo.getMediaDurationSeconds(file.getPath()));
            items.add(item);
        }

        if (exceedSize) {
            ToastUtils.showResString(context, R.string.d_n);
        }
        // The cast requires the caller's context to be an Activity; a plain Context fails here
        // with ClassCastException.
        MainActivity.startWithTab((Activity) context, 1);
        FileListEvent.post(items);
        MethodBeat.o(95905);
    }
}
