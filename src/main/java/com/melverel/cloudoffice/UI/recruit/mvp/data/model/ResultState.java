package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Minimal response holding a boolean `state` and a `type` string. Missing keys give false and "".
 */
public class ResultState extends BaseResponse implements Serializable {

    private boolean state;
    private String type;

    @Override
    public boolean isState() {
        return state;
    }

    @Override
    public void setState(boolean state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        MethodBeat.i(36765);
        if (json != null) {
            setState(json.optBoolean("state"));
            setType(json.optString("type"));
        }
        MethodBeat.o(36765);
    }
}
