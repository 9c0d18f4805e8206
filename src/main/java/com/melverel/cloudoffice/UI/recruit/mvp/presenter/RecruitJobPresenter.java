package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SimpleContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitApplyApi;

/**
 * 功能：申请招聘逻辑presenter
 */

public class RecruitJobPresenter extends SimpleContract.SimplePresenter {

    public RecruitJobPresenter(SimpleContract.SimpleView view, RecruitApplyApi dataSource) {
        super(view, dataSource);
    }

    /**
     * Sends the application; success and error both go through the view from SimpleContract.
     */
    public void applyRecruit(RequestParams requestParams) {

        MethodBeat.i(35549);

        addSubscription(dataSource.applyRecruit(requestParams)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(RecruitJobPresenter::noop)
                .subscribe(this::onJobsLoaded, this::onJobsError));

        MethodBeat.o(35549);
    }

    private void onJobsLoaded(JobList newList) {
        MethodBeat.i(35551);

        if (hasView()) {
            getView().onSuccess(newList);
        }

        MethodBeat.o(35551);
    }

    /**
     * Only a JobList error carries a code and message to show. Other throwables end with no view
     * callback, so a loading state may stay visible.
     */
    private void onJobsError(Throwable t) {
        MethodBeat.i(35550);

        if (hasView()) {
            Object result = RxSimpleThrowable.unwrap(t);
            if (result != null && result instanceof JobList) {
                JobList newList = (JobList) result;
                getView().onError(newList.getCode(), newList.getMessage());
            }
        }

        MethodBeat.o(35550);
    }

    /**
     * Loads the positions the params select; the same request as applyRecruit, and the result
     * reaches the view through onSuccess or onError.
     */
    public void loadPositions(RequestParams requestParams) {
        applyRecruit(requestParams);
    }

    public void getPositionList(RequestParams requestParams) {
        applyRecruit(requestParams);
    }

    public void fetchPositions(RequestParams requestParams) {
        applyRecruit(requestParams);
    }

    /**
     * Drops the view and cancels the requests still running.
     */
    public void onDestroy() {
        detachView();
        destroy();
    }

    public void release() {
        onDestroy();
    }

    private static void noop() {
    }
}
