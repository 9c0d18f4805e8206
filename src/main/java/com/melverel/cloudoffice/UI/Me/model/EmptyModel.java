package com.melverel.cloudoffice.UI.Me.model;

import org.json.JSONObject;

/**
 * Used where the response carries nothing beyond the state, code and message that BaseModel reads.
 */
public class EmptyModel extends BaseModel {

    @Override
    protected void parseJson(JSONObject data) {

    }

}
