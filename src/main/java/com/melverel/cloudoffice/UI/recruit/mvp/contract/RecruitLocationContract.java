package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;

/**
 * Contract for loading job permissions.
 */
@SuppressWarnings("ALL")
public interface RecruitLocationContract {

    /**
     * Base presenter that passes attachView on to a delegate.
     */
    abstract class RecruitLocationPresenter implements RecruitLocationView{

        private RecruitLocationView viewContract;

        @Override
        public void setPresenter(RecruitLocationViewContract mvpView) {

            // When there is no delegate, attaching does nothing.
            if (viewContract != null){

                viewContract.setPresenter(mvpView);
            }
        }
    }

    interface RecruitLocationViewContract extends Destroyable {

        void loadSuggestions(String jobTitle, String region);

        RecruitLocationView getView();

        void attachView(RecruitLocationView view);
    }

    interface RecruitLocationView extends Callback<RecruitLocationViewContract>{

        void onPermissionLoaded(JobPermission jobPermission);

        void onError(int errorCode, String errorMessage);
    }
}
