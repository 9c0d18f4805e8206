package com.melverel.cloudoffice.UI.Me.request3;

import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceDetailLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceIdLoader;
import com.melverel.cloudoffice.UI.Me.presenter.MemberPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ListDataView;

/**
 * MeRequester.reportLocation requires the presenter to be of this type.
 */
public class MonthStatsPresenter extends PresenterListener<AttendanceDetailLoader, MemberPresenter, ListDataView> {

    public MonthStatsPresenter(MemberPresenter presenter) {
        super(presenter);
    }

    /**
     * Left empty, so results arriving here are ignored.
     */
    public void onStatsLoaded(ListDataView identifier, ResultHolder<AttendanceIdLoader> holder, AttendanceIdLoader data) {

    }
}
