package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;

import org.json.JSONObject;

/**
 * Result of a dynamic request. The detail starts as an empty DynamicAtModel, so it is never null
 * even on failure.
 */
public class CustomerDynamicResponse {
    private int state;
    private int code;
    private String message;
    private String gid;
    private DynamicAtModel detail;

    public void setState(int state) {
        this.state = state;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setDetail(DynamicAtModel detail) {
        this.detail = detail;
    }

    public CustomerDynamicResponse() {
        MethodBeat.i(52948);
        detail = new DynamicAtModel();
        MethodBeat.o(52948);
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
     * When state is 1, the top-level message is replaced by data.message. With no "data" object,
     * that read throws a NullPointerException.
     */
    public static CustomerDynamicResponse fromJson(JSONObject j) {
        MethodBeat.i(52949);
        CustomerDynamicResponse m = new CustomerDynamicResponse();
        int state = j.optInt("state");
        String message = j.optString("message");
        m.setState(state);
        m.setCode(j.optInt("code"));
        m.setMessage(message);
        m.setGid(j.optString("gid"));
        if (state == 1) {
            JSONObject data = j.optJSONObject("data");
            m.setMessage(data.optString("message"));
            m.setDetail(DynamicAtModel.parseAt(data));
        }
        MethodBeat.o(52949);
        return m;
    }

}
