package com.melverel.cloudoffice.UI.Me.model;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.StatusCodeProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseModel implements Validatable, StatusCodeProvider {

    private boolean success;
    private int code;
    private String message;

    private int status;

    public BaseModel(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public BaseModel() {
    }

    @Override
    public boolean isValid() {
        return false;
    }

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

    @Override
    public int getStatusCode() {
        return status;
    }

    /**
     * Fills this model from a JSON reply and returns it cast to the caller's type, so the caller
     * must ask for the real subclass.
     */
    public <M extends BaseModel> M parseResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // state counts as success when it is the boolean true or the number 1.
            success = jsonObject.optBoolean("state") || jsonObject.optInt("state") == 1;
            code = jsonObject.optInt("code");
            message = jsonObject.optString("message");
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                parseJson(data);
            }
            // data is read both as an object and as an array; only the one matching its actual
            // type is non-null, so at most one parser runs.
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                parseArray(jsonArray);
            }
        } catch (JSONException e) {
            success = false;
            code = 0;
            message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        }
        return (M) this;
    }

    /**
     * 解析当 data 为数组的情况
     */

    protected void parseArray(JSONArray data) {
        // ignore
    }

    /**
     * 当 data 为 JSON 的情况
     */
    protected abstract void parseJson(JSONObject data);

}
