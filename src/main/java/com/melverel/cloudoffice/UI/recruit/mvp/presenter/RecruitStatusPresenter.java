package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobInterviewContract.JobInterviewView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobInterviewContract.JobInterviewViewContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSummarySource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class RecruitStatusPresenter extends RxPresenter implements JobInterviewView {

    /**
     * The view reference is weak; it is set only in the constructor, and no detach method is shown
     * here.
     */
    private final RecruitSummarySource repository;
    private Reference<JobInterviewViewContract> viewRef;

    public RecruitStatusPresenter(JobInterviewViewContract view,
                                  @NonNull RecruitSummarySource repository) {
        this.repository = repository;
        attachView(view);
    }

    public void load() {
        // The hook is registered in the position where the other presenters hide loading, but its
        // body does nothing.
        addSubscription(repository.loadSummary().subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(this::showLoading)
                .subscribe(this::onSuccess, this::onError));
    }

    private void showLoading() {
        if (isViewAttached()) {

        }
    }

    private void onSuccess(ChannelList summary) {
        if (isViewAttached()) {
            getView().onSuccess(summary);
        }
    }

    private void onError(Throwable throwable) {
        // An error that does not unwrap to a ChannelList is dropped and the view gets no callback.
        Object object = RxSimpleThrowable.unwrap(throwable);
        if (object == null || !(object instanceof ChannelList)) {
            return;
        }
        ChannelList summary = (ChannelList) object;
        if (isViewAttached()) {
            getView().onError(summary.getCode(), summary.getMessage());
        }
    }

    /**
     * Throws NullPointerException if viewRef is null; callers guard it with isViewAttached.
     */
    public JobInterviewViewContract getView() {
        return viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void attachView(JobInterviewViewContract view) {
        viewRef = new WeakReference<>(view);
    }

}
