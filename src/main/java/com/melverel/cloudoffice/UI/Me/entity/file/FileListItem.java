/*
 * Holds one row of a file list parsed from a JSON object. The opt getters give "" or 0 for missing
 * keys, so an empty object yields a non-folder item with an empty id.
 */
package com.melverel.cloudoffice.UI.Me.entity.file;

import org.json.JSONObject;

/**
 * One file of the recycle bin list.
 */
public class FileListItem {
    private String fileId;
    private String fileName;
    private long fileSize;
    private long deleteTime;
    private boolean folder;

    public FileListItem(JSONObject object) {
        fileId = object.optString("file_id");
        fileName = object.optString("file_name");
        fileSize = object.optLong("file_size");
        // In seconds; the adapter multiplies by 1000 for display and shows no time for 0.
        deleteTime = object.optLong("delete_time");
        // Only the value 1 marks a folder.
        folder = object.optInt("is_folder") == 1;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getDeleteTime() {
        return deleteTime;
    }

    public boolean isFolder() {
        return folder;
    }
}
