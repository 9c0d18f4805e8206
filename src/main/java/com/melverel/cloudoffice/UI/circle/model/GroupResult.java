package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * Response that keeps only the gid field of its data; the rest of the payload is ignored.
 */
public class GroupResult extends JsonResponse {
    private String groupId;

    public GroupResult() {
    }

    public GroupResult(boolean state, int code, String msg) {
        super(state, code, msg);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(87787);
        // A missing gid gives an empty string rather than null.
        groupId = jsonObject.optString("gid");
        MethodBeat.o(87787);
    }

}
