package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used for responses whose payload carries no fields to keep; only the base class handling
 * applies.
 */
public class EmptyJsonModel extends BaseResponse {
    @Override
    protected void parseJsonObject(JSONObject json) {

    }

    @Override
    protected void parseJsonArray(JSONArray jsonArray) throws JSONException {
        MethodBeat.i(36759);
        super.parseJsonArray(jsonArray);
        if (jsonArray != null) {
            jsonArray.length();
        }
        MethodBeat.o(36759);
    }
}
