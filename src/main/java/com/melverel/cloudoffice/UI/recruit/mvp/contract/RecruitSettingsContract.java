package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;

/**
 * Contract for the job and filter settings screen.
 */
@SuppressWarnings("ALL")
public interface RecruitSettingsContract {

    /**
     * Unlike the other markers, this view also takes the tab index and the keyword.
     */
    interface RecruitSettingsViewContract extends Destroyable {

        void setTabIndex(int tabIndex);

        void loadTags(String searchKey);
    }

    interface RecruitSettingsView extends Callback<RecruitSettingsViewContract>{

        void onJobLoaded(JobModel jobModel);

        default void onFilterLoaded(RecruitFilterModel recruitFilterModel) {
        }

        void onFilterUpdated(RecruitFilterModel recruitFilterModel);

        void onError(int errorCode, String errorMessage);
    }
}
