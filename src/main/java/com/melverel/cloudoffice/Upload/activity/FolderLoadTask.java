/*
 * Background task that lists the folder given by currentPath using the activity's file filter. For
 * each subfolder it also counts the entries that pass the same filter. It sorts the items with the
 * activity's comparator when one is set, then hands them to the callback on the main thread unless
 * the activity is finishing.
 */
package com.melverel.cloudoffice.Upload.activity;

import android.os.AsyncTask;

import com.melverel.cloudoffice.Upload.model.UploadFileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 在后台读取当前目录（currentPath）下经过 fileFilter 的文件和文件夹，排序后交给回调
 */
class FolderLoadTask extends AsyncTask<Void, Void, List<UploadFileItem>> {

    private final FileManageActivity activity;
    private final FileManageActivity.FileLoadCallback callback;
    private final String path;

    FolderLoadTask(FileManageActivity activity, FileManageActivity.FileLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The path is captured at construction, so a later change of currentPath does not change
        // what this task lists.
        this.path = activity.currentPath;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<UploadFileItem> doInBackground(Void... voids) {
        List<UploadFileItem> items = new ArrayList<>();
        File[] children = new File(path).listFiles(activity.fileFilter);
        // listFiles gives null when the path is not a readable folder, and the result is then an
        // empty list.
        if (children == null) {
            return items;
        }
        for (File child : children) {
            int count = 0;
            if (child.isDirectory()) {
                // Counts only direct children that pass the filter; a folder with three files, one
                // of them starting with a dot, counts 2 under LocalStorageFileFilter.
                File[] sub = child.listFiles(activity.fileFilter);
                count = sub == null ? 0 : sub.length;
            }
            items.add(new UploadFileItem(child, count));
        }
        // Without a comparator the items keep the order listFiles returned.
        if (activity.comparator != null) {
            Collections.sort(items, activity.comparator);
        }
        return items;
    }

    @Override
    protected void onPostExecute(List<UploadFileItem> items) {
        // The result is dropped when the activity is finishing or there is no callback.
        if (activity.isFinishing() || callback == null) {
            return;
        }
        callback.onFilesLoaded(items);
    }
}
