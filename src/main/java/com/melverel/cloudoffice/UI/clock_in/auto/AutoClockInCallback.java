package com.melverel.cloudoffice.UI.clock_in.auto;

import com.melverel.cloudoffice.UI.clock_in.model2.ClockDayInfo;

/**
 * Result of performClockIn: either a record that can be clocked now, or unavailable.
 */
public interface AutoClockInCallback {
    void onRecordReady(ClockDayInfo.ClockRecord currentRecord);
    void onUnavailable();
}
