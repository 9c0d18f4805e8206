package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 招聘系统
 */
public class StringResult extends BaseResponse implements Serializable {

    private String rawJson;

    public String getRawJson() {
        return rawJson;
    }

    /**
     * Keeps the full response text before delegating, so callers can read fields this class does
     * not model.
     */
    @Override
    public  <M extends BaseResponse> M parse(String json) {
        MethodBeat.i(36840);
        rawJson = json;
        M result = super.parse(json);
        MethodBeat.o(36840);
        return result;
    }

    @Override
    protected void parseJsonObject(JSONObject obj) {

    }
}
