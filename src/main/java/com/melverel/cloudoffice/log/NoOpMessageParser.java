package com.melverel.cloudoffice.log;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * A response type whose payload is ignored; only the handling inherited from JsonResponse applies.
 */
public class NoOpMessageParser extends JsonResponse {

    @Override
    protected void parseData(JSONObject state) {

    }
}
