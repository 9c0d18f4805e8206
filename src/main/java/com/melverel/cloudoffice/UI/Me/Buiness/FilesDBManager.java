package com.melverel.cloudoffice.UI.Me.Buiness;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.Model.FileModel;

import java.io.File;
import java.util.List;

public class FilesDBManager {
    /**
     * Returns only the rows for the current gid, newest DateTime first.
     */
    public List getFiles() {
        return new Select().from(FileModel.class).where("gid = ?", YYWCloudOfficeApplication.getInstance().getCurrentGid()).orderBy("DateTime DESC").execute();
    }

    public void deleteFile(FileModel fileModel) {
        // Deletes by pick code alone, so a matching row under any gid is removed.
        new Delete().from(FileModel.class).where("PickId = ?", fileModel.getPickCode()).execute();
    }

    public void clearFiles() {
        // Removes every row for all gids.
        new Delete().from(FileModel.class).execute();
    }

    /**
     * Returns null when no row matches in the current gid or the stored path no longer exists on
     * disk.
     */
    public String findFilePath(String id) {
        List files = new Select().from(FileModel.class).where("PickId = ?", id).and("gid = ?", YYWCloudOfficeApplication.getInstance().getCurrentGid()).execute();
        if (files != null && files.size() > 0) {
            String filePath = ((FileModel) files.get(0)).getPath();
            if (new File(filePath).exists()) {
                return filePath;
            }
        }

        return null;
    }
}
