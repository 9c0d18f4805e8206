package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache;

/**
 * Immutable outcome of a clear: the success flag plus the file count given at construction.
 */
public class CacheClearResult {
    private boolean success;
    private int fileCount;

    public CacheClearResult(boolean success, int fileCount) {
        this.success = success;
        this.fileCount = fileCount;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getFileCount() {
        return fileCount;
    }
}
