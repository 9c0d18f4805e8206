package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The group info task of the chat part.
 */
public class GroupInfoTask {

    public GroupInfoTask() {
    }

    private HttpMethod requestMethod;

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

}
