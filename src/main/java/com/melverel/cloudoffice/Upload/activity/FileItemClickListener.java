/*
 * Handles taps in the file list of FileManageActivity by working directly on its shared fields. A
 * tap on a file toggles its checked flag and keeps the selectedFiles list in step. A tap on a
 * folder saves the scroll position of the folder being left, clears the selection and starts a
 * background load of the new folder.
 */
package com.melverel.cloudoffice.Upload.activity;

import android.view.View;
import android.widget.AdapterView;

import com.melverel.cloudoffice.Upload.model.UploadFileItem;

/**
 * 点击文件切换选中状态；点击文件夹时记住当前滚动位置并进入该文件夹
 */
class FileItemClickListener implements AdapterView.OnItemClickListener {

    private final FileManageActivity activity;

    FileItemClickListener(FileManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps when the list is missing or the position is outside it.
        if (activity.files == null || position < 0 || position >= activity.files.size()) {
            return;
        }
        activity.selectedIndex = position;
        UploadFileItem item = activity.files.get(position);
        if (item.getItemType() == UploadFileItem.TYPE_FILE) {
            item.setChecked(!item.isChecked());
            if (item.isChecked()) {
                activity.selectedFiles.add(item);
            } else {
                // Unchecking removes the same item object that was added when it was checked.
                activity.selectedFiles.remove(item);
            }
            activity.adapter.notifyDataSetChanged();
            activity.refreshOptionsMenu();
        } else {
            // Must run before currentPath changes, because the position is keyed by the folder
            // being left.
            activity.scrollPositions.put(activity.currentPath, parent.getFirstVisiblePosition());
            // The selection is cleared on every folder change, so checked files never carry across
            // folders.
            activity.clearSelection();
            activity.currentPath = item.getPath();
            activity.headerInfo.setText(activity.currentPath);
            // The load callback is FileLoadCallbackImpl, so the new folder's list is also cached.
            new FolderLoadTask(activity, new FileLoadCallbackImpl(activity)).execute();
        }
    }
}
