package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageResponse extends BaseResponse {
    public ManageResponse() {
    }

    private int manage;

    public int getManage() {
        return manage;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public ManageResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    /**
     * Never throws and never returns null. On malformed JSON the exception is printed and a
     * response with default fields comes back, so a caller cannot tell a parse failure from manage
     * = 0.
     */
    public static ManageResponse parse(String json) {
        MethodBeat.i(72862);
        ManageResponse res = new ManageResponse();
        try {
            JSONObject jsonObject = new JSONObject(json);
            parseData(res, jsonObject);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                res.setManage(data.optInt("manage"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(72862);
        return res;
    }
}
