package com.melverel.cloudoffice.Upload.task3;

public class UploadTaskHolder {

    /**
     * This is the single shared manager, created when this class is first loaded.
     */
    private static UploadTaskManager instance = new UploadTaskManager();

    public static UploadTaskManager getInstance() {
        return instance;
    }
}
