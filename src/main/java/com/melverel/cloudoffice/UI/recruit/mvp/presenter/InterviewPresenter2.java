package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobApplyContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Comment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusUpdate;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitCountSource;
import com.melverel.a.http.RequestParams;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Serves two requests into one view, each with its own loading, success and error callbacks; the
 * view is held weakly.
 */
public class InterviewPresenter2 extends RxPresenter implements JobApplyContract.JobApplyView {

    private RecruitCountSource repository;
    private Reference<JobApplyContract.JobApplyViewContract> viewRef;

    public InterviewPresenter2(JobApplyContract.JobApplyViewContract view, @NonNull RecruitCountSource repository) {
        this.repository = repository;
        attachView(view);
    }

    @Override
    public void loadInterviews(RequestParams params) {
        // Runs on subscribe, before the request, so showLoading comes first.
        final Action0 actionCompleted = new Action0() {
            @Override
            public void call() {
                if (isViewAttached()) getView().onStart();
            }
        };

        final Action1<Comment> actionSuccess = new Action1<Comment>() {
            @Override
            public void call(Comment data) {
                if (isViewAttached()) getView().onCommentSuccess(data);
            }
        };

        final Action1<Throwable> actionError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures that do not unwrap to a Comment are dropped without telling the view.
                Object result = RxSimpleThrowable.unwrap(throwable);
                if (result != null && result instanceof Comment) {
                    Comment data = (Comment) result;
                    if (isViewAttached()) getView().onFailure(data.getCode(), data.getMessage());
                }
            }
        };

        Subscription subscription = repository.loadStats(params)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(actionCompleted)
                .subscribe(actionSuccess, actionError);
        addSubscription(subscription);
    }

    @Override
    public void loadInterviewById(int interviewId) {
        // Each load builds its own callbacks, so the two requests can run at the same time.
        final Action0 actionCompleted = new Action0() {
            @Override
            public void call() {
                if (isViewAttached()) getView().onStart();
            }
        };

        final Action1<StatusUpdate> actionSuccess = new Action1<StatusUpdate>() {
            @Override
            public void call(StatusUpdate data) {
                if (isViewAttached()) getView().onStatusUpdate(data);
            }
        };

        final Action1<Throwable> actionError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only an unwrapped StatusUpdate reaches showStatusError.
                Object result = RxSimpleThrowable.unwrap(throwable);
                if (result != null && result instanceof StatusUpdate) {
                    StatusUpdate data = (StatusUpdate) result;
                    if (isViewAttached()) getView().onError(data.getCode(), data.getMessage());
                }
            }
        };

        Subscription subscription = repository.loadPageResult(interviewId)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(actionCompleted)
                .subscribe(actionSuccess, actionError);
        addSubscription(subscription);
    }

    @Override
    public JobApplyContract.JobApplyViewContract getView() {
        // After detachView sets viewRef to null this throws, so only call it after isViewAttached
        // returns true.
        return viewRef.get();
    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void attachView(JobApplyContract.JobApplyViewContract view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // Clearing and nulling the reference makes isViewAttached false from here on, so results
        // still in flight are dropped.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
