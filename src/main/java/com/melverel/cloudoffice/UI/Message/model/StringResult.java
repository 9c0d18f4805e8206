package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Text comes only from the constructors; the response body is ignored.
 */
public class StringResult extends JsonResponse {


    public String text;


    public StringResult(String text) {
        this.text = text;
    }

    public StringResult(boolean state, int code,
                         String message,String text) {
        super(state, code, message);
        this.text = text;
    }

    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {

    }
}
