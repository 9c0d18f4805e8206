package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The search result of the chat part.
 */
public class SearchResult extends JsonResponse {

    public SearchResult() {
    }

    public SearchResult(boolean state, int code, String message) {
        super(state, code, message);
    }

}
