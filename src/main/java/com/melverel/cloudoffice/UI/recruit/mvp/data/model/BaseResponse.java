package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.StatusCodeProvider;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘系统
 */
public abstract class BaseResponse implements Validatable, StatusCodeProvider, Serializable {

    private boolean state;

    private int code;

    private String message;

    private int statusCode;

    public BaseResponse(boolean state, int code, String message) {
        this.state = state;
        this.code = code;
        this.message = message;
    }

    public BaseResponse() {
    }

    /**
     * Always false here; subclasses must override to report validity.
     */
    @Override
    public boolean isValid() {
        return false;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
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
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public  <M extends BaseResponse> M parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Accepts both true and 1 as success, since the server may send state as a boolean or
            // a number.
            setState(jsonObject.optBoolean("state") || jsonObject.optInt("state") == 1);
            setCode(jsonObject.optInt("code"));
            setMessage(jsonObject.optString("message"));
            // "data" can be an object or an array. At most one of the two hooks runs, because
            // optJSONObject and optJSONArray each return null for the other type.
            JSONObject obj = jsonObject.optJSONObject("data");
            if (obj != null) {
                parseJsonObject(obj);
            }
            JSONArray arr = jsonObject.optJSONArray("data");
            if (arr != null) {
                parseJsonArray(arr);
            }
        } catch (JSONException e) {
            setState(false);
            setCode(0);
            setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.c26));
        }
        // Unchecked cast. The caller must request the concrete subclass it called parse on.
        return (M) this;
    }

    protected abstract void parseJsonObject(JSONObject obj) throws JSONException;

    protected void parseJsonArray(JSONArray arr) throws JSONException {

    }
}
