package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

/**
 * Wraps one file model as two RenameItems that share the same name, id and folder code, told apart
 * only by the last argument, 0 or 1.
 */
public class FilePairModel extends NamedFileBase {

    private RenameItem primary;
    private RenameItem secondary;

    public FilePairModel(FileModel2 fileModel) {
        MethodBeat.i(50311);
        primary = new RenameItem(fileModel.getName(), fileModel.getFileId(), fileModel.getFolderCode(), fileModel, 0);
        secondary = new RenameItem(fileModel.getName(), fileModel.getFileId(), fileModel.getFolderCode(), fileModel, 1);

        MethodBeat.o(50311);
    }

    public RenameItem getPrimary() {
        return primary;
    }

    public RenameItem getSecondary() {
        return secondary;
    }
}
