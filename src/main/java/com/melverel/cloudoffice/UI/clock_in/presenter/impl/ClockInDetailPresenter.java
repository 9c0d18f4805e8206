package com.melverel.cloudoffice.UI.clock_in.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockStatContract;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMemberList;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockStatSummary;
import com.melverel.cloudoffice.UI.clock_in.model.ClockStatModel;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for the clock statistics screen, loading a monthly summary and member lists and
 * passing each result to the attached view.
 */
public class ClockInDetailPresenter extends ClockStatContract.ClockStatPresenter {

    public ClockInDetailPresenter(ClockStatContract.ClockStatView view, ClockStatModel model) {
        super(view, model);
    }

    /**
     * Starts an asynchronous summary load for the month and department. The subscription is
     * registered through addSubscription so it is held alongside the presenter's other work.
     */
    @Override
    public void load(String month, String department) {
        MethodBeat.i(84152);
        // The terminate hook does nothing, but it keeps the same chain shape as every other load
        // in this package.
        Action0 onTerminate = () -> onSummaryLoadTerminated();
        Action1<ClockStatSummary> onNext = ret -> onResult(ret);
        Action1<Throwable> onError = e -> onFailure(e);
        addSubscription(model.loadSummary(month, department)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(onTerminate).subscribe(onNext, onError));
        MethodBeat.o(84152);
    }

    /**
     * Results that arrive after the view has detached are dropped instead of being delivered to a
     * stale view.
     */
    private void onResult(ClockStatSummary ret) {
        MethodBeat.i(84157);
        if (isViewAttached()) getView().showSummary(ret);
        MethodBeat.o(84157);
    }

    /**
     * A failure can carry a summary payload inside the throwable, and that payload is shown as
     * cached data. Any other error, or no attached view, leaves the screen unchanged.
     */
    private void onFailure(Throwable e) {
        MethodBeat.i(84156);
        if (isViewAttached()) {
            Object o = RxSimpleThrowable.unwrap(e);
            if (o != null && o instanceof ClockStatSummary) {
                ClockStatSummary data = (ClockStatSummary) o;
                getView().updateSummary(data);
            }
        }
        MethodBeat.o(84156);
    }

    /**
     * Loads the member list for a state type, list type and crumb. It follows the same flow as
     * load, but failures go to the member-specific handler.
     */
    @Override
    public void loadWithType(String stateType, String type, int crumb) {
        MethodBeat.i(84153);
        Action0 onTerminate = () -> onMembersLoadTerminated();
        Action1<ClockMemberList> onNext = ret -> onResult(ret);
        Action1<Throwable> onError = e -> onMembersFailure(e);
        addSubscription(model.loadMembers(stateType, type, crumb)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(onTerminate).subscribe(onNext, onError));
        MethodBeat.o(84153);
    }

    private void onResult(ClockMemberList ret) {
        MethodBeat.i(84155);
        if (isViewAttached()) getView().showMembers(ret);
        MethodBeat.o(84155);
    }

    /**
     * Only a wrapped ClockMemberList is shown, as cached members. Any other failure is ignored.
     */
    private void onMembersFailure(Throwable e) {
        MethodBeat.i(84154);
        if (isViewAttached()) {
            Object o = RxSimpleThrowable.unwrap(e);
            if (o != null && o instanceof ClockMemberList) {
                ClockMemberList data = (ClockMemberList) o;
                getView().updateMembers(data);
            }
        }
        MethodBeat.o(84154);
    }

    // Nothing to do when the members request terminates.
    private static void onMembersLoadTerminated() {}

    // Nothing to do when the summary request terminates.
    private static void onSummaryLoadTerminated() {}
}
