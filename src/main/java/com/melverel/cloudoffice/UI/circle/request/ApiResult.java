package com.melverel.cloudoffice.UI.circle.request;

import com.melverel.cloudoffice.Base.Validatable;

import java.io.Serializable;

import org.json.JSONObject;

public class ApiResult implements Validatable, Serializable {

    /**
     * 请求是否成功
     */
    protected boolean success;
    /**
     * 返回码
     */
    protected int code;

    /**
     * 提示消息
     */
    protected String message;

    public ApiResult() {
    }

    /**
     * "state" may come as a boolean or as the integer 1; both count as success, other values as
     * failure.
     */
    public ApiResult(String raw) {
        try {
            JSONObject jsonObject = new JSONObject(raw);
            success = jsonObject.optBoolean("state");
            if (!success) {
                success = jsonObject.optInt("state") == 1 ? true : false;
            }
            code = jsonObject.optInt("code");
            message = jsonObject.optString("message");
            this.rawJson = raw;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Always reports invalid, whatever was parsed.
     */
    @Override
    public boolean isValid() {
        return false;
    }

    private String rawJson;

    public boolean isSuccess() {
        return success;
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
}
