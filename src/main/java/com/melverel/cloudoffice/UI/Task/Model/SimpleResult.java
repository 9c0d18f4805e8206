package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleResult implements Validatable, Serializable {
    private boolean state;
    private int code;
    private String message;
    private int success;
    private String data;


    /**
     * Stores the raw text without parsing; call parse to fill state, code and message.
     */
    public SimpleResult(String resultDescribe) {
        this.data = resultDescribe;
    }

    public SimpleResult() {

    }

    public String getData() {
        return data;
    }

    public boolean isState() {
        return state;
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
     * Subclass hook. "success" defaults to 0 when absent.
     */
    protected void parseData(JSONObject data) {
        MethodBeat.i(83371);
        if (data != null) {
            success = data.optInt("success");
        }
        MethodBeat.o(83371);
    }

    /**
     * The same envelope rules as TaskGroupInfo.parse: "state" accepts true or 1, and parse failure
     * gives a fallback message instead of an exception.
     */
    public SimpleResult parse(String resultDescribe) {
        MethodBeat.i(83370);
        try {
            JSONObject json = new JSONObject(resultDescribe);
            state = json.optBoolean("state") || json.optInt("state") == 1;
            code = json.optInt("code");
            message = json.optString("message");
            JSONObject dataJson = json.optJSONObject("data");
            if (dataJson != null) {
                parseData(dataJson);
            }
        } catch (
                JSONException e) {
            state = false;
            code = 0;
            message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        }
        MethodBeat.o(83370);
        return this;
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
