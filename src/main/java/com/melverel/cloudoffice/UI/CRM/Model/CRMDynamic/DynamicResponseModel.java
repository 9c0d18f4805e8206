package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * @Description :操作响应数据模型
 **/
public class DynamicResponseModel {

    public boolean success;
    public int code;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Fills the given model in place. Only a state of exactly 1 counts as success, so a missing
     * state reads as failure.
     */
    public static void parseResponse(DynamicResponseModel model, JSONObject jsonObject) {
        MethodBeat.i(52826);
        model.success = jsonObject.optInt("state") == 1;
        model.code = jsonObject.optInt("code");
        model.message = jsonObject.optString("message");
        MethodBeat.o(52826);
    }
}
