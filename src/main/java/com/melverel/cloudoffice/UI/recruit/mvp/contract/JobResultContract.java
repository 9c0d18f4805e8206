package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.DeliveryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;

/**
 * Groups the presenter and the callbacks for result lists, values, deliveries and ids.
 */
@SuppressWarnings("ALL")
public interface JobResultContract {

    /**
     * Base presenter that passes attachView on to a delegate.
     */
    abstract class JobResultPresenter implements JobResultViewContract{

        private JobResultViewContract viewContract;

        @Override
        public void setPresenter(JobResultView mvpView) {

            // When there is no delegate, attaching does nothing.
            if (viewContract != null){

                viewContract.setPresenter(mvpView);
            }
        }
    }

    interface JobResultView extends Destroyable{

        void loadInfo(String id, int type);

        void loadList(String gid, int type);

        void loadStatus(RequestParams options, boolean runnable);

        JobResultViewContract getView();

        void attachView(JobResultViewContract view);
    }

    /**
     * The isLoadData flag is passed through so the view can tell which load produced the result.
     */
    interface JobResultViewContract extends Callback<JobResultView> {

        void onStart();

        /**
         * Called when a request ends, whatever its outcome; views that keep no loading state
         * ignore it.
         */
        default void hideLoading() {
        }

        void onError(int code, String msg);

        void onResultLoaded(RecruitResult jobResult, boolean isLoadData);

        /**
         * position is the list item the value belongs to.
         */
        void onValueLoaded(ValueResult valueResult, boolean isLoadData, int position);

        void onDeliveriesLoaded(DeliveryList deliveryList, boolean isLoadData);

        void onIdLoaded(IdResult idResult, boolean isLoadData, int position);

        /**
         * Paging, refresh and delete failures have their own callbacks, apart from onError.
         */
        void onLoadMoreError(int code, String msg);

        void onRefreshError(int code, String msg);

        void onDeleteError(int code, String msg);
    }
}
