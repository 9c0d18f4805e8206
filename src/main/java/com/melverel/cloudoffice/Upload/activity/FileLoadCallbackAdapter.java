/*
 * Load callback that only replaces the activity's shown list and refreshes the adapter, without
 * touching the folder cache, the empty view or the menu.
 */
package com.melverel.cloudoffice.Upload.activity;

import com.melverel.cloudoffice.Upload.model.UploadFileItem;

import java.util.List;

/**
 * 默认回调：只替换显示的列表并刷新，不写入目录缓存
 */
class FileLoadCallbackAdapter implements FileManageActivity.FileLoadCallback {

    private final FileManageActivity activity;

    FileLoadCallbackAdapter(FileManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilesLoaded(List<UploadFileItem> loadedFiles) {
        activity.files = loadedFiles;
        // The adapter may not exist yet when a load finishes early.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
