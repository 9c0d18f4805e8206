package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ExtendedTimeResult extends CalendarTimeResult {
    private String userId;

    public ExtendedTimeResult(String userId) {
        this.userId = userId;
    }

    /**
     * Adds nothing to the parent's parsing; userId comes only from the constructor.
     */
    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(45603);
        super.parseData(jsonObject);
        MethodBeat.o(45603);
    }

    public String getUserId() {
        return userId;
    }

    public ExtendedTimeResult() {
    }

    public ExtendedTimeResult(int code, String message) {
        super(code, message);
    }
}
