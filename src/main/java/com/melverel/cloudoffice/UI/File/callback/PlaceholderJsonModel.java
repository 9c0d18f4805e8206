package com.melverel.cloudoffice.UI.File.callback;

import com.melverel.cloudoffice.Base.New.DefaultResponse;

import org.json.JSONObject;

/**
 * A response that ignores the object payload; it is useful when only the base response status
 * matters.
 */
public class PlaceholderJsonModel extends DefaultResponse {
    @Override
    protected void parseObject(JSONObject json) {
        // DO NOTHING
    }
}
