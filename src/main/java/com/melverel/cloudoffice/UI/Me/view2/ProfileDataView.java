package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.ActivityProvider;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceListLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceStatsLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceTimeListLoader;

/**
 * This receives three kinds of loader results. Each comes with the holder that produced it.
 */
public interface ProfileDataView extends ActivityProvider {

    /**
     * h is the request holder, and ans is the loaded result.
     */
    void onStatsLoaded(ResultHolder<AttendanceStatsLoader> h, AttendanceStatsLoader ans);

    void onListLoaded(ResultHolder<AttendanceListLoader> h, AttendanceListLoader ans);

    void onTimeListLoaded(ResultHolder<AttendanceTimeListLoader> h, AttendanceTimeListLoader ans);

}
