package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ToggleContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatusProvider;
import com.melverel.a.http.RequestParams;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Holds the view only weakly, so a pending request never keeps a destroyed screen alive; every
 * callback checks isViewAttached before touching it.
 */
public class JobApplyPresenter extends RxPresenter implements ToggleContract.ToggleListener {

    private RecruitStatusProvider repository;
    private Reference<ToggleContract.ToggleView> viewRef;

    public JobApplyPresenter(ToggleContract.ToggleView view, @NonNull RecruitStatusProvider repository) {
        this.repository = repository;
        attachView(view);
    }

    @Override
    public void loadList(RequestParams params, final boolean isRefresh) {
        // Despite its name this runs on subscribe, not on completion: it shows the loading state
        // before the request starts.
        final Action0 actionCompleted = new Action0() {
            @Override
            public void call() {
                if (isViewAttached()) getView().onStart();
            }
        };

        final Action1<ResumeList> actionSuccess = new Action1<ResumeList>() {
            @Override
            public void call(ResumeList data) {
                if (isViewAttached()) getView().onLoaded(data, isRefresh);
            }
        };

        final Action1<Throwable> actionError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only errors that unwrap to a ResumeList reach the view; any other failure is
                // dropped silently and the loading state is left as it is.
                Object result = RxSimpleThrowable.unwrap(throwable);
                if (result != null && result instanceof ResumeList) {
                    ResumeList data = (ResumeList) result;
                    if (isViewAttached()) getView().onError(data.getCode(), data.getMessage());
                }
            }
        };

        Subscription subscription = repository.loadStatus(params)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(actionCompleted)
                .subscribe(actionSuccess, actionError);
        // Registered with the base presenter so the request can be cancelled together with the
        // others.
        addSubscription(subscription);
    }

    @Override
    public ToggleContract.ToggleView getView() {
        // Unlike isViewAttached this does not check viewRef for null, so callers must check
        // attachment first.
        return viewRef.get();
    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void attachView(ToggleContract.ToggleView view) {
        viewRef = new WeakReference<>(view);
    }
}
