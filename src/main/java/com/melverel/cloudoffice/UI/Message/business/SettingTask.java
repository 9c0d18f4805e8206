package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The setting task of the chat part.
 */
public class SettingTask {

    public SettingTask() {
    }

    private boolean readOnly;
    private HttpMethod requestMethod;

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }
}
