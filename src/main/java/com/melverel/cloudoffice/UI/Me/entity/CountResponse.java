package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

public class CountResponse extends JsonResponse {
    private int count;

    public CountResponse() {

    }

    public CountResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(76719);
        // A missing "num" gives 0.
        setCount(json.optInt("num"));
        MethodBeat.o(76719);
    }
}
