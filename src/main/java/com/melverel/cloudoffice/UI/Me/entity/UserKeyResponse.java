package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

public class UserKeyResponse extends JsonResponse {


    private String userId;
    private String unkey;


    public UserKeyResponse() {

    }

    public UserKeyResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUnkey() {
        return unkey;
    }

    public void setUnkey(String unkey) {
        this.unkey = unkey;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(76696);
        // A missing field gives an empty string, not null.
        setUserId(json.optString("user_id"));
        setUnkey(json.optString("unkey"));
        MethodBeat.o(76696);
    }
}
