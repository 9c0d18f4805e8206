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
     * Each operation has its own error callback, so a failed update or delete can be told apart
     * from a failed load.
     */
    interface JobStatusViewContract extends Callback<JobStatusView> {

        void onError(int code, String msg);

        void onStatusLoaded(ChannelBrief channelBrief);

        void onUpdateError(int code, String msg);

        void onStatusUpdated(ChannelBrief channelBrief);

        void onDeleteError(int code, String msg);

        void onStatusDeleted(ChannelBrief channelBrief);
    }
}
