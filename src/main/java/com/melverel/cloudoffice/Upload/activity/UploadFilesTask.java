/*
 * Background task that uploads the selected items. It tells the activity when it starts, keeps
 * only items that are still regular files, and hands them to UploadManager for the group that is
 * current when the task ends. It tells the activity when it finishes, even if nothing was
 * uploaded.
 */
package com.melverel.cloudoffice.Upload.activity;

import android.os.AsyncTask;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Upload.model.UploadFileItem;
import com.melverel.cloudoffice.Upload.task2.UploadManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 把选中的本地文件交给上传管理器，上传到当前组织
 */
class UploadFilesTask extends AsyncTask<Void, Void, ArrayList<File>> {

    private final FileManageActivity activity;
    private final ArrayList<UploadFileItem> items;

    UploadFilesTask(FileManageActivity activity, ArrayList<UploadFileItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the background work starts.
        activity.onUploadStart();
    }

    @Override
    protected ArrayList<File> doInBackground(Void... voids) {
        ArrayList<File> files = new ArrayList<>();
        for (UploadFileItem item : items) {
            File file = item.getFile();
            // 选择后被删除的文件不再上传
            if (file.isFile()) {
                // isFile is false for deleted files and for folders, so neither is uploaded.
                files.add(file);
            }
        }
        return files;
    }

    @Override
    protected void onPostExecute(ArrayList<File> files) {
        // With no files left, no tasks are created, but onUploadEnd still runs.
        if (!files.isEmpty()) {
            UploadManager.createTasks(activity, files, YYWCloudOfficeApplication.getInstance().getCurrentGroupId());
        }
        activity.onUploadEnd();
    }
}
