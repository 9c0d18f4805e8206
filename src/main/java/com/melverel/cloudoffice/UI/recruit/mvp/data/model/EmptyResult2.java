package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * 招聘系统
 */
public class EmptyResult2 extends BaseResponse {

    public EmptyResult2() {

    }

    /**
     * Builds a result locally with a code and message, without parsing any JSON.
     */
    public EmptyResult2(int code, String message) {
        MethodBeat.i(36874);
        setCode(code);
        setMessage(message);
        MethodBeat.o(36874);
    }

    /**
     * The data object is ignored; only the code, state and message set by BaseResponse matter.
     */
    @Override
    protected void parseJsonObject(JSONObject obj) {

    }
}
