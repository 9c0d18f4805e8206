package com.melverel.cloudoffice.tcp.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Holds one string set by the caller. parseData reads nothing from the JSON.
 */
public class TcpStringResult extends JsonResponse {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected void parseData(JSONObject json) {

    }
}
