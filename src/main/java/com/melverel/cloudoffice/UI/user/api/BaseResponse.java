package com.melverel.cloudoffice.UI.user.api;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.StatusCodeProvider;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础响应
 */
public abstract class BaseResponse implements Validatable, StatusCodeProvider, Serializable {
    private boolean state;
    private String message;
    private int code;
    private int flags;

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
     * Returns this cast to the caller's type; a mismatched target type fails with
     * ClassCastException at the call site.
     */
    public <M extends BaseResponse> M parseJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // Accepts state as either a boolean true or the number 1.
            state = obj.optBoolean("state") || obj.optInt("state") == 1;
            code = obj.optInt("code");
            message = obj.optString("message");
            // An object in data goes to onParseObject; an array goes to onParseArray. At most one
            // applies.
            JSONObject data = obj.optJSONObject("data");
            if (data != null) {
                onParseObject(data);
            }
            JSONArray dataArray = obj.optJSONArray("data");
            if (dataArray != null) {
                onParseArray(dataArray);
            }
        } catch (JSONException e) {
            state = false;
            code = 0;
            message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        }
        return (M) this;
    }

    protected void onParseArray(JSONArray arrayData) {

    }

    protected abstract void onParseObject(JSONObject objData);

    @Override
    public boolean isValid() {
        // Always false unless a subclass overrides it.
        return false;
    }

    @Override
    public int getStatusCode() {
        // Returns the code parsed from the response.
        return code;
    }
}
