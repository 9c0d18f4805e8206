package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ListContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatsApi;

/**
 * 功能：生成用户权限逻辑presenter
 */

public class RecruitStatsPresenter extends ListContract.ListPresenter {

    public RecruitStatsPresenter(ListContract.ListView2 view, RecruitStatsApi dataSource) {

        super(view, dataSource);

    }
    
    /**
     * The noop action is hooked into the chain but does nothing.
     */
    public void loadStats() {
        MethodBeat.i(35956);

        addSubscription(dataSource.loadStats()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(RecruitStatsPresenter::noop)
                .subscribe(this::onStatsSuccess, this::onStatsError));

        MethodBeat.o(35956);
    }

    private void onStatsSuccess(ResumeStatusList status) {

        MethodBeat.i(35961);

        if (hasView()) {
            getView().onStatusLoaded(status);
        }

        MethodBeat.o(35961);

    }

    /**
     * Only a ResumeStatusList error reaches the view, and it reports the server's own code and
     * message.
     */
    private void onStatsError(Throwable t) {

        MethodBeat.i(35960);

        if (hasView()) {
            Object result = RxSimpleThrowable.unwrap(t);
            if (result != null && result instanceof ResumeStatusList) {
                ResumeStatusList status = (ResumeStatusList) result;
                getView().onError(status.getCode(), status.getMessage());
            }
        }

        MethodBeat.o(35960);

    }

    public void loadStatsByRange(String enterprise, String enames) {

        MethodBeat.i(35957);

        addSubscription(dataSource.loadStatsByRange(enterprise, enames)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onRangeSuccess, this::onRangeError));

        MethodBeat.o(35957);
    }

    /**
     * A reply with state false comes through as a success and is turned into a permission error
     * with the server's code and message.
     */
    private void onRangeSuccess(PermissionInfo info) {

        MethodBeat.i(35959);

        if (hasView()) {
            if (info.isState()) {
                getView().onPermissionLoaded(info);
            } else {
                getView().onWarning(info.getCode(), info.getMessage());
            }
        }

        MethodBeat.o(35959);

    }

    /**
     * The view is checked before unwrapping, so nothing is done after it is gone. Errors of any
     * other type are ignored.
     */
    private void onRangeError(Throwable t) {

        MethodBeat.i(35958);

        if (hasView()) {
            Object result = RxSimpleThrowable.unwrap(t);
            if (result != null && result instanceof PermissionInfo) {
                PermissionInfo info = (PermissionInfo) result;
                getView().onWarning(info.getCode(), info.getMessage());
            }
        }

        MethodBeat.o(35958);

    }

    public void attachView(ListContract.ListView2 view) {
        setView(view);
    }

    /**
     * The resume states, under the names the screens use; each loads the status list.
     */
    public void loadStates() {
        loadStats();
    }

    public void loadResumeStates() {
        loadStats();
    }

    public void loadJobs() {
        loadStats();
    }

    public void loadDetail() {
        loadStats();
    }

    /**
     * The permissions of one user on one resume.
     */
    public void loadPermission(String resumeId, String uid) {
        loadStatsByRange(resumeId, uid);
    }

    /**
     * Drops the view and cancels the requests still running.
     */
    public void release() {
        detachView();
        destroy();
    }

    private static void noop() {
    }
}
