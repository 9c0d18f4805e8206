package com.melverel.cloudoffice.UI.user2.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user2.model.StatusResponse;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Holds the view weakly and checks attachment before each view call, like ProfilePresenter.
 */
public class DetailPresenter extends RxPresenter implements DetailContract.DetailPresenterApi {

    private final DetailDataSource dataSource;

    private WeakReference<DetailContract.DetailView> viewRef;

    public DetailPresenter(DetailContract.DetailView view, @NonNull DetailDataSource dataSource) {
        MethodBeat.i(41352);
        this.dataSource = dataSource;
        attachView(view);
        MethodBeat.o(41352);
    }

    /**
     * The fetch runs on io and callbacks on main; loading is shown at subscription, and nothing
     * hides it in this class.
     */
    public void loadDetail(String deviceId) {
        MethodBeat.i(41351);
        Subscription o = dataSource.fetchDetail(deviceId)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        MethodBeat.i(41307);
                        if (isViewAttached()) {
                            getView().showLoading();
                        }
                        MethodBeat.o(41307);
                    }
                })
                .subscribe(new Action1<StatusResponse>() {
                    @Override
                    public void call(StatusResponse response) {
                        MethodBeat.i(41296);
                        handleSuccess(response);
                        MethodBeat.o(41296);
                    }

                    public void handleSuccess(StatusResponse response) {
                        MethodBeat.i(41295);
                        if (isViewAttached()) {
                            getView().showResult(response);
                        }
                        MethodBeat.o(41295);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MethodBeat.i(41314);
                        handleError(throwable);
                        MethodBeat.o(41314);
                    }

                    // Errors that unwrap to nothing, or to a type other than StatusResponse, are
                    // not shown.
                    public void handleError(Throwable error) {
                        MethodBeat.i(41313);
                        Object o = RxSimpleThrowable.unwrap(error);
                        if (o == null) {
                            MethodBeat.o(41313);
                            return;
                        }
                        if (o instanceof StatusResponse) {
                            StatusResponse response = (StatusResponse) o;
                            if (isViewAttached()) {
                                getView().showError(response.getCode(), response.getMessage());
                            }
                        }
                        MethodBeat.o(41313);
                    }
                });
        addSubscription(o);
        MethodBeat.o(41351);
    }

    /**
     * Returns null once the view is collected; guard with isViewAttached.
     */
    public DetailContract.DetailView getView() {
        MethodBeat.i(41353);
        DetailContract.DetailView view = viewRef.get();
        MethodBeat.o(41353);
        return view;
    }

    public boolean isViewAttached() {
        MethodBeat.i(41354);
        boolean attached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(41354);
        return attached;
    }

    public void attachView(DetailContract.DetailView view) {
        MethodBeat.i(41355);
        viewRef = new WeakReference<>(view);
        MethodBeat.o(41355);
    }
}
