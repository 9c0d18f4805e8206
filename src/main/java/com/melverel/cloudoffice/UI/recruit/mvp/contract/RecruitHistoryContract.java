package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AdminInfo;

/**
 * Contract for loading admin info for the history screen.
 */
@SuppressWarnings("ALL")
public interface RecruitHistoryContract {

    interface RecruitHistoryViewContract extends Destroyable {

        void loadStatus(int id);

    }

    interface RecruitHistoryView extends Callback<RecruitHistoryViewContract>{

        void onAdminLoaded(AdminInfo adminInfo);

        void onError(int errorCode, String errorMessage);
    }
}
