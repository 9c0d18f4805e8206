package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitStatistics;

/**
 * Contract for invite statistics and calendar events.
 */
@SuppressWarnings("ALL")
public interface RecruitInviteContract {

    interface RecruitInviteViewContract extends Destroyable {

        void loadDetail(long id);

        void loadStats();

        RecruitInviteView getView();

        void attachView(RecruitInviteView view);
    }

    /**
     * Invite and remind failures have their own error callbacks.
     */
    interface RecruitInviteView extends Callback<RecruitInviteViewContract>{

        void onStatisticsLoaded(RecruitStatistics recruitStatistics);

        void showEventsLoaded(CalendarEventList2 eventList2);

        void onInviteError(int errorCode, String errorMessage);

        void onRemindError(int errorCode, String errorMessage);
    }
}
