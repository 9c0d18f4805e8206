package com.melverel.cloudoffice.UI.Me.entity.location;

import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * Wraps a state response whose data part is a single AttendanceRecord2.
 */
public class AttendanceRecordLoader extends StateResponse<AttendanceRecord2> {
    @Override
    protected AttendanceRecord2 getDataParser() {
        return newModel();
    }

    @Override
    protected StateResponse newInstance() {
        return new AttendanceRecordLoader();
    }

    protected AttendanceRecord2 newModel() {
        return new AttendanceRecord2();
    }
}
