/*
 * Response that first runs the JsonResponse parse, then parses the whole body again into a
 * JSONObject and hands it to the parse(JSONObject) hook, so subclasses can read top-level fields
 * beside data.
 */
package com.melverel.cloudoffice.Base.New;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用回复：在 JsonResponse 的解析之后，再把整个回复对象交给 parse(JSONObject)
 */
public class DefaultResponse extends JsonResponse {

    public DefaultResponse() {
    }

    public DefaultResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    @Override
    public <M extends JsonResponse> M parse(String json) {
        M result = super.parse(json);
        try {
            parse(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析整个回复对象，子类按需读取 data 之外的字段
     */
    protected void parse(JSONObject json) {
    }

    public DefaultResponse load(String json) {
        parse(json);
        return this;
    }
}
