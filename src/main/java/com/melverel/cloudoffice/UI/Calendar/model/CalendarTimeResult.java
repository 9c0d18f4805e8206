package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class CalendarTimeResult extends ApiResponse {

    private String calId;
    public String name;

    private long time;

    public CalendarTimeResult() {

    }

    public CalendarTimeResult(int code, String message) {
        super(code, message);
    }

    /**
     * Reads cal_id and time; name is never filled by this parsing.
     */
    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(45412);
        calId = jsonObject.optString("cal_id");
        // A missing time gives 0.
        time = jsonObject.optLong("time");
        MethodBeat.o(45412);
    }

    public String getName() {
        return name;
    }

    public void setCalId(String calId) {
        this.calId = calId;
    }

    public String getCalId() {
        return calId;
    }

    public long getTime() {
        return time;
    }

}
