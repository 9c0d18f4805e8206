package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobResultSummaryContract.JobResultSummaryView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobResultSummaryContract.JobResultSummaryViewContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitResultSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presents data from {@link RecruitResultSource#loadResult(RequestParams)}
 * to {@link JobResultSummaryViewContract}.
 */
public class ResumeListPresenter2 extends RxPresenter implements JobResultSummaryView {

    private RecruitResultSource repository;
    private Reference<JobResultSummaryViewContract> viewRef;

    /**
     * Constructor for {@link ResumeListPresenter2}
     */
    public ResumeListPresenter2(JobResultSummaryViewContract view, @NonNull RecruitResultSource repository) {
        MethodBeat.i(35620);
        this.repository = repository;
        attachView(view);
        MethodBeat.o(35620);
    }

    /**
     * isRefresh is passed back unchanged with the result so the view can choose to replace its
     * list or add to it.
     */
    @Override
    public void loadResumes(RequestParams params, boolean isRefresh) {
        MethodBeat.i(35621);
        addSubscription(repository.loadResult(params)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        MethodBeat.i(35657);
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        MethodBeat.o(35657);
                    }
                })
                .subscribe(new Action1<RecruitResult>() {
                    @Override
                    public void call(RecruitResult result) {
                        MethodBeat.i(35745);
                        if (isViewAttached()) {
                            getView().onResultLoaded(result, isRefresh);
                        }
                        MethodBeat.o(35745);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MethodBeat.i(35571);
                        Object o = RxSimpleThrowable.unwrap(throwable);
                        // Only a RecruitResult payload gives an error message for the view. Any
                        // other throwable just ends the request.
                        if (o != null && o instanceof RecruitResult) {
                            RecruitResult result = (RecruitResult) o;
                            if (isViewAttached()) {
                                getView().onLoadError(result.getCode(), result.getMessage());
                            }
                        }
                        MethodBeat.o(35571);
                    }
                }));
        MethodBeat.o(35621);
    }

    @Override
    public JobResultSummaryViewContract getView() {
        MethodBeat.i(35622);
        // After detachView, viewRef is null and this call would throw; check isViewAttached before
        // using the view.
        JobResultSummaryViewContract jobResultSummaryViewContract = viewRef.get();
        MethodBeat.o(35622);
        return jobResultSummaryViewContract;
    }

    @Override
    public boolean isViewAttached() {
        MethodBeat.i(35623);
        boolean isViewAttached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(35623);
        return isViewAttached;
    }

    @Override
    public void attachView(JobResultSummaryViewContract view) {
        MethodBeat.i(35624);
        viewRef = new WeakReference<>(view);
        MethodBeat.o(35624);
    }

    /**
     * This clears the reference and sets it to null, so every later isViewAttached call returns
     * false until attachView is called again.
     */
    @Override
    public void detachView() {
        MethodBeat.i(35625);
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        MethodBeat.o(35625);
    }
}
