package com.melverel.cloudoffice.UI.Me.entity.location;

import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * Wraps a state response whose data part is an AttendanceTimeListModel.
 */
public class AttendanceTimeListLoader extends StateResponse<AttendanceTimeListModel> {
    @Override
    protected AttendanceTimeListModel getDataParser() {
        return newItem();
    }

    @Override
    protected StateResponse newInstance() {
        return new AttendanceTimeListLoader();
    }
    protected AttendanceTimeListModel newItem(){
        return new AttendanceTimeListModel();
    }
}
