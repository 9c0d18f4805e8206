package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobFavoriteContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTotalSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Loads one talent record into a weakly held view; callbacks do nothing once the view is gone.
 */
public class TalentPresenter extends RxPresenter implements JobFavoriteContract.JobFavoriteView {

    private final RecruitTotalSource repository;
    private Reference<JobFavoriteContract.JobFavoriteViewContract> viewRef;

    @Override
    public void loadTalent(int id) {
        // Attached with doOnSubscribe, so the loading state shows when the load begins, not when
        // it ends.
        final Action0 actionCompleted = new Action0() {
            @Override
            public void call() {
                if (isViewAttached()) getView().onStart();
            }
        };

        final Action1<RecruitJobDetail> actionSuccess = new Action1<RecruitJobDetail>() {
            @Override
            public void call(RecruitJobDetail data) {
                if (isViewAttached()) getView().onSuccess(data);
            }
        };

        final Action1<Throwable> actionError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only a RecruitJobDetail carrying code and message is reported; other errors are
                // swallowed.
                Object result = RxSimpleThrowable.unwrap(throwable);
                if (result != null && result instanceof RecruitJobDetail) {
                    RecruitJobDetail data = (RecruitJobDetail) result;
                    if (isViewAttached()) getView().onError(data.getCode(), data.getMessage());
                }
            }
        };

        Subscription subscription = repository.loadTotal(id)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(actionCompleted)
                .subscribe(actionSuccess, actionError);
        addSubscription(subscription);
    }

    @Override
    public JobFavoriteContract.JobFavoriteViewContract getView() {
        // Does not check viewRef for null; rely on isViewAttached first.
        return viewRef.get();
    }

    public TalentPresenter(JobFavoriteContract.JobFavoriteViewContract view, @NonNull RecruitTotalSource repository) {
        this.repository = repository;
        attachView(view);
    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void attachView(JobFavoriteContract.JobFavoriteViewContract view) {
        viewRef = new WeakReference<>(view);
    }
}
