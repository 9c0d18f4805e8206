package com.melverel.cloudoffice.UI.Me.entity.location;

import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * Wraps a state response whose data part is parsed as an AttendanceListResult.
 */
public class AttendanceDetailLoader extends StateResponse {
    @Override
    protected JsonParser getDataParser() {
        return newItem();
    }

    @Override
    protected StateResponse newInstance() {
        return new AttendanceDetailLoader();
    }
    protected AttendanceListResult newItem() {
        return new AttendanceListResult();
    }
}
