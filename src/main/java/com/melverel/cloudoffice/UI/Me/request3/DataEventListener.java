package com.melverel.cloudoffice.UI.Me.request3;

import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceResponse;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceSetting;
import com.melverel.cloudoffice.UI.Me.entity.location.SimpleResponse;

/**
 * Every overload is empty. A caller handles only the response types it cares about.
 */
public class DataEventListener {
    public void onDataReceived(AttendanceResponse response) {
    }

    public void onDataReceived(AttendanceSetting setting) {
    }

    /**
     * 数据接收
     */
    public void onDataReceived(SimpleResponse result) {
    }
}
