package com.melverel.cloudoffice.UI.Message.api.response;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;

import org.json.JSONObject;

/**
 * index id 消息getter
 */

public class IndexIdResponse extends DefaultResponse {

    private String indexId;

    public IndexIdResponse() {

    }

    public IndexIdResponse(int state, String message) {

        MethodBeat.i(53586);
        setState(state == 1);
        setMessage(message);
        MethodBeat.o(53586);

    }

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    /**
     * A null body leaves indexId null; a missing "index_id" key sets it to an empty string.
     */
    @Override
    protected void parseData(JSONObject d) {
        MethodBeat.i(53587);
        if (d != null) {
            setIndexId(d.optString("index_id"));
        }
        MethodBeat.o(53587);
    }

    private String message;
    private int state;
}
