package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BooleanResult implements Validatable, Serializable {

    private boolean success;

    private int code;

    private String message;

    private boolean data;

    public boolean isSuccess() {
        return this.success;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int i) {
        this.code = i;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    /**
     * state counts as success when it is true or 1. On bad JSON, this returns itself with success
     * false, code 0 and a localized error message.
     */
    public BooleanResult parseJson(String str) {
        boolean z;
        MethodBeat.i(83298);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.optBoolean("state")) {
                z = true;
            } else {
                z = jSONObject.optInt("state") == 1;
            }
            this.success = z;
            this.code = jSONObject.optInt("code");
            this.message = jSONObject.optString("message");
            this.data = jSONObject.optBoolean("data");
        } catch (JSONException e2) {
            this.success = false;
            this.code = 0;
            this.message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        }
        MethodBeat.o(83298);
        return this;
    }

    public boolean getData() {
        return this.data;
    }

    /**
     * Always reports invalid, whatever was parsed.
     */
    @Override
    public boolean isValid() {
        return false;
    }
}
