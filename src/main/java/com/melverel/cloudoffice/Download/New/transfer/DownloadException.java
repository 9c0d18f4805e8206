package com.melverel.cloudoffice.Download.New.transfer;

public class DownloadException extends Exception {


    /**
     * The message describes why the download failed.
     */
    public DownloadException(String detailMessage) {
        super(detailMessage);
    }

}
