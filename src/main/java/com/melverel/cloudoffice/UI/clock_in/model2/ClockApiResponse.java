package com.melverel.cloudoffice.UI.clock_in.model2;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.StatusCodeProvider;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for clock API replies: parses the common envelope, then hands the data field to the
 * subclass as an object or an array.
 */
public abstract class ClockApiResponse implements Validatable, StatusCodeProvider, Serializable {
    private boolean success;
    private int code;
    private String message;

    private int version;

    public boolean isSuccess() {
        return success;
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

    @Override
    public int getStatusCode() {
        // Returns the code parsed from the reply envelope.
        return code;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * Unchecked cast to the caller's chosen subtype, so M must match the runtime class or a
     * ClassCastException follows at the call site.
     */
    public <M extends ClockApiResponse> M parseResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Accepts state as either true or 1; any other value, or a missing key, counts as
            // failure.
            success = json.optBoolean("state") || json.optInt("state") == 1;
            code = json.optInt("code");
            message = json.optString("message");

            JSONObject jsonData = json.optJSONObject("data");
            // Only one of these two branches runs for a given reply, because data is either an
            // object or an array.
            if (jsonData != null)
                parseJson(jsonData);

            JSONArray jsonArray = json.optJSONArray("data");
            if (jsonArray != null)
                parseArray(jsonArray);

        } catch (JSONException e) {
            // Malformed JSON resets the envelope to failure with code 0 and a localized message,
            // and still returns this.
            success = false;
            code = 0;
            message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        }
        return (M) this;
    }


    protected void parseArray(JSONArray jsonArray) {
    }

    protected abstract void parseJson(JSONObject data) throws JSONException;


}
