package com.melverel.cloudoffice.Upload.task2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback2.FileOperationListener;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task.UploadTaskExecutor;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Process-wide upload state keyed by tag; one tag maps to at most one pending item, one executor
 * and one listener.
 */
public class UploadTaskManager {

    public static HashMap<String, MessageItem> pendingItems;
    public static HashMap<String, UploadTaskExecutor> uploadTasks;
    /**
     * Holds only the most recently started executor and is never cleared here, so it may point to
     * a finished or cancelled task.
     */
    public static UploadTaskExecutor currentTask;
    public static HashMap<String, FileOperationListener> listeners;
    private static Handler mainHandler;

    static {
        MethodBeat.i(95885);
        pendingItems = new HashMap<>();
        uploadTasks = new HashMap<>();
        listeners = new HashMap<>();
        // Listener callbacks are posted to the main looper, so they run on the UI thread whatever
        // thread triggers them.
        mainHandler = new Handler(Looper.getMainLooper());
        MethodBeat.o(95885);
    }

    // ==================== 公共API ====================

    public static void clearPending() {
        MethodBeat.i(95864);
        if (pendingItems != null && pendingItems.size() > 0) {
            pendingItems.clear();
        }
        if (uploadTasks != null && uploadTasks.size() > 0) {
            uploadTasks.clear();
        }
        MethodBeat.o(95864);
    }

    public static boolean isNotPending(String key) {
        MethodBeat.i(95865);
        // Throws NullPointerException only if pendingItems were null; the static block always sets
        // it.
        if (!pendingItems.containsKey(key)){
            MethodBeat.o(95865);
            return true;
        }else {
            MethodBeat.o(95865);
            return false;
        }
    }

    public static boolean hasListener(String key) {
        MethodBeat.i(95866);
        if (listeners.containsKey(key)){
            MethodBeat.o(95866);
            return true;
        }else {
            MethodBeat.o(95866);
            return false;
        }
    }

    public static void startUpload(Context context, MessageItem src, final String tag, String destPath, String targetPickCode) {
        MethodBeat.i(95867);
        // -1 for w and t is what this overload passes when the caller gives neither value.
        startUpload(context, src, tag, destPath, targetPickCode, -1, -1);
        MethodBeat.o(95867);
    }

    public static void startUpload(Context context, MessageItem src, final String tag, String destPath, String targetPickCode, int w, int t) {
        MethodBeat.i(95868);
        // A tag already pending is ignored, so a duplicate start neither replaces the executor nor
        // repeats the rename notification.
        if (!pendingItems.containsKey(tag)) {
            pendingItems.put(tag, src);
            // The size check only shows a toast; the upload goes ahead even when the file exceeds
            // the limit.
            checkFileSize(context, src);

            currentTask = new UploadTaskExecutor(tag, destPath, targetPickCode, context, w, t);
            currentTask.upload(src);
            // The executor is stored after upload is called, so a quick completion removing the
            // tag from inside upload would be undone by this put.
            uploadTasks.put(tag, currentTask);

            notifyFileRenamed(src, tag);
        }
        MethodBeat.o(95868);
    }

    public static void cancelUpload(final String tag) {
        MethodBeat.i(95869);
        UploadTaskExecutor executor = uploadTasks.get(tag);
        if (executor != null) {
            executor.cancelAll();
        }
        // Both maps are cleared even when no executor exists, so cancelling an unknown tag is
        // harmless.
        pendingItems.remove(tag);
        uploadTasks.remove(tag);
        MethodBeat.o(95869);
    }

    public static void removeTask(MessageItem src, final String tag) {
        MethodBeat.i(95870);
        UploadTaskExecutor executor = uploadTasks.get(tag);
        if (executor != null) {
            // Unlike cancelUpload, this cancels only the source file's path on the executor; src
            // must not be null when an executor exists.
            executor.cancel(src.getFilePath());
        }
        pendingItems.remove(tag);
        uploadTasks.remove(tag);
        MethodBeat.o(95870);
    }

    // ===== 通知方法 =====

    public static void notifyFileRenamed(MessageItem item, String key) {
        MethodBeat.i(95871);
        mainHandler.post(() -> dispatchRenamed(key, item));
        MethodBeat.o(95871);
    }

    private static void dispatchRenamed(String tag, MessageItem item) {
        MethodBeat.i(95884);
        FileOperationListener listener = listeners.get(tag);
        if (listener != null) {
            listener.onFileRenamed(item, tag);
        }
        MethodBeat.o(95884);
    }

    public static void notifyFileMoved(MessageItem item, String key) {
        MethodBeat.i(95872);
        mainHandler.post(() -> dispatchMoved(key, item));
        MethodBeat.o(95872);
    }

    private static void dispatchMoved(String tag, MessageItem item) {
        MethodBeat.i(95883);
        FileOperationListener listener = listeners.get(tag);
        if (listener != null) {
            listener.onFileMoved(item, tag);
        }
        MethodBeat.o(95883);
    }

    public static void notifyFileDeleted(MessageItem item, String key) {
        MethodBeat.i(95873);
        mainHandler.post(() -> dispatchDeleted(key, item));
        MethodBeat.o(95873);
    }

    private static void dispatchDeleted(String tag, MessageItem item) {
        MethodBeat.i(95882);
        FileOperationListener listener = listeners.get(tag);
        if (listener != null) {
            listener.onFileDeleted(item, tag);
        }
        MethodBeat.o(95882);
    }

    /**
     * Progress of a running upload; listeners get it through onFileMoved.
     */
    public static void updateTask(MessageItem item, String key) {
        mainHandler.post(() -> dispatchMoved(key, item));
    }

    /**
     * A failed upload ends the pending state like a finished one, so the same tag can be started
     * again; listeners get it through onFileDeleted.
     */
    public static void notifyFailure(MessageItem item, String key) {
        pendingItems.remove(key);
        uploadTasks.remove(key);
        mainHandler.post(() -> dispatchDeleted(key, item));
    }

    /**
     * A screen that registered a listener for the tag takes the uploaded file itself (through
     * onUploadTaskCreated), so no chat message is sent for it.
     */
    public static boolean shouldSkipDispatch(String key) {
        return hasListener(key);
    }

    public static void notifyUploadCreated(MessageItem item, UploadInfo uploadInfo, String key) {
        MethodBeat.i(95874);
        // Creation ends the pending state, so the same tag can be started again afterwards.
        pendingItems.remove(key);
        uploadTasks.remove(key);

        mainHandler.post(() -> dispatchUploadCreated(key, item, uploadInfo));
        MethodBeat.o(95874);
    }

    private static void dispatchUploadCreated(String tag, MessageItem item, UploadInfo uploadInfo) {
        MethodBeat.i(95881);
        FileOperationListener listener = listeners.get(tag);
        if (listener != null) {
            listener.onUploadTaskCreated(item, uploadInfo, tag);
        }
        MethodBeat.o(95881);
    }

    public static void finishCopy(MessageItem src, String key) {
        MethodBeat.i(95875);
        // The task is removed before the copy callback is posted, so the listener sees the tag no
        // longer pending.
        removeTask(src, key);
        mainHandler.post(() -> dispatchCopied(key, src));
        MethodBeat.o(95875);
    }

    private static void dispatchCopied(String tag, MessageItem item) {
        MethodBeat.i(95880);
        FileOperationListener listener = listeners.get(tag);
        if (listener != null) {
            listener.onFileCopied(item, tag);
        }
        MethodBeat.o(95880);
    }

    /**
     * 注册监听，并按任务当前状态回调
     */
    public static void registerListener(FileOperationListener listener, String tag) {
        MethodBeat.i(95876);
        if (listener != null){
            listeners.put(tag, listener);
        }

        // Only an item still pending and in progress gets a callback, so a listener attached
        // mid-upload learns its state.
        if(pendingItems != null && tag != null && pendingItems.containsKey(tag)){
            MessageItem item = pendingItems.get(tag);

            if(item.isInProgress()){
                mainHandler.post(() -> notifyListenerAttached(listener, item, tag));
            }
        }
        MethodBeat.o(95876);
    }

    private static void notifyListenerAttached(FileOperationListener listener, MessageItem item, String tag) {
        MethodBeat.i(95879);
        if (listener != null){
            // An attach to an in-progress item is reported through onFileDeleted.
            listener.onFileDeleted(item, tag);
        }
        MethodBeat.o(95879);
    }

    public static void unregisterListener(FileOperationListener listener, String tag) {
        MethodBeat.i(95877);
        // The listener argument is not compared; whatever listener is registered under the tag is
        // removed.
        listeners.remove(tag);
        MethodBeat.o(95877);
    }

    // ===== 私有方法 =====

    private static void checkFileSize(Context context, MessageItem src) {
        MethodBeat.i(95878);
        if(src == null || src.getFilePath() == null){
            MethodBeat.o(95878);
            return;
        }
        // 1024^4 bytes = 1,099,511,627,776, i.e. 1 TB; a missing file has length 0 and passes.
        boolean overFileSize = new File(src.getFilePath()).length() > 1024L * 1024L * 1024L * 1024L; // 1TB
        if(overFileSize){
            ToastUtils.showResString(context, R.string.d_n);
            MethodBeat.o(95878);
            return;
        }
        MethodBeat.o(95878);
    }
}
