package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitSettingResult;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobCollectContract.JobCollectView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobCollectContract.JobCollectViewContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSettingSource;
import com.melverel.a.http.RequestParams;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class RecruitSearchPresenter extends RxPresenter implements JobCollectView {

    private RecruitSettingSource repository;
    /**
     * The view is held weakly so that a pending request does not keep the screen alive; it is null
     * after detachView or once the view is collected.
     */
    private Reference<JobCollectViewContract> viewRef;

    public RecruitSearchPresenter(JobCollectViewContract view, @NonNull RecruitSettingSource repository) {
        this.repository = repository;
        attachView(view);
    }

    public void fetchRecords(RequestParams params) {
        // Runs when the stream terminates, whether it succeeds or fails, so loading is hidden in
        // either case.
        Action0 hideLoadingAction = new Action0() {
            @Override
            public void call() {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        };
        Action1 resultAction = new Action1() {
            @Override
            public void call(Object t) {
                handleResult((RecruitSettingResult) t);
            }

            public void handleResult(RecruitSettingResult result) {
                if (isViewAttached()) {
                    getView().onSuccess(result);
                }
            }
        };
        Action1 errorAction = new Action1() {
            @Override
            public void call(Object t) {
                handleError((Throwable) t);
            }

            public void handleError(Throwable throwable) {
                // Errors are reported to the view only when they unwrap to a RecruitSettingResult,
                // which carries the code and message; other errors are dropped after loading is
                // hidden.
                Object  object = RxSimpleThrowable.unwrap(throwable);
                if (object == null || !(object instanceof RecruitSettingResult)) {
                    return;
                }
                RecruitSettingResult result = (RecruitSettingResult) object;
                if (isViewAttached()) {
                    getView().showError(result.getCode(), result.getMessage());
                }
            }
        };
        Subscription subscription = repository
                .loadSettings(params)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(hideLoadingAction)
                .subscribe(resultAction, errorAction);

        // Registered so the base presenter can unsubscribe it along with its other subscriptions.
        addSubscription(subscription);
    }


    /**
     * Returns null both before attach and after detach, so callers check isViewAttached first.
     */
    public JobCollectViewContract getView() {
        if (viewRef != null) {
            return viewRef.get();
        }
        return null;
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void attachView(JobCollectViewContract view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Clears and drops the reference; later callbacks then see isViewAttached as false and do
     * nothing.
     */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
