package com.melverel.cloudoffice.UI.user2.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

import org.json.JSONObject;

public class TokenEvent {

    private String token;

    public static void postAccessToken(JSONObject object) {
        MethodBeat.i(42064);
        TokenEvent event = new TokenEvent();
        // A missing access_token does not stop the post; the event is still sent.
        event.setToken(object.optString("access_token"));
        EventBusUtil.post(event);
        MethodBeat.o(42064);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
