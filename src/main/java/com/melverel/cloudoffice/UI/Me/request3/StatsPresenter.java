package com.melverel.cloudoffice.UI.Me.request3;

import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceListLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceStatsLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceTimeListLoader;
import com.melverel.cloudoffice.UI.Me.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ProfileDataView;

/**
 * Presenter for daily and monthly stats results. MeRequester requires this type for its daily and
 * monthly requests.
 */
public class StatsPresenter extends PresenterListener<AttendanceListLoader, ContactPresenter, ProfileDataView> {
    public StatsPresenter(ContactPresenter presenter) {
        super(presenter);
    }

    /**
     * Left empty, so month results arriving here have no effect.
     */
    public void onMonthLoaded(ProfileDataView identifier, ResultHolder<AttendanceTimeListLoader> holder, AttendanceTimeListLoader data) {

    }

    /**
     * Left empty, so daily results arriving here have no effect.
     */
    public void onDailyLoaded(ProfileDataView identifier, ResultHolder<AttendanceStatsLoader> holder, AttendanceStatsLoader data) {

    }
}
