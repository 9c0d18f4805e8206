package com.melverel.cloudoffice.Download.New.transfer;

import android.content.Context;

import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

public interface DownloadManager {
    void pauseAll();

    ArrayList<TransferFile> getPendingTasks();

    DownloadRepository getRepository();

    void registerObserver(DownloadListener2 listener);

    /**
     * isOpen marks the file to be opened once downloaded.
     */
    void download(FileModel2 fileInfo, boolean isOpen, Context context, boolean resetType);

    void downloadSingleAsync(FileModel2 fileInfo, boolean isOpen, boolean resetType);

    void deleteLocalFiles(ArrayList<TransferFile> fileInfos);

    void startDownload(ArrayList<FileModel2> files, Context context);

    void removeTask(TransferFile info, boolean isOpen);

    void downloadBatch(Context context, ArrayList<FileModel2> fileModels);

    void unregisterObserver(DownloadListener2 listener);

    /**
     * Called after each change to the task lists so downloading can continue.
     */
    void resumeAll();

    ArrayList<TransferFile> getTasks();

    ArrayList<TransferFile> getActiveTasks();

    void download(FileModel2 fileInfo, boolean isOpen);
}
