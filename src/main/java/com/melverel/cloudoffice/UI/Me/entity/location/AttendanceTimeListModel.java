package com.melverel.cloudoffice.UI.Me.entity.location;

import com.melverel.cloudoffice.Base.response.CountedListResponse;
import com.melverel.cloudoffice.Base.response.JsonParser;

/**
 * Counted list whose items are AttendanceTimeInfo entries; it adds no fields of its own.
 */
public class AttendanceTimeListModel extends CountedListResponse {
    @Override
    protected JsonParser getItemParser() {
        return newItem();
    }

    @Override
    protected CountedListResponse newInstance() {
        return new AttendanceTimeListModel();
    }

    protected AttendanceTimeInfo newItem() {
        return new AttendanceTimeInfo();
    }

    /** The days that have punch times. */
    @SuppressWarnings("unchecked")
    public java.util.List<AttendanceTimeInfo> getDays() {
        java.util.List<AttendanceTimeInfo> items = getItems();
        return items != null ? items : new java.util.ArrayList<>();
    }
}
