package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

public class IndexIdResult extends JsonResponse {

    private String indexId;

    public IndexIdResult() {

    }

    public IndexIdResult(boolean state, int code,
                         String message) {
        super(state, code, message);
    }


    /**
     * A missing index_id gives an empty string, not null.
     */
    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {
        MethodBeat.i(53631);
        setIndexId(dataObj.optString("index_id"));
        MethodBeat.o(53631);

    }

    public String getIndexId() {
        return indexId;
    }

    /**
     * Private, so the id can only come from parsing.
     */
    private void setIndexId(String indexId) {
        this.indexId = indexId;
    }
}
