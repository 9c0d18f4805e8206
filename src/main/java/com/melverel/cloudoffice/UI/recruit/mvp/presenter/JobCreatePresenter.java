package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobSearchContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResultState;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSearchSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Holds the search view weakly; the loading, result and error callbacks all skip the view once it
 * is gone.
 */
public class JobCreatePresenter extends RxPresenter implements JobSearchContract.JobSearchView {

    private RecruitSearchSource repository;
    private Reference<JobSearchContract.JobSearchViewContract> viewRef;

    public JobCreatePresenter(JobSearchContract.JobSearchViewContract view, @NonNull RecruitSearchSource repository) {
        this.repository = repository;
        attachView(view);
    }

    @Override
    public void createJob(String cityId, int recruitType, String categoryId, String industryId, String enterpriseId, String workYear) {
        // Named as a completion action but attached with doOnSubscribe, so the loading state
        // appears when the search starts.
        final Action0 actionCompleted = new Action0() {
            @Override
            public void call() {
                if (isViewAttached()) getView().onStart();
            }
        };

        final Action1<ResultState> actionSuccess = new Action1<ResultState>() {
            @Override
            public void call(ResultState resultState) {
                if (isViewAttached()) getView().onSuccess(resultState);
            }
        };

        final Action1<Throwable> actionError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only a ResultState carrying code and message is shown as an error; other
                // failures end without any view update.
                Object result = RxSimpleThrowable.unwrap(throwable);
                if (result != null && result instanceof ResultState) {
                    ResultState data = (ResultState) result;
                    if (isViewAttached()) getView().showError(data.getCode(), data.getMessage());
                }
            }
        };

        // All six filter arguments go to the repository unchanged; none are checked for null or
        // empty here.
        Subscription subscription = repository.searchRecruits(cityId, recruitType, categoryId, industryId, enterpriseId, workYear)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(actionCompleted)
                .subscribe(actionSuccess, actionError);
        addSubscription(subscription);
    }

    @Override
    public JobSearchContract.JobSearchViewContract getView() {
        // Throws if viewRef is null; callers check isViewAttached first.
        return viewRef.get();
    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void attachView(JobSearchContract.JobSearchViewContract view) {
        viewRef = new WeakReference<>(view);
    }
}
