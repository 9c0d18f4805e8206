package com.melverel.cloudoffice.UI.News.model;

import org.json.JSONException;

/**
 * Reply to posting a news item: the server envelope plus the HTTP status code of the reply.
 */
public class NewsPostResult extends BaseResponse {

    public int statusCode;

    public NewsPostResult() {
    }

    public NewsPostResult(String json) throws JSONException {
        super(json);
    }

    public NewsPostResult(int statusCode, String message) {
        super(false, 0, message);
        this.statusCode = statusCode;
    }
}
