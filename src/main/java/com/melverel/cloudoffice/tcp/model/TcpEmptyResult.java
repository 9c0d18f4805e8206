package com.melverel.cloudoffice.tcp.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Only the shared response fields matter here, and no body data is read.
 */
public class TcpEmptyResult extends JsonResponse {
    @Override
    protected void parseData(JSONObject json) {

    }
}
