package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitPagerContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoSource2;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Pager presenter; both loads are registered with addSubscription so the base class can hold them,
 * and callbacks check isViewAttached before touching the view.
 */
public class RecruitListPresenter3 extends RecruitPagerContract.RecruitPagerPresenter {

    public RecruitListPresenter3(RecruitPagerContract.RecruitPagerDataView view, RecruitInfoSource2 dataSource) {
        super(view, dataSource);
    }

    public void loadData() {
        Action0 completeCallback = new Action0() {
            @Override
            public void call() {
                doNothingElse();
            }
        };
        Action1<ResumeConditionGroup> contextCallback = new Action1<ResumeConditionGroup>() {
            @Override
            public void call(ResumeConditionGroup conditions) {
                onListLoaded(conditions);
            }
        };
        Action1<Throwable> errorCallback = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                onListError(e);
            }
        };
        addSubscription(dataSource.loadRecruitInfo()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(completeCallback)
                .subscribe(contextCallback, errorCallback));
    }

    private void onListLoaded(ResumeConditionGroup conditions) {
        if (isViewAttached()) getView().onConditionsLoaded(conditions);
    }

    private void onListError(Throwable e) {
        if (isViewAttached()) {
            // Errors may wrap a payload; only a ResumeConditionGroup payload is unwrapped, and it
            // is then left unused, so the view gets nothing on error.
            Object from = RxSimpleThrowable.unwrap(e);
            if (from != null && from instanceof ResumeConditionGroup) {
                ResumeConditionGroup conditions = (ResumeConditionGroup) from;
            }
        }
    }

    private static void doNothingElse() {
    }

    public void loadItems(RecruitPagerContract.RecruitPagerView view) {
        // The view is passed in rather than taken from getView(), so these callbacks deliver to
        // that caller-supplied view.
        final RecruitPagerContract.RecruitPagerView concrete = view;
        Action0 completeCallback = new Action0() {
            @Override
            public void call() {
                doNothing();
            }
        };
        Action1<WorkPlace> contextCallback = new Action1<WorkPlace>() {
            @Override
            public void call(WorkPlace place) {
                deliverItems(concrete, place);
            }
        };
        Action1<Throwable> errorCallback = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                deliverError(concrete, e);
            }
        };
        addSubscription(dataSource.loadRecruitExtra()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(completeCallback)
                .subscribe(contextCallback, errorCallback));
    }

    /**
     * Unlike the other callbacks, this one does not check isViewAttached and always calls the
     * given view.
     */
    private static void deliverItems(RecruitPagerContract.RecruitPagerView view, WorkPlace place) {
        view.onWorkPlaceLoaded(place);
    }

    private void deliverError(RecruitPagerContract.RecruitPagerView view, Throwable e) {
        if (isViewAttached()) {
            Object from = RxSimpleThrowable.unwrap(e);
            if (from != null && from instanceof WorkPlace) {
                WorkPlace place = (WorkPlace) from;
                // A wrapped WorkPlace payload carries the code and message shown; other errors are
                // dropped.
                view.onError(place.getCode(), place.getMessage());
            }
        }
    }

    private static void doNothing() {
    }
}
