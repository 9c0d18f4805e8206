/*
 * Base for server json bodies: parse fills the success state, error code and message from the top
 * level, then routes data to the object hook chain or to parseArray, and returns this instance
 * typed as the caller's subclass. Any JSONException, including one thrown by a hook, resets the
 * response to failed with code 0 and a message from resources. The remaining members are getters,
 * setters and aliases over these fields.
 */
package com.melverel.cloudoffice.Base.New;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回的 json 解析基类：{"state": true, "errno": 0, "error": "", "data": {...} 或 [...]}
 * data 为对象时交给 parseObject，为数组时交给 parseArray。
 */
public class JsonResponse {

    protected boolean state;
    protected int code;
    protected String message;
    /**
     * HTTP 状态码
     */
    protected int statusCode;

    public JsonResponse() {
    }

    public JsonResponse(boolean state, int code, String message) {
        this.state = state;
        this.code = code;
        this.message = message;
    }

    @SuppressWarnings("unchecked")
    public <M extends JsonResponse> M parse(String json) {
        try {
            JSONObject bodyJson = new JSONObject(json);

            this.state = bodyJson.optBoolean("state");
            // errno wins when present; otherwise code is used, and 0 when neither is there. For
            // {"code": 5} this yields 5.
            this.code = bodyJson.optInt("errno", bodyJson.optInt("code"));
            // An error key takes precedence even when its value is empty; only without it is
            // message read.
            this.message = bodyJson.has("error") ? bodyJson.optString("error") : bodyJson.optString("message");

            // optJSONObject and optJSONArray return null for the other type, so at most one of the
            // two branches runs.
            JSONObject jsonObject = bodyJson.optJSONObject("data");
            if (jsonObject != null) {
                parseObject(jsonObject);
            }

            JSONArray jsonArray = bodyJson.optJSONArray("data");
            if (jsonArray != null) {
                parseArray(jsonArray);
            }
        } catch (JSONException e) {
            this.state = false;
            this.code = 0;
            this.message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        }
        // The unchecked cast only holds when M is this object's class or one of its superclasses;
        // a wrong M fails at the caller's assignment.
        return (M) this;
    }

    /**
     * Parses the body into this instance and returns it, like parse.
     */
    public JsonResponse fromJson(String json) {
        return parse(json);
    }

    /**
     * data 为对象时调用；子类覆盖 parseObject、parseData、parseJson、onParseSuccessResult、
     * parseJsonObject 或 onItem 之一
     */
    protected void parseObject(JSONObject json) throws JSONException {
        // The default chain runs through every hook down to onItem, which does nothing, so data is
        // ignored unless a subclass overrides a link; overriding one link cuts off those below it.
        parseData(json);
    }

    protected void parseData(JSONObject json) throws JSONException {
        parseJson(json);
    }

    protected void parseJson(JSONObject json) throws JSONException {
        onParseSuccessResult(json);
    }

    protected void onParseSuccessResult(JSONObject json) throws JSONException {
        parseJsonObject(json);
    }

    protected void parseJsonObject(JSONObject json) throws JSONException {
        onParse(json);
    }

    protected void onParse(JSONObject json) throws JSONException {
        onItem(json);
    }

    public void onItem(JSONObject json) throws JSONException {
    }

    /**
     * 把数组中的每个对象交给 callback；数组为空时什么也不做
     */
    protected void dispatchArray(JSONArray array, ArrayCallback callback) {
        if (array == null || callback == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            // Non-object elements give null here and are skipped.
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                callback.onItem(item);
            }
        }
    }

    /**
     * data 为数组时调用
     */
    protected void parseArray(JSONArray data) throws JSONException {
    }

    /**
     * 是否读自本地缓存（读缓存的加载方设置）；为 false 时是服务器的最新结果
     */
    private boolean fromCache;

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isState() {
        return state;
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

    public void setSuccess(boolean success) {
        this.state = success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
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

    /**
     * The server message, or the text of defaultResId when the server sent none.
     */
    public String getMessage(int defaultResId) {
        // Whitespace-only messages count as missing too.
        if (message == null || message.trim().isEmpty()) {
            return YYWCloudOfficeApplication.getInstance().getString(defaultResId);
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
