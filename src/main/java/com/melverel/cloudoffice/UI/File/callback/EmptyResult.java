package com.melverel.cloudoffice.UI.File.callback;

import com.melverel.cloudoffice.Base.New.DefaultResponse;

import org.json.JSONObject;

/**
 * Used when a response carries nothing beyond the base fields.
 */
public class EmptyResult extends DefaultResponse {
    @Override
    protected void parseData(JSONObject state) {

    }
}
