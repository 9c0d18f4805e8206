package com.melverel.cloudoffice.UI.Me.entity.location;

import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * Wraps a state response whose data part is parsed as an AttendanceListModel.
 */
public class AttendanceListLoader extends StateResponse<AttendanceListModel> {
    @Override
    protected AttendanceListModel getDataParser() {
        return newModel();
    }

    @Override
    protected StateResponse newInstance() {
        return new AttendanceListLoader();
    }
    protected AttendanceListModel newModel(){
        return new AttendanceListModel();
    }


}
