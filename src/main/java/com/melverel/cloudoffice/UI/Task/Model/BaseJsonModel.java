package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.StatusCodeProvider;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonModel implements Validatable, StatusCodeProvider, Serializable {
    private int code;
    private String message;
    private boolean success;
    private int type;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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
        return code;
    }

    /**
     * Returns this, cast to the caller's type; the cast is unchecked, so a wrong M fails at the
     * caller's use site.
     */
    public <M extends BaseJsonModel> M parseJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Accepts either a boolean true or the number 1 as success.
            success = jsonObject.optBoolean("state") || jsonObject.optInt("state") == 1;
            code = jsonObject.optInt("code");
            message = jsonObject.optString("message");
            // "data" is passed to parseObject when it is an object or to parseArray when it is an
            // array; at most one of the two matches.
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                parseObject(data);
            }
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                parseArray(jsonArray);
            }
        } catch (JSONException e) {
            // Malformed JSON is reported as a failure with a localized message instead of
            // throwing.
            success = false;
            code = 0;
            message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);

        }


        return (M) this;

    }

    protected void parseArray(JSONArray jsonArray) {

    }

    protected abstract void parseObject(JSONObject dataJson);

    @Override
    public boolean isEmpty() {
        return false;
    }


}
