/*
 * Load callback that stores the loaded list as the shown list and caches it under the current
 * folder path. It then switches between the empty view and the list, and refreshes the adapter and
 * the options menu.
 */
package com.melverel.cloudoffice.Upload.activity;

import com.melverel.cloudoffice.Upload.model.UploadFileItem;

import java.util.List;

/**
 * 目录读取完成：缓存该目录的列表，显示列表或空视图，并刷新菜单
 */
class FileLoadCallbackImpl implements FileManageActivity.FileLoadCallback {

    private final FileManageActivity activity;

    FileLoadCallbackImpl(FileManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilesLoaded(List<UploadFileItem> loadedFiles) {
        activity.files = loadedFiles;
        // The cache key is currentPath as it stands when the callback runs.
        activity.folderCache.put(activity.currentPath, loadedFiles);
        // Both null and an empty list count as an empty folder.
        if (loadedFiles == null || loadedFiles.isEmpty()) {
            activity.showEmptyView();
        } else {
            activity.hideEmptyView();
        }
        activity.adapter.notifyDataSetChanged();
        activity.refreshOptionsMenu();
    }
}
