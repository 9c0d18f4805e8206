package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class UnionIdModel extends ApiResponse {

    private String sourceId;
    private String unionId;

    public UnionIdModel(String sourceId) {
        this.sourceId = sourceId;
    }

    public UnionIdModel(int state, String msg) {
        super(state, msg);
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(45332);
        // Assumes json is not null; a null data object makes this throw.
        unionId = json.optString("union_id");
        MethodBeat.o(45332);
    }
}
