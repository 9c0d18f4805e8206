package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Result of a star request. The star count is read only when state is 1; the extra count and text
 * are never parsed and stay unset until a caller sets them.
 */
public class CustomerStarResponse {
    private int state;
    private int code;
    private String message;
    private int starCount;
    private int extraCount;
    private String extraText;


    public int getStarCount() {
        return starCount;
    }

    public CustomerStarResponse(int state, String message) {
        this.state = state;
        this.message = message;
    }

    /**
     * Missing keys fall back to optInt/optString defaults (0 and the empty string). When state is
     * 1 and there is no "data" object, the read of the star count throws a NullPointerException.
     */
    public CustomerStarResponse(JSONObject j) {
        MethodBeat.i(52942);
        this.state = j.optInt("state");
        this.code = j.optInt("code");
        this.message = j.optString("message");
        if (state == 1) {
            JSONObject data = j.optJSONObject("data");
            this.starCount = data.optInt("star_count");
        }
        MethodBeat.o(52942);
    }

    public int getExtraCount() {
        return extraCount;
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public int getState() {
        return state;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
