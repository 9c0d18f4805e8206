package com.melverel.cloudoffice.UI.File.callback2;

import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

/**
 * @annotation 选择的文件监听
 */
public interface FileSelectListener {
    /**
     * Called after a selection change with the full selected list, the item that changed, and
     * whether it was added or removed.
     */
    void onSelectionChanged(ArrayList<FileModel2> selectedItems,
                            FileModel2 item, boolean selected);
}
