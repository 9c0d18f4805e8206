package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Result for actions whose response body carries no data.
 */
public class ActionResult extends JsonResponse {

    public ActionResult() {

    }

    public ActionResult(boolean state, int code,
                        String message) {
        super(state, code, message);
    }

    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {

    }


}
