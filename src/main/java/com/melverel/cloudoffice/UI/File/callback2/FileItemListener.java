package com.melverel.cloudoffice.UI.File.callback2;

import com.melverel.cloudoffice.UI.File.callback.FileListParams;

/**
 * @annotation 处理条目选择的监听器
 */
public interface FileItemListener {
    /**
     * Called when the item at the given position becomes selected.
     */
    void onItemSelected(int position, FileListParams item);

    /**
     * Called when the item at the given position stops being selected.
     */
    void onItemDeselected(int position, FileListParams item);
}
