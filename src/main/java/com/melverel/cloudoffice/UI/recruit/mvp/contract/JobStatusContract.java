package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelBrief;

/**
 * Groups the presenter and the callbacks for loading, updating and deleting a job status.
 */
@SuppressWarnings("ALL")
public interface JobStatusContract {

    /**
     * Base presenter that passes attachView on to a delegate.
     */
    abstract class JobStatusPresenter implements JobStatusViewContract{

        private JobStatusViewContract viewContract;

        @Override
        public void setPresenter(JobStatusView mvpView) {

            // When there is no delegate, attaching does nothing.
            if (viewContract != null){

                viewContract.setPresenter(mvpView);
            }
        }
    }

    interface JobStatusView extends Destroyable{

    }

    /**
     * Each operation on a recruit channel (add, rename, delete) has its own success and error
     * callback.
     */
    interface JobStatusViewContract extends Callback<JobStatusView> {

        void onAddSuccess(ChannelBrief channelBrief);

        void onAddError(int code, String msg);

        void onUpdateSuccess(ChannelBrief channelBrief);

        void onUpdateError(int code, String msg);

        void onDeleteSuccess(ChannelBrief channelBrief);

        void onDeleteError(int code, String msg);
    }
}
