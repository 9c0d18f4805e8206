package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitTagContract.RecruitTagView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitTagContract.RecruitTagViewContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitGuide;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.StatusApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presents recruitment status.
 */

public class RecruitStatPresenter extends RxPresenter implements RecruitTagViewContract {

    /**
     * Presenter that loads recruitment status counts from StatusApi and shows them as a
     * RecruitGuide.
     */
    private StatusApi repository;
    private Reference<RecruitTagView> viewRef;

    /**
     * Constructor for {@link RecruitStatPresenter}
     */
    public RecruitStatPresenter(RecruitTagView view, StatusApi repository) {
        MethodBeat.i(35660);
        this.repository = repository;
        attachView(view);
        MethodBeat.o(35660);
    }

    @Override
    public void loadCounts() {
        MethodBeat.i(35661);
        addSubscription(repository.getStatus()
            .subscribeOn(ioScheduler())
            .observeOn(mainScheduler())
            .doOnTerminate(new Action0() {
                @Override
                public void call() {
                    MethodBeat.i(35856);
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                    MethodBeat.o(35856);
                }
            })
            .subscribe(new Action1<RecruitGuide>() {
                @Override
                public void call(RecruitGuide counts) {
                    MethodBeat.i(36012);
                    if (isViewAttached()) {
                        getView().onGuideLoaded(counts);
                    }
                    MethodBeat.o(36012);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    MethodBeat.i(35899);
                    Object o = RxSimpleThrowable.unwrap(throwable);
                    // The error is shown only when the unwrapped payload is a RecruitGuide. Other
                    // failures hide the loading indicator but show nothing else.
                    if (o != null && o instanceof RecruitGuide) {
                        RecruitGuide errResult = (RecruitGuide) o;

                        if (isViewAttached()) {
                            getView().onGuideFailed(errResult.getCode(), errResult.getMessage());
                        }
                    }
                    MethodBeat.o(35899);
                }
            }));
        MethodBeat.o(35661);
    }

    @Override
    public RecruitTagView getView() {
        MethodBeat.i(35662);
        // This can throw if viewRef is unset and can return null after the view is collected;
        // always check isViewAttached first.
        RecruitTagView recruitTagView = viewRef.get();
        MethodBeat.o(35662);
        return recruitTagView;
    }

    @Override
    public boolean isViewAttached() {
        MethodBeat.i(35663);
        boolean isViewAttached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(35663);
        return isViewAttached;
    }

    @Override
    public void attachView(RecruitTagView view) {
        MethodBeat.i(35664);
        // A weak reference means the presenter never keeps the view alive by itself.
        viewRef = new WeakReference<>(view);
        MethodBeat.o(35664);
    }
}
