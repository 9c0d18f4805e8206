package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitStatisticsContract.RecruitStatisticsView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitStatisticsContract.RecruitStatisticsViewContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ConfigResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.GroupHeadResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitmentResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitRepository;
import com.melverel.a.http.RequestParams;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for recruitment statistics: each load method subscribes to one repository call and
 * routes its result or error to the view, held only weakly so a finished screen can be collected
 * while a request is still running.
 */
public class RecruitmentResultPresenter extends RxPresenter implements RecruitStatisticsViewContract {

    /**
     * Weak so a pending subscription never keeps the view alive; check isViewAttached before every
     * getView call, since get may return null at any time.
     */
    private Reference<RecruitStatisticsView> viewRef;
    private final RecruitRepository repository;

    public RecruitmentResultPresenter(RecruitStatisticsView contract, @NonNull RecruitRepository repository) {
        this.repository = repository;
        attachView(contract);
    }

    /**
     * Submits the recruitment request; the toast flag is passed through unchanged to showResult so
     * the view decides whether to announce success.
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
        // Runs on the main thread because of mainScheduler, so view calls here need no extra
        // thread hop.
        Action1<? super RecruitmentResult> action = new Action1<RecruitmentResult>() {
            @Override
            public void call(RecruitmentResult value) {
                handleResult(value);
            }

            void handleResult(RecruitmentResult discuss) {
                if (isViewAttached()) {
                    getView().showResults(discuss, toast);
                }
            }
        };
        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                handleError(e);
            }

            // Errors that do not unwrap to a RecruitmentResult are dropped, so the view gets no
            // error callback for them.
            void handleError(Throwable e) {
                // a failed request may carry its response model inside the error
                Object t = RxSimpleThrowable.unwrap(e);
                if (t != null) {
                    if (t instanceof RecruitmentResult) {
                        RecruitmentResult discuss = (RecruitmentResult) t;
                        if (isViewAttached())
                            getView().showError(discuss.getCode(), discuss.getMessage());
                    }
                }
            }
        };
        // Work is subscribed on the io scheduler and observed on the main scheduler; hide is
        // registered after the observe step, so the loading indicator is cleared on the main
        // thread.
        addSubscription(repository.submitRecruitment(params)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(hide)
                .subscribe(action, error));
    }

    @Override
    public void loadRecruitment(int page, int pageSize, final int type) {
        // Clears the loading indicator once the page request terminates, provided the view is
        // still alive.
        Action0 hide = new Action0() {

            @Override
            public void call() {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        };
        Action1<? super ConfigResult> action = new Action1<ConfigResult>() {
            @Override
            public void call(ConfigResult value) {
                handleConfig(value);
            }

            // onLoaded is called before showConfig so the view leaves its loading state before
            // rendering; type is echoed back to tell callers apart.
            void handleConfig(ConfigResult discuss) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showStatusUpdated(discuss, type);
                }
            }
        };
        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                handleError(e);
            }

            // Only a ConfigResult carried inside the error reaches showRecruitmentError; any other
            // failure is silent.
            void handleError(Throwable e) {
                Object t = RxSimpleThrowable.unwrap(e);
                if (t != null) {
                    if (t instanceof ConfigResult) {
                        ConfigResult discuss = (ConfigResult) t;
                        if (isViewAttached())
                            getView().showStatusError(discuss.getCode(), discuss.getMessage());
                    }
                }
            }
        };
        addSubscription(repository.queryPage(page, pageSize)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(hide)
                .subscribe(action, error));
    }

    @Override
    public void loadRecruitStatus(final int type, final String code) {
        Action0 hide = new Action0() {

            @Override
            public void call() {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        };
        Action1<? super OfferSetting> action = new Action1<OfferSetting>() {
            @Override
            public void call(OfferSetting value) {
                handleStatus(value);
            }

            // type and code are passed back with the setting so the view can match the reply to
            // the request that produced it.
            void handleStatus(OfferSetting discuss) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showOfferSetting(discuss,type,code);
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
                    if (t instanceof OfferSetting) {
                        OfferSetting discuss = (OfferSetting) t;
                        if (isViewAttached())
                            getView().showOfferError(discuss.getCode(), discuss.getMessage());
                    }
                }
            }
        };
        addSubscription(repository.queryByCode(type, code)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(hide)
                .subscribe(action, error));
    }

    /**
     * May return null once the view is collected; callers here always guard it with
     * isViewAttached.
     */
    @Override
    public RecruitStatisticsView getView() {
        return viewRef.get();
    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void attachView(RecruitStatisticsView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void loadSummary(String gid) {
        // This hide step only checks attachment and does not call hideLoading, so the summary
        // request leaves any loading indicator to the view.
        Action0 hide = new Action0() {

            @Override
            public void call() {
                isViewAttached();
            }
        };
        Action1<? super GroupHeadResult> action = new Action1<GroupHeadResult>() {
            @Override
            public void call(GroupHeadResult value) {
                handleSummary(value);
            }

            void handleSummary(GroupHeadResult discuss) {
                if (isViewAttached()) {
                    getView().showGroupHead(discuss);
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
                    if (t instanceof GroupHeadResult) {
                        GroupHeadResult discuss = (GroupHeadResult) t;
                        if (isViewAttached())
                            getView().showLoadError(discuss.getCode(), discuss.getMessage());
                    }
                }
            }
        };
        addSubscription(repository.fetchList(gid)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(hide)
                .subscribe(action, error));
    }
}
