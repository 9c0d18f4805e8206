package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * 描述：状态数据模型
 */
public class StateModel extends ApiResponse {

    private boolean state;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public StateModel() {
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public StateModel(int state, String msg) {
        super(state, msg);
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(45569);
        if (json != null) {
            // This boolean state is separate from the integer state set through the base
            // constructor.
            this.setState(json.optBoolean("state"));
            this.setType(json.optString("type"));
        }
        MethodBeat.o(45569);
    }
}
