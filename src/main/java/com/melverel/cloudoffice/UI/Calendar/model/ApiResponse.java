package com.melverel.cloudoffice.UI.Calendar.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

public class ApiResponse extends JsonResponse {

    public ApiResponse() {

    }

    /**
     * Builds a local result with state forced to false, so it reads like a failed response carrying
     * the given code and message.
     */
    public ApiResponse(int code, String message) {
        this.state = false;
        this.code = code;
        this.message = message;
    }

    /** Reads the reply's state, code and message from its JSON text (as parse does) and answers this response. */
    public ApiResponse setValue(String json) {
        return parse(json);
    }

    public String getMessageRes(int id) {
        MethodBeat.i(45343);
        String res = getMessageOr(YYWCloudOfficeApplication.getInstance().getString(id));
        MethodBeat.o(45343);
        return res;
    }

    /** The server message, or the given string resource when it is empty (as getMessageRes). */
    public String getMessage(int resId) {
        return getMessageRes(resId);
    }

    /**
     * Falls back to the given text when message is null or empty, so a blank server message never
     * reaches the caller.
     */
    public String getMessageOr(String or) {
        MethodBeat.i(45344);
        String res = TextUtils.isEmpty(message) ? or : message;
        MethodBeat.o(45344);
        return res;
    }


    /**
     * Missing keys become 0 or an empty string through the opt getters, so this never throws on
     * absent fields.
     */
    public static void fillFromJson(ApiResponse response, JSONObject object) {
        MethodBeat.i(45345);
        response.state = object.optInt("state") == 1 || object.optBoolean("state");
        response.code = object.optInt("code");
        response.message = object.optString("message");
        MethodBeat.o(45345);
    }

    /**
     * Both listed codes count as quota errors; any other code returns false.
     */
    public boolean isQuotaError() {
        return code == 21049 || code == 21048;
    }

    /**
     * Left empty because subclasses parse their own payload.
     */
    @Override
    protected void parseData(JSONObject jsonObject) {

    }
}
