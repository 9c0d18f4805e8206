package com.melverel.cloudoffice.UI.Me.entity.location;

import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * Wraps a state response whose data part is one AttendanceIdInfo.
 */
public class AttendanceIdLoader extends StateResponse {
    @Override
    protected JsonParser getDataParser() {
        return newItem();
    }

    @Override
    protected StateResponse newInstance() {
        return new AttendanceIdLoader();
    }
    protected AttendanceIdInfo newItem(){
        return new AttendanceIdInfo();
    }
}
