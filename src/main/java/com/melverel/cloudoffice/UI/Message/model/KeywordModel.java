package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The keyword model of the chat part: the reply to a request made for one source id.
 */
public class KeywordModel extends JsonResponse {

    private String source;

    public KeywordModel() {
    }

    public KeywordModel(String source) {
        this.source = source;
    }

    public KeywordModel(boolean state, int code, String message) {
        super(state, code, message);
    }
}
