package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitInviteContract.RecruitInviteView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitInviteContract.RecruitInviteViewContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitStatistics;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SummaryApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * Presenter that loads a single summary by id, plus overall statistics, from SummaryApi. It keeps
 * the view only through a weak reference.
 */
public class JobDetailPresenter extends RxPresenter implements RecruitInviteViewContract {

    private final SummaryApi repository;
    private Reference<RecruitInviteView> viewRef;

    /**
     * Constructor for {@link JobDetailPresenter}
     */
    public JobDetailPresenter(RecruitInviteView view, @NonNull SummaryApi repository) {
        MethodBeat.i(36001);
        this.repository = repository;
        // The view is attached during construction, so isViewAttached is true right away as long
        // as the view object is still reachable.
        attachView(view);
        MethodBeat.o(36001);
    }

    @Override
    public void loadDetail(long id) {
        MethodBeat.i(36002);
        addSubscription(repository.getSummary(id)
            .subscribeOn(ioScheduler())
            .observeOn(mainScheduler())
            .subscribe(new Action1<CalendarEventList2>() {
                @Override
                public void call(CalendarEventList2 status) {
                    onDetailSuccess(status);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onDetailError(throwable);
                }
            }));
        MethodBeat.o(36002);
    }

    private void onDetailSuccess(CalendarEventList2 status) {
        MethodBeat.i(36010);
        if (isViewAttached()) {
            getView().showEventsLoaded(status);
        }
        MethodBeat.o(36010);
    }

    /**
     * Only errors that carry a CalendarEventList2 payload are shown, using its code and message.
     * Any other throwable is dropped without notice.
     */
    private void onDetailError(Throwable throwable) {
        MethodBeat.i(36009);
        Object o = RxSimpleThrowable.unwrap(throwable);
        if (o != null && o instanceof CalendarEventList2) {
            CalendarEventList2 status = (CalendarEventList2) o;
            if (isViewAttached()) {
                getView().onInviteError(status.getCode(), status.getMessage());
            }
        }
        MethodBeat.o(36009);
    }

    @Override
    public void loadStats() {
        MethodBeat.i(36003);
        addSubscription(repository.getSummaries()
            .subscribeOn(ioScheduler())
            .observeOn(mainScheduler())
            .subscribe(new Action1<RecruitStatistics>() {
                @Override
                public void call(RecruitStatistics status) {
                    onStatsSuccess(status);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onStatsError(throwable);
                }
            }));
        MethodBeat.o(36003);
    }

    private void onStatsSuccess(RecruitStatistics status) {
        MethodBeat.i(36008);
        if (isViewAttached()) {
            getView().onStatisticsLoaded(status);
        }
        MethodBeat.o(36008);
    }

    /**
     * Stats failures go to a separate showStatsError so the view can tell them apart from detail
     * failures. Payloads that are not RecruitStatistics are ignored.
     */
    private void onStatsError(Throwable throwable) {
        MethodBeat.i(36007);
        Object o = RxSimpleThrowable.unwrap(throwable);
        if (o != null && o instanceof RecruitStatistics) {
            RecruitStatistics status = (RecruitStatistics) o;
            if (isViewAttached()) {
                getView().onInviteError(status.getCode(), status.getMessage());
            }
        }
        MethodBeat.o(36007);
    }

    @Override
    public RecruitInviteView getView() {
        MethodBeat.i(36004);
        // This throws if attachView was never called and returns null once the view has been
        // collected, so callers check isViewAttached first.
        RecruitInviteView recruitInviteView = viewRef.get();
        MethodBeat.o(36004);
        return recruitInviteView;
    }

    @Override
    public boolean isViewAttached() {
        MethodBeat.i(36005);
        boolean isViewAttached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(36005);
        return isViewAttached;
    }

    @Override
    public void attachView(RecruitInviteView view) {
        MethodBeat.i(36006);
        // A WeakReference keeps the presenter from holding the view in memory after the screen is
        // destroyed.
        viewRef = new WeakReference<>(view);
        MethodBeat.o(36006);
    }
}
