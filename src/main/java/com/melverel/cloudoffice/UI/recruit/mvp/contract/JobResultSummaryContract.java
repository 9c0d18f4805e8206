package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;

/**
 * Groups the presenter and the callbacks for the result summary.
 */
@SuppressWarnings("ALL")
public interface JobResultSummaryContract {

    /**
     * Base presenter that passes attachView on to a delegate.
     */
    abstract class JobResultSummaryPresenter implements JobResultSummaryViewContract{

        private JobResultSummaryViewContract viewContract;

        @Override
        public void setPresenter(JobResultSummaryView mvpView) {

            // When there is no delegate, attaching does nothing.
            if (viewContract != null){

                viewContract.setPresenter(mvpView);
            }
        }
    }

    interface JobResultSummaryView extends Destroyable{

        void loadResumes(RequestParams params, boolean isRefresh);

        JobResultSummaryViewContract getView();

        void attachView(JobResultSummaryViewContract view);
    }

    /**
     * Order of one request: onStart, then either onError or onSummaryLoaded.
     */
    interface JobResultSummaryViewContract extends Callback<JobResultSummaryView> {

        void onLoadEmpty();

        void onLoadError(int code, String msg);

        void onResultLoaded(RecruitResult jobResult, boolean isLoadData);

        /**
         * Called when a load ends, whatever its outcome; views without a loading indicator ignore
         * it.
         */
        default void hideLoading() {
        }
    }
}
