package com.melverel.cloudoffice.UI.News.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base envelope for server replies: a success flag, an error code and a message. Subclasses fill
 * these three fields and then read their own payload from "data".
 */
public class BaseResponse implements Parcelable {

    public boolean state;

    public int errorCode;

    public String message;

    protected BaseResponse(Parcel in) {
        MethodBeat.i(72794);
        // The read order must match writeToParcel exactly: byte, int, string.
        this.state = in.readByte() != 0;
        this.errorCode = in.readInt();
        this.message = in.readString();
        MethodBeat.o(72794);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(72795);
        dest.writeByte((byte) (this.state ? 1 : 0));
        dest.writeInt(this.errorCode);
        dest.writeString(this.message);
        MethodBeat.o(72795);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseResponse(String json) throws JSONException {
        MethodBeat.i(72796);
        JSONObject jsonObject = new JSONObject(json);
        // Only the integer 1 counts as success. A missing key or any other number leaves state
        // false.
        this.state = jsonObject.optInt("state") == 1;
        this.errorCode = jsonObject.optInt("code");
        this.message = jsonObject.optString("message");
        MethodBeat.o(72796);
    }

    /**
     * Reads the common header (state, code, message) into the response. The state counts as
     * success when it is 1 or true.
     */
    protected static void parseBase(BaseResponse response, JSONObject object) {
        if (response == null || object == null) {
            return;
        }
        Object state = object.opt("state");
        response.state = Boolean.TRUE.equals(state) || (state instanceof Number && ((Number) state).intValue() == 1)
                || "1".equals(String.valueOf(state)) || "true".equals(String.valueOf(state));
        response.errorCode = object.optInt("code");
        response.message = object.optString("message");
    }

    protected static void parseData(BaseResponse response, JSONObject object) {
        parseBase(response, object);
    }

    protected static void parseBaseFields(BaseResponse response, JSONObject object) {
        parseBase(response, object);
    }

    protected static void parseCommon(BaseResponse response, JSONObject object) {
        parseBase(response, object);
    }

    public BaseResponse(){

    }

    public BaseResponse(boolean state, int errorCode, String message) {
        this.state = state;
        this.errorCode = errorCode;
        this.message = message;
    }

    public boolean getState() {
        return state;
    }

    public boolean isSuccess() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isState() {
        return state;
    }

    public void setSuccess(boolean success) {
        this.state = success;
    }

    public int getCode() {
        return errorCode;
    }

    public void setCode(int code) {
        this.errorCode = code;
    }

    public void setErrorMessage(String message) {
        this.message = message;
    }

    public static void fillFromJson(BaseResponse result, JSONObject json) {
        MethodBeat.i(72797);
        // This accepts either the number 1 or a JSON true for "state". The String constructor
        // accepts only the number.
        result.state = json.optInt("state") == 1 || json.optBoolean("state");
        result.errorCode = json.optInt("code");
        result.message = json.optString("message");
        MethodBeat.o(72797);
    }

}
