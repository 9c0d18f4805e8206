package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class IndexInfo extends BaseResponse {

    private String indexId;

    public String getIndexId() {
        return indexId;
    }


    @Override
    protected void parseJsonObject(JSONObject object) {
        MethodBeat.i(36778);
        if (object.has("index_id")) {
            indexId = object.optString("index_id");
        }
        MethodBeat.o(36778);
    }
}
