package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.entity.FileMessage;

/**
 * The file save task of the chat part.
 */
public class FileSaveTask {

    public FileSaveTask() {
    }

    private FileMessage fileMessage;
    private String key;
    private HttpMethod requestMethod;
    private String tag;

    public void setFileMessage(FileMessage fileMessage) {
        this.fileMessage = fileMessage;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
