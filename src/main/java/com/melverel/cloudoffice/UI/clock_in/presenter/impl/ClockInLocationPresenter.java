package com.melverel.cloudoffice.UI.clock_in.presenter.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockDetailContract;
import com.melverel.cloudoffice.UI.clock_in.model2.PlaceholderModel;
import com.melverel.cloudoffice.UI.clock_in.model.ClockDetailModel;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter that loads placeholder data for a URL and shows it, or shows the error code and
 * message that came with a failure.
 */
public class ClockInLocationPresenter extends ClockDetailContract.ClockDetailPresenter {

    public ClockInLocationPresenter(ClockDetailContract.ClockDetailView view, ClockDetailModel model) {
        super(view, model);
    }

    /**
     * The request is registered through addSubscription like the other loads in this package.
     */
    @Override
    public void load(Context context, String url) {
        MethodBeat.i(84167);
        Action0 onTerminate = () -> onLoadTerminated();
        Action1<PlaceholderModel> onNext = ret -> onResult(ret);
        Action1<Throwable> onError = e -> onFailure(e);
        addSubscription(model.loadDetail(context, url)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(onTerminate).subscribe(onNext, onError));
        MethodBeat.o(84167);
    }

    /**
     * Success output is dropped once the view has detached.
     */
    private void onResult(PlaceholderModel ret) {
        MethodBeat.i(84169);
        if (isViewAttached()) getView().showDetail(ret);
        MethodBeat.o(84169);
    }

    private void onFailure(Throwable e) {
        MethodBeat.i(84168);
        Object o = RxSimpleThrowable.unwrap(e);
        if (o != null && o instanceof PlaceholderModel) {
            PlaceholderModel data = (PlaceholderModel) o;
            getView().showError(data.getCode(), data.getMessage());
        }
        MethodBeat.o(84168);
    }

    // Nothing to do when the request terminates.
    private static void onLoadTerminated() {}
}
