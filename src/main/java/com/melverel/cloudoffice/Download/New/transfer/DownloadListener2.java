package com.melverel.cloudoffice.Download.New.transfer;

public interface DownloadListener2 {
    /**
     * Called with the manager whose state changed.
     */
    void onUpdate(DownloadManager manager);
}
