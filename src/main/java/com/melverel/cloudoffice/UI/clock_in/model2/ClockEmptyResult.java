package com.melverel.cloudoffice.UI.clock_in.model2;

import org.json.JSONObject;

/**
 * Response whose data object is ignored, so only success, code and message are kept.
 */
public class ClockEmptyResult extends ClockApiResponse {
    @Override
    protected void parseJson(JSONObject data) { }
}
