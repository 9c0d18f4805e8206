package com.melverel.cloudoffice.UI.clock_in.fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;
import com.melverel.cloudoffice.event.FlagEvent;

/**
 * Statistics screen whose load, update and event callbacks are all left empty, so it shows only
 * its layout and reacts to nothing.
 */
public class ClockInStatisticsFragment extends ClockInBaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.rc;
    }

    @Override
    public void showRecordsByTime(ClockMonthData data) {

    }

    @Override
    public void showRecordsByDate(ClockInConfig config) {

    }

    public void onEventMainThread(FlagEvent event) {

    }
}
