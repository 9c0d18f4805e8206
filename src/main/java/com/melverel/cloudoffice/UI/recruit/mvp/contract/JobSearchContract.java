package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResultState;

/**
 * Groups the presenter, the view marker and the callbacks for the job search screen.
 */
@SuppressWarnings("ALL")
public interface JobSearchContract {

    /**
     * Base presenter that passes attachView on to a delegate instead of keeping the view itself.
     */
    abstract class JobSearchPresenter implements JobSearchViewContract{

        private JobSearchViewContract viewContract;

        @Override
        public void setPresenter(JobSearchView mvpView) {

            // When there is no delegate, attaching does nothing and no view is stored.
            if (viewContract != null){

                viewContract.setPresenter(mvpView);
            }
        }
    }

    /**
     * Marker type for the view; it adds nothing beyond Destroyable.
     */
    interface JobSearchView extends Destroyable{

    }

    /**
     * Callbacks for one search request: onStart first, then either onError or onSuccess.
     */
    interface JobSearchViewContract extends Callback<JobSearchView> {

        void onStart();

        void onError(int code, String msg);

        void onSuccess(ResultState resultState);
    }
}
