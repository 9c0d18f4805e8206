package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Comment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusUpdate;

/**
 * Groups the presenter, the view marker and the callbacks for the job apply screen.
 */
@SuppressWarnings("ALL")
public interface JobApplyContract {

    /**
     * Base presenter that passes attachView on to a delegate instead of keeping the view itself.
     */
    abstract class JobApplyPresenter implements JobApplyViewContract{

        private JobApplyViewContract viewContract;

        @Override
        public void setPresenter(JobApplyView mvpView) {

            // When there is no delegate, attaching does nothing.
            if (viewContract != null){

                viewContract.setPresenter(mvpView);
            }
        }
    }

    interface JobApplyView extends Destroyable{

        void loadInterviews(RequestParams params);

        void loadInterviewById(int interviewId);

        JobApplyViewContract getView();

        void attachView(JobApplyViewContract view);
    }

    /**
     * Loading the status and submitting a comment report failures separately: onError for the
     * load, onSubmitError for the submit.
     */
    interface JobApplyViewContract extends Callback<JobApplyView> {

        void onStart();

        void onError(int code, String msg);

        void onStatusUpdate(StatusUpdate update);

        void onCommentSuccess(Comment comment);

        void onFailure(int code, String msg);
    }
}
