package com.melverel.cloudoffice.UI.user.setting.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * 通知设置接口响应信息实体
 *
 */

public class NoticeSettingResponse implements Validatable {

    private boolean success;
    private int code;
    private String message;
    private NoticeSetting data;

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

    public NoticeSetting getData() {
        return data;
    }

    public void setData(NoticeSetting data) {
        this.data = data;
    }

    /**
     * Reads only state, code and message; the data field is left null. Bad JSON gives a response
     * where isError() is true.
     */
    public static NoticeSettingResponse parse(String json) {
        MethodBeat.i(69091);
        NoticeSettingResponse response = new NoticeSettingResponse();
        try {
            JSONObject object = new JSONObject(json);
            // Success is true only when state is exactly 1; a missing state counts as failure.
            response.setSuccess(object.optInt("state") == 1);
            response.setCode(object.optInt("code"));
            response.setMessage(object.optString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(69091);
        return response;
    }
}
