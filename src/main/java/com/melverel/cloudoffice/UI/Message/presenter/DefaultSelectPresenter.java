package com.melverel.cloudoffice.UI.Message.presenter;

import org.json.JSONObject;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * Response whose parseJson reads nothing from the JSON object.
 */
public class DefaultSelectPresenter extends JsonResponse {
    @Override
    protected void parseJson(JSONObject object) {

    }
}
