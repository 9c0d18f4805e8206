package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.AbstractJsonParser;

import org.json.JSONObject;

public class DataStringResult extends AbstractJsonParser {
    private String data;

    @Override
    protected Object parseObject(JSONObject json) {
        MethodBeat.i(76725);
        DataStringResult result = parseFrom(json);
        MethodBeat.o(76725);
        return result;
    }

    /**
     * optString gives an empty string instead of null when data is absent, so a missing value
     * never fails the parse.
     */
    protected DataStringResult parseFrom(JSONObject json) {
        MethodBeat.i(76724);
        DataStringResult result = new DataStringResult();
        result.setData(json.optString("data"));
        MethodBeat.o(76724);
        return result;
    }

    public void setData(String data) {
        this.data = data;
    }
}
