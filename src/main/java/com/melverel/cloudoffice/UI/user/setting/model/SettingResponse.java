package com.melverel.cloudoffice.UI.user.setting.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * 群组设置接口响应信息实体
 */

public class SettingResponse implements Validatable {

    private boolean success;
    private int code;
    private String message;
    private DisplaySettings data;

    @Override
    public boolean isError() {
        return !success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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

    public DisplaySettings getData() {
        return data;
    }

    public void setData(DisplaySettings data) {
        this.data = data;
    }

    /**
     * Builds a response from the server JSON; only state, code and message are read, and data is
     * never filled here. If the text is not valid JSON, the exception is printed and a default
     * response comes back whose isError() is true, since success starts false.
     */
    public static SettingResponse parse(String json) {
        MethodBeat.i(69092);
        SettingResponse response = new SettingResponse();

        try {
            JSONObject object = new JSONObject(json);
            // Success is true only when state is exactly 1; a missing or non-numeric state reads
            // as 0 and counts as an error.
            response.setSuccess(object.optInt("state") == 1);
            response.setCode(object.optInt("code"));
            response.setMessage(object.optString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(69092);
        return response;
    }
}
