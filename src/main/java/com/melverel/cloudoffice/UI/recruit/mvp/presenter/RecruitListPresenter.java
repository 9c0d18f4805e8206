package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobResultContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.DeliveryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitRepository;
import com.melverel.a.http.RequestParams;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for job records: create, detail, summary and status update, each delivering to a
 * weakly held view.
 */
public class RecruitListPresenter extends RxPresenter implements JobResultContract.JobResultView {

    private Reference<JobResultContract.JobResultViewContract> viewRef;
    private final RecruitRepository repository;

    public RecruitListPresenter(JobResultContract.JobResultViewContract contract, @NonNull RecruitRepository repository) {
        this.repository = repository;
        attachView(contract);
    }

    /**
     * As in the other loads, this hide step clears the loading indicator once a create
     * terminates.
     */
    public void loadResult(RequestParams params, final boolean toast) {
        Action0 hide = new Action0() {

            @Override
            public void call() {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        };
        Action1<? super RecruitResult> action = new Action1<RecruitResult>() {
            @Override
            public void call(RecruitResult value) {
                handleResult(value);
            }

            void handleResult(RecruitResult discuss) {
                if (isViewAttached()) {
                    getView().onResultLoaded(discuss, toast);
                }
            }
        };
        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                handleError(e);
            }

            // Only a RecruitResult carried inside the error is shown; other exceptions produce no
            // view callback.
            void handleError(Throwable e) {
                // a failed request may carry its response model inside the error
                Object t = RxSimpleThrowable.unwrap(e);
                if (t != null) {
                    if (t instanceof RecruitResult) {
                        RecruitResult discuss = (RecruitResult) t;
                        if (isViewAttached())
                            getView().onError(discuss.getCode(), discuss.getMessage());
                    }
                }
            }
        };
        addSubscription(repository.createRecruit(params)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(hide)
                .subscribe(action, error));
    }

    @Override
    public void loadInfo(String id, final int type) {
        Action0 hide = new Action0() {

            @Override
            public void call() {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        };
        Action1<? super IdResult> action = new Action1<IdResult>() {
            @Override
            public void call(IdResult value) {
                handleInfo(value);
            }

            // The true passed to showInfo is fixed here; type is echoed from the caller.
            void handleInfo(IdResult discuss) {
                if (isViewAttached()) {
                    getView().onIdLoaded(discuss, true,type);
                }
            }
        };
        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                handleError(e);
            }

            void handleError(Throwable e) {
                Object t = RxSimpleThrowable.unwrap(e);
                if (t != null) {
                    if (t instanceof IdResult) {
                        IdResult discuss = (IdResult) t;
                        if (isViewAttached())
                            getView().onRefreshError(discuss.getCode(), discuss.getMessage());
                    }
                }
            }
        };
        // Subscribed on io, observed on main; hide comes after the observe step, so it runs on the
        // main thread.
        addSubscription(repository.fetchDetail(id)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(hide)
                .subscribe(action, error));
    }

    @Override
    public void loadList(String gid, final int type) {
        Action0 hide = new Action0() {

            @Override
            public void call() {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        };
        Action1<? super ValueResult> action = new Action1<ValueResult>() {
            @Override
            public void call(ValueResult value) {
                handleList(value);
            }

            // Summary results go to showValue with the same fixed true and the caller's type.
            void handleList(ValueResult discuss) {
                if (isViewAttached()) {
                    getView().onValueLoaded(discuss, true,type);
                }
            }
        };
        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                handleError(e);
            }

            void handleError(Throwable e) {
                Object t = RxSimpleThrowable.unwrap(e);
                if (t != null) {
                    if (t instanceof ValueResult) {
                        ValueResult discuss = (ValueResult) t;
                        if (isViewAttached())
                            getView().onDeleteError(discuss.getCode(), discuss.getMessage());
                    }
                }
            }
        };
        addSubscription(repository.fetchSummary(gid)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(hide)
                .subscribe(action, error));
    }

    /**
     * The runnable flag is passed straight through to showDeliveries.
     */
    @Override
    public void loadStatus(RequestParams options, final boolean runnable) {
        Action0 hide = new Action0() {

            @Override
            public void call() {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        };
        Action1<? super DeliveryList> action = new Action1<DeliveryList>() {
            @Override
            public void call(DeliveryList value) {
                handleDeliveries(value);
            }

            void handleDeliveries(DeliveryList discuss) {
                if (isViewAttached()) {
                    getView().onDeliveriesLoaded(discuss, runnable);
                }
            }
        };
        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                handleError(e);
            }

            // The update emits a DeliveryList, but its error path unwraps a RecruitResult, so the
            // server error model for this call is expected in that type.
            void handleError(Throwable e) {
                Object t = RxSimpleThrowable.unwrap(e);
                if (t != null) {
                    if (t instanceof RecruitResult) {
                        RecruitResult discuss = (RecruitResult) t;
                        if (isViewAttached())
                            getView().onLoadMoreError(discuss.getCode(), discuss.getMessage());
                    }
                }
            }
        };
        addSubscription(repository.updateRecruit(options)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(hide)
                .subscribe(action, error));
    }

    @Override
    public JobResultContract.JobResultViewContract getView() {
        return viewRef.get();
    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void attachView(JobResultContract.JobResultViewContract view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Clears and drops the reference; after this every callback sees isViewAttached false and
     * skips the view.
     */
    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
