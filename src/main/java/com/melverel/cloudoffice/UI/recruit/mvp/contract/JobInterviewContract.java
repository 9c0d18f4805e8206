package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelList;

/**
 * Groups the presenter and the callbacks for the interview channel list.
 */
@SuppressWarnings("ALL")
public interface JobInterviewContract {

    /**
     * Base presenter that passes attachView on to a delegate.
     */
    abstract class JobInterviewPresenter implements JobInterviewViewContract{

        private JobInterviewViewContract viewContract;

        @Override
        public void setPresenter(JobInterviewView mvpView) {

            // When there is no delegate, attaching does nothing.
            if (viewContract != null){

                viewContract.setPresenter(mvpView);
            }
        }
    }

    interface JobInterviewView extends Destroyable{

    }

    /**
     * There is no onStart here, unlike the other job contracts.
     */
    interface JobInterviewViewContract extends Callback<JobInterviewView> {

        void onError(int code, String msg);

        void onSuccess(ChannelList channelList);
    }
}
