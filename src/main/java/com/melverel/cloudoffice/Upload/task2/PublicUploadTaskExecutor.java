package com.melverel.cloudoffice.Upload.task2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.callback.UploadListener;
import com.melverel.cloudoffice.Upload.filter.UploadFilter;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static registry of per-conversation upload state. Every map is keyed by type + id concatenated,
 * so each caller must build the same key order. The maps are plain HashMaps touched from both the
 * background thread and the main thread.
 */
public class PublicUploadTaskExecutor {
    //文件记录,按当前id存储
    public static HashMap<String,List<MessageItem>> filesByKey = new HashMap<String,List<MessageItem>>();
    //上传任务链接
    public static com.melverel.cloudoffice.Upload.task.PublicUploadTaskExecutor currentTask;
    public static HashMap<String,com.melverel.cloudoffice.Upload.task.PublicUploadTaskExecutor> tasksByKey = new HashMap<String,com.melverel.cloudoffice.Upload.task.PublicUploadTaskExecutor>();
    //上传通信链接
    public static HashMap<String,List<UploadListener>> listenersByKey = new HashMap<String,List<UploadListener>>();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    //分类
    public static String tagType = "tag";
    public PublicUploadTaskExecutor() {
    }
    /**
     * Only empties the maps. Running com.melverel.cloudoffice.Upload.task.PublicUploadTaskExecutor instances are not told to stop here, unlike
     * removeTask.
     */
    public static void clearAll(){
        if(filesByKey!=null && filesByKey.size()>0){
            filesByKey.clear();
        }
        if( tasksByKey!=null && tasksByKey.size()>0){
            tasksByKey.clear();
        }
        if( listenersByKey!=null && listenersByKey.size()>0){
            listenersByKey.clear();
        }
    }
    //判断当前上传的文件列表是否有重复
    public static boolean hasFile(String id,String type,String path) {
        // An empty registry means no duplicates. A path counts as present only under the same type
        // + id key.
        if (filesByKey.size() > 0) {
            List<MessageItem> files = filesByKey.get(type + id);
            if (files != null) {
                for (MessageItem file : files) {
                    if (file.getPath().equals(path)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }
    //根据选择的文件列表删除上传的文件列表
    public static void removeFiles(String id,String type,List<UploadInfo> checkedFiles) {
        // Reconciles the stored list with the current selection: any stored item whose path is not
        // among the checked entries' folder ids is dropped.
        if (filesByKey.size() > 0) {
            List<MessageItem> currentFiles = filesByKey.get(type + id);
            Logger.debug(type + " currentFiles:" + currentFiles);
            List<MessageItem> removeFiles = new ArrayList<MessageItem>();
            if (currentFiles != null) {
                //检查是否当前上传的文件已经被删除
                for (MessageItem f : currentFiles) {
                    if (containsPath(checkedFiles, f.getPath())) {

                    } else {
                        Logger.debug(type + " remove:" + f);
                        removeFiles.add(f);
                    }
                }
                Logger.debug(type + "removeFiles:" + removeFiles);
                //遍历需要删除的文件列表，找出队列中的删除任务和已提交的任务
                for (MessageItem file : removeFiles) {
                    //要删除的文件已经提交到网络上传队列，需要做中断
                    if(file.getStatus()==3){
                        // removeFile also removes the item from the stored list, so the
                        // currentFiles.remove below is a second, harmless removal.
                        removeFile( file, id, type);
                    }
                    else if(file.isUploading()){
                        //当前的上传被删除了，启动下一个
                        removeFile( file, id, type);
                        // The removed item was the active upload (isUploading() true), so the next pending
                        // item is started to keep the queue moving.
                        startNextFile( id, type);
                    }
                    // The stored list is a CopyOnWriteArrayList (created in startTasks), so
                    // removing entries while the outer loop iterates over the separate removeFiles
                    // list is allowed.
                    currentFiles.remove(file);

                    //回调删除通知
                    notifyDelete(file, id, type);

                }
            }
        }
    }
    //检查是否该列表是否包含了指定路径 ，用于检查删除
    private static boolean containsPath(List<UploadInfo> list,String checkPath){
        if(list!=null){
            for(UploadInfo file:list){
                // Throws if an entry has a null folder id.
                if(file.getFolderId().equals(checkPath)){
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     *
     * @param checkedFiles 选择的文件
     * @param filter 上传过滤器
     */
    public static void startUpload(final Context context, final String cid, final String id, final String type, final ArrayList<UploadInfo> checkedFiles, final UploadFilter filter) {
        Logger.debug("checkedFiles:" + checkedFiles);
        // There are three cases. A non-empty list is queued, an empty list clears the "tag" key
        // only, and null shows an error toast.
        if (checkedFiles != null && checkedFiles.size() > 0) {
            // The caller's list is copied so that clearing it after preparation leaves
            // checkedFiles untouched.
            final ArrayList<UploadInfo> files = new ArrayList<>();
            files.addAll(checkedFiles);
            final CopyOnWriteArrayList<MessageItem> batchFiles = new CopyOnWriteArrayList<MessageItem>();

            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    return prepareResults(params);
                }

                @Override
                protected void onPostExecute(Object o) {
                    onResultsReady((ArrayList<String>) o);
                }

                protected ArrayList<String> prepareResults(Object... params) {
                    // This runs on the AsyncTask worker thread. Reconciliation and duplicate
                    // checks must finish here before onPostExecute reads batchFiles on the main
                    // thread.
                    batchFiles.clear();

                    final ArrayList<String> exitPaths = new ArrayList<String>();
                    Logger.debug("id:" + id);
                    Logger.debug("type:" + type);
                    //现在的文件要与使用的文件进行对象检查
                    removeFiles(id,type,files);

                    for (UploadInfo info : files) {
                        MessageItem message = new MessageItem(cid, "-1", info.getFolderId(), info.getTaskId(), info.getUploadedCount());
                        //未设置文件大小时根据路径获取
                        if(TextUtils.isEmpty(message.getFileSize())){
                            message.setFileSize(FileUtils.getFileSizeText(message.getPath()));
                        }
                        // Paths already registered under this key are skipped. Their task ids are
                        // collected only for logging.
                        if (!hasFile(id, type, message.getPath())) {
                            message.setSourceType(MessageItem.SourceType.CIRCLE);
                            batchFiles.add(message);
                        } else {
                            exitPaths.add(info.getTaskId());
                        }
                    }
                    //归0，准备下次上传
                    files.clear();
                    return exitPaths;
                }

                protected void onResultsReady(ArrayList<String> exitPaths) {
                    Logger.debug("exitPaths:" + exitPaths);
                    //如果有上传需求,开始上传
                    startTasks(context, batchFiles, cid, id, type, filter);
                }
            }.execute();
        } else if (checkedFiles != null && checkedFiles.size() == 0) {
            // With an empty selection, only the "tag" id clears its stored files. Other ids keep
            // their queue.
            if (id.equals(tagType)) {
                removeFiles(id,type,checkedFiles);
            }
        } else {
            ToastUtils.show(context, context.getString(R.string.boy));
        }

    }

    private static void startTasks(Context context, List<MessageItem> newFiles, String cid,  String id, String type, UploadFilter filter) {
        String key = type + id;
        if (newFiles != null && newFiles.size() > 0) {
            // The first batch for a key creates the task and starts the first file at once. Later
            // batches are appended, and an upload starts only if nothing is active.
            if (!filesByKey.containsKey(key)) {
                //上传列表中没有该文件名,需要开启上传
                List<MessageItem> files = new CopyOnWriteArrayList<MessageItem>();
                files.addAll(newFiles);
                filesByKey.put(key, files);
                currentTask = new com.melverel.cloudoffice.Upload.task.PublicUploadTaskExecutor(cid, id, type, filter,context);
                tasksByKey.put(key, currentTask);
                // Only the file about to start is size-checked, not the whole batch.
                checkFileSize( context, newFiles.get(0));
                currentTask.startUpload(newFiles.get(0));

                notifyStart(newFiles.get(0), id, type);
            }
            else {
                //已经列入了上传队列
                currentTask = tasksByKey.get(key);
                List<MessageItem> oldInfo = filesByKey.get(key);
                Logger.debug("SignlePublicUploadTaskExecutor old info:" + oldInfo);
                //存储正在上传中的文件
                int size = 0;
                // This local list is built before the new files are appended, so only the
                // earlier items are counted.
                List<MessageItem> pendingFiles = new ArrayList<MessageItem>();
                pendingFiles.addAll(0, getPendingFiles(id, type));
                if (pendingFiles.size() > 0) {
                    for (MessageItem info : pendingFiles) {
                        // Counts earlier items that are not active and have no getUploadResult() value. If there
                        // is at least one, the running task is assumed to pick them up and no new
                        // start is issued.
                        if (!info.isUploading() && info.getUploadResult() == null) {
                            Logger.debug("SignlePublicUploadTaskExecutor add info:" + info);
                            size++;
                        }
                    }
                }
                // Appended at the end so upload order follows selection order.
                oldInfo.addAll(oldInfo.size(), newFiles);
                Logger.debug("SignlePublicUploadTaskExecutor new info:" + oldInfo);
                if(size<1) {
                    Logger.debug("SignlePublicUploadTaskExecutor add start:" + String.valueOf(newFiles.get(0)));
                    checkFileSize(context, newFiles.get(0));
                    currentTask.startUpload(newFiles.get(0));
                    notifyStart(newFiles.get(0), id, type);
                }
            }
        }
    }

    /**
     * Starts the first item that is neither active nor finished, and starts at most one per call.
     */
    public static void startNextFile(String id, String type) {
        String key = type + id;
        List<MessageItem> pendingFiles = getPendingFiles(id, type);
        if(pendingFiles!=null&&pendingFiles.size()>0){
            for (MessageItem info : pendingFiles) {
                if ( !info.isUploading() && !info.isFinished()) {
                    // Throws NullPointerException if no task was registered for the key.
                    currentTask = tasksByKey.get(key);
                    currentTask.getOwnerId();
                    tasksByKey.put(key, currentTask);
                    currentTask.startUpload(info);
                    notifyStart(info, id, type);
                    return;
                }
            }
        }
    }

    public static void removeTask(String id, String type) {
        String key = type + id;
        if (filesByKey != null && filesByKey.containsKey(key)) {
            // The list is cleared before removal, so any caller still holding a reference sees it
            // empty.
            filesByKey.get(key).clear();
            filesByKey.remove(key);
        }
        if (tasksByKey != null && tasksByKey.containsKey(key)) {
            com.melverel.cloudoffice.Upload.task.PublicUploadTaskExecutor task = tasksByKey.get(key);
            if (task != null) {
                task.removeAllTasks();
            }
            tasksByKey.remove(key);

        }

    }

    public static void removeFile( MessageItem file, String id, String type) {
        String key = type + id;
        com.melverel.cloudoffice.Upload.task.PublicUploadTaskExecutor task = tasksByKey.get(key);
        if (task != null) {
            //删除任务
            task.removeUploadTask(file.getPath());
        }
        // Throws NullPointerException if the key has no file list, even when the task lookup
        // returned null.
        filesByKey.get(key).remove(file);
    }

    public static void notifyStart(final MessageItem file, final String id,final String type) {

        // Every listener callback is posted to the main looper, so listeners may touch UI. Their
        // order matches the order of the notify calls.
        mainHandler.post(() -> dispatchStart(type, id, file));
    }

    private static void dispatchStart( String type,  String id, MessageItem item) {
        String key = type + id;
        Logger.debug("listener start:" + key);
        List<UploadListener> listeners = listenersByKey.get(key);
        if (listeners != null && listeners.size() > 0) {
            for (UploadListener lis : listeners) {
                lis.onTaskUpdated(item);
            }
        }
    }

    public static void notifyProgress(final MessageItem file, final String id,final String type) {
        mainHandler.post(() -> dispatchProgress(type, id, file));

    }

    private static void dispatchProgress( String type,  String id, MessageItem item) {
        String key = type + id;
        Logger.debug("listener progress:" + key);
        List<UploadListener> listeners = listenersByKey.get(key);
        if (listeners != null && listeners.size() > 0) {
            for (UploadListener lis : listeners) {
                lis.onTaskProgress(item);
            }
        }
    }

    public static void notifyFail(final MessageItem file, final String id,final String type) {

        mainHandler.post(() -> dispatchFail(type, id, file));
    }

    private static void dispatchFail( String type,  String id, MessageItem item) {
        String key = type + id;
        Logger.debug("listener fail:" + key);
        List<UploadListener> listeners = listenersByKey.get(key);
        if (listeners != null && listeners.size() > 0) {
            for (UploadListener lis : listeners) {
                // The failure event is routed to onTaskAdded. Listeners must read the item state
                // to tell it apart.
                lis.onTaskAdded(item);
            }
        }
    }


    public static void notifyBindFail(final MessageItem file, final String id,final String type) {

        mainHandler.post(() -> dispatchBindFail(type, id, file));
    }

    private static void dispatchBindFail( String type,  String id, MessageItem item) {
        String key = type + id;
        Logger.debug("listener bindFail:" + key);
        List<UploadListener> listeners = listenersByKey.get(key);
        if (listeners != null && listeners.size() > 0) {
            for (UploadListener lis : listeners) {
                // Bind failures arrive through onTaskStateChanged.
                lis.onTaskStateChanged(item);
            }
        }
    }

    public static void notifyFinish(final MessageItem file, final UploadInfo result, final String id,final String type) {

        mainHandler.post(() -> dispatchFinish(type, id, file, result));
    }

    private static void dispatchFinish( String type,  String id, MessageItem item, UploadInfo result) {
        String key = type + id;
        Logger.debug("listener finish:" + key);
        Logger.debug("listener finish:" + key);
        //非tag时从列表中移除已完成的文件
        if (!id.equals(tagType)) {
            List<MessageItem> files = filesByKey.get(key);
            if (files != null  && files.contains(item)) {
                files.remove(item);

            }
        }
        List<UploadListener> listeners = listenersByKey.get(key);
        if (listeners != null && listeners.size() > 0) {
            for (UploadListener lis : listeners) {
                // The completion result is delivered through onTaskRemoved together with the item.
                lis.onTaskRemoved(item,result);
            }
        }
    }

    public static void notifyDelete(final MessageItem file, final String id,final String type) {

        mainHandler.post(() -> dispatchDelete(type, id, file));
    }

    private static void dispatchDelete( String type,  String id, MessageItem item) {
        String key = type + id;
        Logger.debug("listener delete:" + key);
        List<UploadListener> listeners = listenersByKey.get(key);
        if (listeners != null && listeners.size() > 0) {
            for (UploadListener lis : listeners) {
                // Deletions arrive through onTaskFinished.
                lis.onTaskFinished(item);
            }
        }
    }

    public static void addListener(UploadListener listener, String id, String type) {
        String key = type + id;
        Logger.debug("listener add:" + key);
        if (listener != null && listenersByKey != null) {

            List<UploadListener> listeners = listenersByKey.get(key);
            if (listeners != null) {
                listeners.add(listener);
            } else {
                // Listener lists are copy-on-write, so a listener may unregister itself from
                // inside a callback without breaking the dispatch loop.
                listeners = new CopyOnWriteArrayList<UploadListener>();
                listeners.add(listener);
            }
            listenersByKey.put(key, listeners);
        }
    }

    public static void removeListener(UploadListener listener, String id, String type) {
        String key = type + id;
        Logger.debug("listener remove:" + key);
        if (listener != null && listenersByKey != null && listenersByKey.size() > 0) {
            List<UploadListener> listeners = listenersByKey.get(key);
            if (listeners != null) {
                listeners.remove(listener);
            }
            // Writes back the looked-up value, so a key that had no list is stored as null.
            listenersByKey.put(key, listeners);
        }
    }

    private static void checkFileSize(Context context, MessageItem file) {
        if (file != null && file.getPath() != null) {
            // The limit is 1099511627776 bytes, which is 2^40 or 1 TiB. File.length() returns 0
            // for a missing file, so no toast appears. The file still uploads; this only warns.
            boolean upTo1T = new File(file.getPath()).length() > 1099511627776l ? true : false;
            if (upTo1T) {
                ToastUtils.showResString(context, R.string.d_n);
            }
        }

    }
    public static boolean isAllFinished(final String id, final String type) {
        String key = type + id;
        List<MessageItem> files = filesByKey.get(key);
        // An empty or unknown key counts as all finished.
        if (files != null && files.size()>0) {
            List<MessageItem> fileArr = new ArrayList<>();
            // The work is done on a snapshot, so changes made on another thread do not affect the
            // iteration.
            fileArr.addAll(0, files);
            for (MessageItem file : fileArr) {
                if ( !file.isFinished()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
    public static String getStatusText(Context context, String id, String type) {
        String key = type + id;

        List<MessageItem> files = new ArrayList<MessageItem>();
        List<MessageItem> oldInfo = filesByKey.get(key);
        if ( oldInfo != null && oldInfo.size()>0) {
            files.addAll(0,oldInfo);
            int finishedSize = 0;
            int sum = 0;
            // Unfinished items are split into the active one (finishedSize, despite its name) and
            // the waiting ones (sum). Finished items are left out of both counts.
            for (MessageItem file : files) {
                if(file!=null) {
                    if (!file.isFinished()) {
                        if (file.isUploading()) {
                            finishedSize++;
                        } else {
                            sum++;
                        }
                    }
                }
            }
            // For example, with two items that are both active and none waiting, the first message
            // is used. One active and three waiting gives b6r with (3, 1).
            if(finishedSize == files.size()&&sum==0){
                return context.getResources().getString(R.string.b6p, finishedSize);
            }
            else if(finishedSize==0){
                return context.getResources().getString(R.string.b6q, sum);
            }
            else{
                return context.getResources().getString(R.string.b6r,sum, finishedSize);
            }


        }
        return context.getResources().getString(R.string.b6s);
    }
    public static int countPending(String id, String type) {
        int count = 0;
        String key=type+id;
        List<MessageItem> files = filesByKey.get(key);
        Logger.debug("count:" + files);
        //获取文件，排除已完成的
        if (files != null && files.size() > 0) {
            List<MessageItem> fileArr = new ArrayList<>();
            fileArr.addAll(0, files);
            // Every unfinished item is counted once whether it is active or not, so the result
            // equals the size of getPendingFiles.
            for (MessageItem file : fileArr) {
                if (!file.isFinished()) {
                    if (file.isUploading()) {
                        count++;
                    } else {
                        count++;
                    }
                }
            }
            Logger.debug("count:" + String.valueOf(count));
            return count;
        }
        return 0;
    }
    public static List<MessageItem> getPendingFiles(String id,String type){
        String key = type + id;
        /**
         * 可能有并发问题
         */
        List<MessageItem> oldInfo = filesByKey.get(key);
        // Returns a new list, never null. Callers may change it without touching the stored list.
        List<MessageItem> tempList = new CopyOnWriteArrayList<>();
        if(oldInfo!=null &&oldInfo.size()>0) {
            List<MessageItem> files = new CopyOnWriteArrayList<MessageItem>();
            files.addAll(0,oldInfo);
            for (MessageItem file : files) {
                if(file.isFinished()){

                }
                else {
                        tempList.add(file);
                    }
            }
            return tempList;
        }
        return tempList;
    }

}
