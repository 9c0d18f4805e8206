package com.melverel.cloudoffice.UI.File.callback;

import com.melverel.cloudoffice.Base.New.DefaultResponse;

import org.json.JSONObject;

/**
 * @annotation 空JSONModel
 */
public class NoopJsonModel extends DefaultResponse {
    /**
     * Ignores the object payload, so only the base response fields are filled.
     */
    @Override
    protected void parseObject(JSONObject json) {
        // DO NOTHING
    }
}
