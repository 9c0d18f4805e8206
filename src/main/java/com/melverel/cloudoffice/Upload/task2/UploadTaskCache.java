package com.melverel.cloudoffice.Upload.task2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback2.FileOperationListener;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task.SingleFileUploadExecutor;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadTaskCache {
   
    /**
     * key:gid_path  value:info
     */
    public static HashMap<String, List<MessageItem>> fileLists = new HashMap<String, List<MessageItem>>();
   
    /**
     * 上传文件时的执行器
     */
    public static SingleFileUploadExecutor currentExecutor;
 
    /**
     * 用于存储SignleFileUploadExecutor的临时变量
     */
    public static HashMap<String, SingleFileUploadExecutor> executors = new HashMap<String, SingleFileUploadExecutor>();
 
     
    /**
     * key:observer的临时变量
     */
    public static HashMap<String, FileOperationListener> observers = new HashMap<String, FileOperationListener>();
    private static Handler handler = new Handler(Looper.getMainLooper());
   
    /**
     * 存储task_key
     */
    public static String taskKey="task";
    /**
     * 存储tag_key
     */
    public static String tagNoteKey="tag_note";
    /**
     * 默认上传目录：根目录
     */
    public static String defaultSchId="0";
    
    /**
     * Only the lists and executors are dropped. Registered observers and currentExecutor stay in
     * place.
     */
    public static void clearAll(){
        if(fileLists!=null&&fileLists.size()>0){
            fileLists.clear();
        }
        if(executors!=null&&executors.size()>0){
            executors.clear();
        }
    }
    
    /**
     * Matches items by local path within one gid. It returns false when no gid has anything
     * queued.
     */
    public static boolean containsFile(String gid_path,String localPath){

        if(fileLists.size()>0){
            List<MessageItem> info=fileLists.get(gid_path);
            if(info!=null){
                for (MessageItem fileInfo : info) {
                    if(fileInfo.getLocalPath().equals(localPath)){
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }
  
    public static void removeMissingFiles(String gid_path,List<UploadInfo> newData){
        if(fileLists.size()>0){
            List<MessageItem> currentFiles=fileLists.get(gid_path);
            Logger.debug("schType currentFiles:"+currentFiles);
            // Items to drop are collected first and removed afterwards, so currentFiles is not
            // changed while it is being iterated.
            List<MessageItem> removeFiles=new ArrayList<MessageItem>();
            if(currentFiles!=null){
                for (MessageItem messageItem : currentFiles) {
                if(!containsPath(newData, messageItem.getLocalPath())){
                    Logger.debug("schType add:"+messageItem);
                    removeFiles.add(messageItem);
                }
                    
            }
            Logger.debug("schType removeFiles:"+removeFiles);
        for (MessageItem removeFile : removeFiles) {
            // Items in state 3 or in a failed state are also withdrawn from the executor. A failed
            // one additionally starts the next waiting item, so the queue keeps moving.
            if(removeFile.getState()==3){
                removeFile(removeFile,gid_path);
            }else if(removeFile.isFailed()){
                removeFile(removeFile,gid_path);
                uploadNext(gid_path);    
            }
            //只要目标集合中含有该removeFile就删除
            fileLists.get(gid_path).remove(removeFile);
            // Listeners are told through onFileCopied that the item left the list.
            notifyFileCopied(removeFile,gid_path);
        
                }
            }
       
        }
    }
     /**
      * A null newData contains nothing, so every item for the gid is treated as missing.
      */
     private static boolean containsPath(List<UploadInfo> newData,String localPath){
         if(newData!=null){
             for (UploadInfo info1 : newData) {
                 if(info1.getLocalPath().equals(localPath)){
                     return true;
                 }
             }
             return false;
         }
         return false;
     }
     
    /**
     * 开始上传框架入口
     * @param context
     * @param data
     * @param ownerId
     * @param gid
     * @param schType
     * @param itemId
     * @param path
     */
    public static void startUpload(Context context,List<MessageItem> data,String ownerId,String gid,int schType,String itemId,String path){
        if(data!=null&&data.size()>0){
            //创建临时任务
            if(!fileLists.containsKey(gid)){
                // The caller's list is stored as is, not copied, so later addAll calls for this
                // gid grow the caller's own list. The getters cast the stored list to ArrayList,
                // so callers must pass an ArrayList.
                fileLists.put(gid,data);
                currentExecutor=new  SingleFileUploadExecutor(ownerId,gid,schType,context,itemId,path);
                executors.put(gid, currentExecutor);
                // Only the first item is started. The rest of data stays queued in fileLists and
                // is picked up later through uploadNext.
                checkFileSize(context,data.get(0));
                currentExecutor.startUpload(data.get(0));
                notifyFileRenamed(data.get(0),gid);
            }else{
                // For an existing gid the executor is reused. Only schType 7 updates its settings,
                // and for that case the path argument is passed in as the create-user id.
                currentExecutor=executors.get(gid);
                if(schType==7){
                    currentExecutor.setSchType(schType);
                    currentExecutor.setItemId(itemId);
                    currentExecutor.setCreateUserId(path);
                }
            //已经存在任务，不用重复创建执行器
                 
             List<MessageItem> oldInfo=(ArrayList<MessageItem>)fileLists.get(gid);
             Logger.debug("SignleFileUploadTaskExecutor old info:"+oldInfo);
             List<MessageItem> files=new ArrayList<MessageItem>();
             // uploadSize is counted before the new data is appended, so it reflects only what was
             // already queued for this gid.
             files.addAll(0, getActiveFiles(gid));
             int uploadSize=0;
             if(files.size()>0){
                 //找出所有待上传的任务
                 for (MessageItem info : files) {
                     if(info.isFailed()==false&&info.getUploadResult()==null){
                         Logger.debug("SignleFileUploadTaskExecutor add info:"+info);
                         uploadSize++;
                     }
                 }
             }
             //添加正在排队中的文件
             oldInfo.addAll(oldInfo.size(), data);
             Logger.debug("SignleFileUploadTaskExecutor new info:"+oldInfo);
             
             //没有待上传的任务时才开始上传
                 if(uploadSize<1){
                     Logger.debug("SignleFileUploadTaskExecutor add start:"+data.get(0));
                     checkFileSize(context,data.get(0));
                     currentExecutor.startUpload(data.get(0));
                     notifyFileRenamed(data.get(0),gid);
                 }
             }
             
        }
    }
       
    
    /**
     * 开始上传下一个等待中的文件
     * @param gid
     */
    public static void uploadNext(String gid){
        // getActiveFiles returns a fresh list, so the loop is unaffected if startUpload changes
        // fileLists.
        List<MessageItem> files=getActiveFiles(gid);
        if(files!=null&&files.size()>0){
            for (MessageItem messageItem : files) {
                // This starts only the first item that is not failed and has no result yet; the
                // break stops after one. An executor must already exist for gid.
                if(messageItem.isFailed()==false&&messageItem.getUploadResult()==null){
                    currentExecutor=executors.get(gid);
                    currentExecutor.getOwnerId();
                    executors.put(gid, currentExecutor);
                    currentExecutor.startUpload(messageItem);
                    notifyFileRenamed(messageItem,gid);
                    break;
                }
            }
        }
    }
   
    
    /**
     * 移除一个任务，删除文件集合中，和执行器当中
     */
    public static void removeTask(String gid){
        // The group's list is cleared before it is unmapped. Because startUpload stored the
        // caller's list itself, this also empties the list that caller holds.
        if(fileLists!=null){
             if(fileLists.containsKey(gid)){
                fileLists.get(gid).clear();
                fileLists.remove(gid);
              }
        }
        if(executors!=null){
            if(executors.containsKey(gid)){
                SingleFileUploadExecutor executor=executors.get(gid);
                if(executor!=null){
                    // Tasks are dropped inside the executor before its entry is unmapped, so no
                    // upload for this gid is left running.
                    executor.removeAllTasks();
                }
               executors.remove(gid);
             }
        }
    }
   
    /**
     * 移除一个文件，删除执行器中正在上传的任务，队列中含有的文件
     */
    public static void removeFile(MessageItem removeFile,String gid){
        SingleFileUploadExecutor executor=executors.get(gid);
        if(executor!=null){
            executor.removeUploadTask(removeFile.getLocalPath());
        }
        // This expects the gid to be in fileLists; an unknown gid throws here.
        fileLists.get(gid).remove(removeFile);
    }
  
  
    /**
     * Every notify method posts to the main looper, so listeners always run on the UI thread. The
     * observer is looked up when the post runs, not when it is queued, so a listener unregistered
     * in between gets nothing. The fileId parameter is used as the key under which observers were
     * registered.
     */
    public static void notifyFileRenamed(final MessageItem newMessage, final String fileId) {
        handler.post(() -> dispatchFileRenamed(fileId, newMessage));
    }
    private static void dispatchFileRenamed(String fileId, MessageItem newMessage) {
        FileOperationListener observer = observers.get(fileId);
        if (observer != null) {
            observer.onFileRenamed(newMessage, fileId);
        }
    }

    public static void notifyFileMoved(final MessageItem messageItem, final String fileId) {
        handler.post(() -> dispatchFileMoved(fileId, messageItem));
    }
    private static void dispatchFileMoved(String fileId, MessageItem messageItem) {
        FileOperationListener observer = observers.get(fileId);
        if (observer != null) {
            observer.onFileMoved(messageItem, fileId);
        }
    }
 
    public static void notifyFileDeleted(final MessageItem messageItem, final String fileId) {
        handler.post(() -> dispatchFileDeleted(fileId, messageItem));
    }
    private static void dispatchFileDeleted(String fileId, MessageItem messageItem) {
        FileOperationListener observer = observers.get(fileId);
        if (observer != null) {
            observer.onFileDeleted(messageItem, fileId);
        }
    }

    public static void notifyUploadTaskCreated(final MessageItem messageItem, final UploadInfo uploadInfo, final String fileId) {
        handler.post(() -> dispatchUploadTaskCreated(fileId, messageItem, uploadInfo));
    }
    private static void dispatchUploadTaskCreated(String fileId, MessageItem messageItem, UploadInfo uploadInfo) {
        FileOperationListener observer = observers.get(fileId);
        if (observer != null) {
            observer.onUploadTaskCreated(messageItem, uploadInfo, fileId);
        }
    }

    public static void notifyFileCopied(final MessageItem messageItem, final String fileId) {
        Logger.debug("schType removeFiles delete:" + messageItem);
        handler.post(() -> dispatchFileCopied(fileId, messageItem));
    }

    private static void dispatchFileCopied(String fileId, MessageItem messageItem) {
        FileOperationListener observer = observers.get(fileId);
        Logger.debug("schType removeFiles obser:" + observer);
        if (observer != null) {
            observer.onFileCopied(messageItem, fileId);
        }
    }
    
    /**
     * A null listener is ignored. A second listener for the same key replaces the first.
     */
    public static void registerObserver(FileOperationListener fileOperationListener, String fileId) {
        if (fileOperationListener != null) {
            observers.put(fileId, fileOperationListener);
        }
    }

    /**
     * The removal goes by key only; the listener argument is not checked.
     */
    public static void unregisterObserver(FileOperationListener fileOperationListener, String fileId) {
        observers.remove(fileId);
    }
   
    private static void checkFileSize(Context context,MessageItem messageItem){
        if(messageItem==null||messageItem.getLocalPath()==null){
            return ;
        }
        File file=new File(messageItem.getLocalPath());
        long length=file.length();
        // 1024*1024*1024 fits in an int, and the trailing 1024L makes the product a long, so the
        // limit is 2^40 bytes (1,099,511,627,776). An oversized file only gets a toast here; the
        // caller still goes on to start its upload.
        if(length>1024*1024*1024*1024L){
            ToastUtils.showResString(context,R.string.d_n,new Object[0]);            
            return ;
        }
    }
  
    /**
     * 是否上传结束
     * @param gid_path
     * @return
     */
    public static boolean isAllFinished(String gid_path){
        List<MessageItem> infos=(ArrayList<MessageItem>)fileLists.get(gid_path);
        if(infos!=null&&infos.size()>0){
            for (MessageItem completeTask : infos) {
                if(completeTask.isFinished()){
                    continue;
                }else{
                    return false;
                }
            }
            return true;
        }
        return true;
    }
 
    /**
     * Same result as isAllFinished, except that null entries are skipped and the loop runs over a
     * copy of the list.
     */
    public static boolean isAllDone(String gid_path){
        List<MessageItem> infos=(ArrayList<MessageItem>)fileLists.get(gid_path);
        if(infos!=null&&infos.size()>0){
            List<MessageItem> messageslist=new ArrayList<MessageItem>();
            messageslist.addAll(0, infos);
            for (MessageItem info : messageslist) {
                if(info!=null){
                 if(!info.isFinished()){
                     return false;
                 }  
                }
            }
            return true;
        }
        return true;
    }
  
    public static String getStatusText(Context context,String gid){
        int  doingSize=0;
        int errorSize=0;
        List<MessageItem> infos= new ArrayList<>();
        List<MessageItem> oldInfo= (ArrayList<MessageItem>)fileLists.get(gid);
        if(oldInfo!=null&&oldInfo.size()>0){
            infos.addAll(0, oldInfo);
            for (MessageItem info : infos) {
                if(info!=null){
                if(info.isFinished()){
                    continue;
                }else if(info.isFailed()){
                    errorSize++;
                    continue;
                }else{
                    doingSize++;
                }
                }
            }
           // This branch means every item failed. With 3 items where 1 is finished and 2 failed,
           // errorSize is 2, which is not equal to 3, so the last branch is used with 0 in
           // progress and 2 failed.
           if(errorSize==infos.size()&&doingSize==0){
               return context.getResources().getString(R.string.b6p,errorSize);
           }else if(errorSize==0){
               return context.getResources().getString(R.string.b6q,doingSize);
           }else{
               return context.getResources().getString(R.string.b6r,doingSize,errorSize);
           }
        }else{
            // A missing or empty group gets its own text.
            return context.getResources().getString(R.string.b6s);
        }
    }
    
    /**
     * Counts items that are neither finished nor failed. Failed items are left out, unlike in
     * countActive.
     */
    public static int countPending(String gid){
        Logger.debug("count:"+gid);
        List<MessageItem> infos= (ArrayList<MessageItem>)fileLists.get(gid);
        Logger.debug("count:"+infos);
        int doingSize=0;
        if(infos!=null&&infos.size()>0){
            List<MessageItem> messages=new ArrayList<MessageItem>();
            messages.addAll(0, infos);
            for (MessageItem info : messages) {
                if(info.isFinished()){
                    continue;
                }
                if(!info.isFailed()){
                    doingSize++;
                }
            }
            Logger.debug("count:"+doingSize);
            return doingSize;
        }
        return 0;
        
    }
   
    /**
     * Counts every unfinished item, failed ones included. For 1 finished, 1 failed and 2 waiting,
     * this returns 3 while countPending returns 2.
     */
    public static int countActive(String gid){
        Logger.debug("count:"+gid);
        List<MessageItem> infos= (ArrayList<MessageItem>)fileLists.get(gid);
        Logger.debug("count:"+infos);
        int doingSize=0;
        if(infos!=null&&infos.size()>0){
            List<MessageItem> messages=new ArrayList<MessageItem>();
            messages.addAll(0, infos);
            for (MessageItem info : messages) {
                if(info.isFinished()){
                    continue;
                }else if(info.isFailed()){
                    doingSize++;
                    continue;
                }else{
                    doingSize++;
                }
                
            }
            Logger.debug("count:"+doingSize);
            return doingSize;
        }
        return 0;
        
    }
    
    /**
     * Returns a new list of the unfinished items, failed ones included. It is empty, never null,
     * when the gid is unknown.
     */
    public static List<MessageItem> getActiveFiles(String gid){
        List<MessageItem> infos= (ArrayList<MessageItem>)fileLists.get(gid);
        List<MessageItem> doingInfos=new ArrayList<MessageItem>();
        if(infos!=null&&infos.size()>0){
            List<MessageItem> messages=new ArrayList<MessageItem>();
            messages.addAll(0, infos);
            for (MessageItem info : messages) {
                if(info.isFinished()){
                    continue;
                }
                doingInfos.add(info);
            }
        }
        return doingInfos;
    }
    
}
