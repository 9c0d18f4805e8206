package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitSettingResult;

/**
 * Groups the presenter, the view marker and the callbacks for the job collect screen.
 */
@SuppressWarnings("ALL")
public interface JobCollectContract {

    /**
     * Base presenter that passes attachView on to a delegate.
     */
    abstract class JobCollectPresenter implements JobCollectViewContract{

        private JobCollectViewContract viewContract;

        @Override
        public void setPresenter(JobCollectView mvpView) {

            // When there is no delegate, attaching does nothing.
            if (viewContract != null){

                viewContract.setPresenter(mvpView);
            }
        }
    }

    interface JobCollectView extends Destroyable{

    }

    /**
     * Order of one request: onStart, then either onError or onSuccess with the setting result.
     */
    interface JobCollectViewContract extends Callback<JobCollectView> {

        void onStart();

        void onError(int code, String msg);

        void onSuccess(RecruitSettingResult settingResult);
    }
}
