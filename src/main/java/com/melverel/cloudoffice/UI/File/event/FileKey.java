package com.melverel.cloudoffice.UI.File.event;

/**
 * 文件key
 */

public class FileKey {

    public String key;

    /**
     * The key is stored as given, with no null or empty check.
     */
    public FileKey(String key) {
        this.key = key;
    }
}
