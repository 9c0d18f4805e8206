package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ValueResult extends BaseResponse {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void parseJsonObject(JSONObject objects) {
        MethodBeat.i(36688);
        setValue(objects.optInt(""));
        MethodBeat.o(36688);
    }
}
