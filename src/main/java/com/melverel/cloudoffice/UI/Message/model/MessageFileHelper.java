package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.File.presenter2.FileRequests;

/**
 * The message file helper of the chat part.
 */
public class MessageFileHelper {

    public MessageFileHelper() {
    }

    /**
     * Opens the stored cloud file fileId of group gid: the file goes through the file part's
     * download request, which opens it once it is on the device.
     */
    public void openFile(String gid, String fileId) {
        FileRequests.requestFileDownload(fileId, gid, null, YYWCloudOfficeApplication.getInstance(), true);
    }
}
