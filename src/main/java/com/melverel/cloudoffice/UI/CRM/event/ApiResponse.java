package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;

import org.json.JSONObject;

/**
 * Envelope for a JSON reply whose payload is a DynamicFeed.
 */
public class ApiResponse {
    private int state;
    private int code;
    private String message;
    private DynamicFeed data;

    public DynamicFeed getData() {
        return data;
    }

    public void setData(DynamicFeed data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Missing keys fall back to optInt's 0 and optString's empty string. The data object is parsed
     * only when state is 1 and "data" is an object. Otherwise getData stays null, so callers must
     * check state or null before using it.
     */
    public static ApiResponse parse(JSONObject jsonObject) {
        MethodBeat.i(52946);
        ApiResponse api = new ApiResponse();
        int state = jsonObject.optInt("state");
        api.setState(state);
        api.setCode(jsonObject.optInt("code"));
        api.setMessage(jsonObject.optString("message"));
        if (state == 1) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {

                DynamicFeed feed = DynamicFeed.fromJsonNoContext(data);
                api.setData(feed);
            }
        }
        MethodBeat.o(52946);
        return api;
    }
}
