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
                .b(ioScheduler())
                .a(mainScheduler())
                .b(RecruitStatsPresenter::noop)
                .a(this::onStatsSuccess, this::onStatsError));

        MethodBeat.o(35956);
    }

    private void onStatsSuccess(ResumeStatusList status) {

        MethodBeat.i(35961);

        if (hasView()) {
            getView().showStatuses(status);
        }

        MethodBeat.o(35961);

    }

    /**
     * Only a ResumeStatusList error reaches the view, and it always reports code 0 with a null
     * message, dropping the server's own values.
     */
    private void onStatsError(Throwable t) {

        MethodBeat.i(35960);

        if (hasView()) {
            Object result = RxSimpleThrowable.unwrap(t);
            if (result != null && result instanceof ResumeStatusList) {
                ResumeStatusList status = (ResumeStatusList) result;
                getView().showError(0, null);
            }
        }

        MethodBeat.o(35960);

    }

    public void loadStatsByRange(String enterprise, String enames) {

        MethodBeat.i(35957);

        addSubscription(dataSource.loadStatsByRange(enterprise, enames)
                .b(ioScheduler())
                .a(mainScheduler())
                .a(this::onRangeSuccess, this::onRangeError));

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
                getView().showPermissions(info);
            } else {
                getView().showPermissionError(info.getCode(), info.getMessage());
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
                getView().showPermissionError(info.getCode(), info.getMessage());
            }
        }

        MethodBeat.o(35958);

    }

    private static void noop() {
    }
}
