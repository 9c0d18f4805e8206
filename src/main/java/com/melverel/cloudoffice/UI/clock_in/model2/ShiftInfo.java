package com.melverel.cloudoffice.UI.clock_in.model2;

import org.json.JSONObject;

public class ShiftInfo {

    private int shiftId;
    private String shiftName;

    /**
     * The keys "ShiftId" and "ShiftName" are capitalised, unlike the snake_case keys elsewhere,
     * and must match exactly.
     */
    public ShiftInfo(JSONObject json) {
        shiftId = json.optInt("ShiftId");
        shiftName = json.optString("ShiftName");
    }

    public int getShiftId() {
        return shiftId;
    }
}
