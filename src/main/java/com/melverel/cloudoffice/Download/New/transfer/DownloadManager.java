package com.melverel.cloudoffice.Download.New.transfer;

import android.content.Context;

import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

public interface DownloadManager {
    void pauseAll();

    ArrayList<TransferFile> getPendingTasks();

    DownloadRepository getRepository();

    void addListener(DownloadListener2 listener);

    /**
     * isOpen marks the file to be opened once downloaded.
     */
    void downloadFile(FileModel2 fileInfo, boolean isOpen, Context context, boolean resetType);

    void checkFile(FileModel2 fileInfo, boolean isOpen, boolean resetType);

    void removeTasks(ArrayList<TransferFile> fileInfos);

    void enqueueFilesFrom(ArrayList<FileModel2> files, Context context);

    void updateTask(TransferFile info, boolean isOpen);

    void enqueueFiles(Context context, ArrayList<FileModel2> fileModels);

    void removeListener(DownloadListener2 listener);

    /**
     * Called after each change to the task lists so downloading can continue.
     */
    void resumeAll();

    ArrayList<TransferFile> getTasks();

    ArrayList<TransferFile> getActiveTasks();

    void setFileChecked(FileModel2 fileInfo, boolean isOpen);
}
