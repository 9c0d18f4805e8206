package com.melverel.cloudoffice.UI.File.mvp.contract;

import android.content.Context;

import com.melverel.cloudoffice.UI.File.callback.FileActionParams;
import com.melverel.cloudoffice.UI.File.callback.FileItem;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

/**
 * Contract between the file operation screen and its handler; the handler reads the Android
 * context from the view for every request it starts.
 */
public interface FileContract {
    interface FileOperationView {
        Context getContext();
        void showMessage(String msg);
        void showError(String msg);

    }
    /**
     * Parameter names here do not always match how the implementation uses them, so check the
     * handler before passing values.
     */
    interface FileOperationListener {
        void loadFileInfo(FileActionParams params);
        void downloadFile(String fileId, String gid, String path, boolean isAutoRename);
        void setFilePassword(String fileId, String pickCode, String password, String passwordNote, int fileStatus, String gid);
        void moveFile(String fileId, String gid, String path);
        void showFileActions(FileItem file);
        void deleteFiles(String path, ArrayList<FileModel2> fileModels, String gid);
        void shareFile(String gid, FileModel2 file, String path);
    }
}
