package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

public class FriendMidResponse extends JsonResponse {

    private String mid;
    private String friendMid;

    public FriendMidResponse() {
    }

    public FriendMidResponse(boolean isSuc, int errorCode, String errorMsg) {
        super(isSuc, errorCode, errorMsg);
    }

    /**
     * Leaves mid and friendMid null when the key is missing or the object is null; a key present
     * with a null value gives an empty string from optString.
     */
    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(56625);
        if (jsonObject != null) {
            if (jsonObject.has("mid")) {
                mid = jsonObject.optString("mid");
            }
            if (jsonObject.has("friend_mid")) {
                friendMid = jsonObject.optString("friend_mid");
            }
        }
        MethodBeat.o(56625);
    }

    public String getMid() {
        return mid;
    }

    public String getFriendMid() {
        return friendMid;
    }
}
