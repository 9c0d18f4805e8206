package com.melverel.cloudoffice.AccountException.mvp.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of the account-error request; the raw response text is kept separately as the payload.
 */
public class AccountErrorResult extends JsonResponse {

    private String payload;

    /**
     * Creates a result with the given state, code and message.
     *
     * @param state the state
     * @param code  the code
     * @param msg   the msg
     */
    public AccountErrorResult(boolean state, int code, String msg) {
        super(state, code, msg);
    }

    @Override
    protected void parseObject(JSONObject bodyJson) {
    }

    public AccountErrorResult() {
    }
    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    /**
     * Fills state, code and message from "state", "errno" and "error"; missing keys fall back to
     * false, 0 and an empty string.
     */
    @Override
    public  <M extends JsonResponse> M parse(String json) {
        MethodBeat.i(90587);
        try {
            JSONObject bodyJson = new JSONObject(json);

            this.state = bodyJson.optBoolean("state");
            this.code = bodyJson.optInt("errno");
            this.message = bodyJson.optString("error");

            // "data" can be an object or an array, and each is checked separately, so at most one
            // of the two parse calls runs.
            JSONObject jsonObject = bodyJson.optJSONObject("data");
            if (jsonObject != null) {
                parseObject(jsonObject);
            }

            JSONArray jsonArray = bodyJson.optJSONArray("data");
            if (jsonArray != null) {
                parseArray(jsonArray);
            }
        } catch (JSONException e) {
            // Unparseable JSON gives state false, code 0 and a localized message instead of throwing.
            this.state = false;
            this.code = 0;
            this.message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        }
        MethodBeat.o(90587);
        return (M) this;
    }

}
