package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;

import org.json.JSONObject;

/**
 * Detail reply; success means state equals 1.
 */
public class DetailResult {
    private int state;
    private String message;
    private DynamicAtModel detail;

    public boolean isSuccess() {
        return state == 1;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DynamicAtModel getDetail() {
        return detail;
    }

    public void setDetail(DynamicAtModel detail) {
        this.detail = detail;
    }

    /**
     * Starts with an empty DynamicAtModel so getDetail is non-null before parsing.
     */
    public DetailResult() {
        MethodBeat.i(52943);
        detail = new DynamicAtModel();
        MethodBeat.o(52943);
    }

    /**
     * Missing keys give state 0 and an empty message.
     */
    public static DetailResult parse(JSONObject jsonObject) {
        MethodBeat.i(52944);
        DetailResult result = new DetailResult();
        final int state = jsonObject.optInt("state");
        final String message = jsonObject.optString("message");
        result.setState(state);
        result.setMessage(message);
        // On success the detail is replaced by parseAt's result, even when "data" is absent and
        // optJSONObject passes null. On failure the empty default detail is kept.
        if (state == 1) {
            result.setDetail(DynamicAtModel.parseAt(jsonObject.optJSONObject("data")));
        }
        MethodBeat.o(52944);
        return result;
    }
}
