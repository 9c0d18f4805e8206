package com.melverel.cloudoffice.UI.user.contact.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * 任意返回结果
 */

public class ContactEmptyResponse extends JsonResponse {


    public ContactEmptyResponse() {
        super();
    }

    public ContactEmptyResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    @Override
    protected void parseJson(JSONObject json) {

    }

}
