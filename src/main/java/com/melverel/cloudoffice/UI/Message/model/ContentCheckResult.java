package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The content check result of the chat part.
 */
public class ContentCheckResult extends JsonResponse {

    public ContentCheckResult() {
    }

    public ContentCheckResult(boolean state, int code, String message) {
        super(state, code, message);
    }

    private String data;

    /**
     * The server answers the check in the data string of the reply.
     */
    @Override
    public <M extends JsonResponse> M parse(String json) {
        super.parse(json);
        try {
            data = new org.json.JSONObject(json).optString("data");
        } catch (org.json.JSONException e) {
            data = null;
        }
        return (M) this;
    }

    public String getData() {
        return data;
    }
}
