package com.melverel.cloudoffice.UI.Me.entity.location;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.AbstractJsonParser;

import org.json.JSONObject;

/**
 * A single check-in or check-out entry. This class is also used as the item parser for
 * AttendanceListResult.
 */
public class AttendanceRecord extends AbstractJsonParser {
    private int actionId;
    private int actionType;
    private String actionTime;
    private int actionTip;

    @Override
    protected Object parseObject(JSONObject json) {
        MethodBeat.i(76585);
        AttendanceRecord record = fromJson(json);
        MethodBeat.o(76585);
        return record;
    }


    /**
     * Returns a new record rather than filling this one, so a single parser instance can parse
     * many list items.
     */
    protected AttendanceRecord fromJson(JSONObject json) {
        MethodBeat.i(76584);
        AttendanceRecord record = new AttendanceRecord();
        record.setActionId(json.optInt("aid"));
        record.setActionType(json.optInt("atype"));
        record.setActionTime(json.optString("atime_do"));
        record.setActionTip(json.optInt("atime_tip"));
        MethodBeat.o(76584);

        return record;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public int getActionTip() {
        return actionTip;
    }

    public void setActionTip(int actionTip) {
        this.actionTip = actionTip;
    }


}
