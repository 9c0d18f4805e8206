package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The verify code task of the chat part.
 */
public class VerifyCodeTask {

    public VerifyCodeTask() {
    }

    private HttpMethod requestMethod;

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

}
