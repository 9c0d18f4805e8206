package com.melverel.cloudoffice.UI.user.model.response;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.StatusCodeProvider;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse implements Validatable, StatusCodeProvider, Serializable {

    private boolean success;
    private int code;
    private String message;
    private int statusCode;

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
        return statusCode;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    public <M extends BaseResponse> M parse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // Accepts the state as either a JSON boolean true or the integer 1; anything else
            // counts as not successful.
            success = object.optBoolean("state") || object.optInt("state") == 1;
            code = object.optInt("code");
            message = object.optString("message");

            // The same "data" key is tried as an object and as an array; only the form actually
            // present reaches its hook.
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                onParseObject(data);
            }

            JSONArray array = object.optJSONArray("data");
            if (array != null) {
                onParseArray(array);
            }

        } catch (JSONException e) {
            success = false;
            code = 0;
            message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        }
        // Unchecked cast; the caller must request the subclass type that this instance really is.
        return (M) this;
    }

    protected abstract void onParseObject(JSONObject data);

    /**
     * Default ignores array payloads; subclasses override only when "data" can be a list.
     */
    protected void onParseArray(JSONArray data){
    }
}
