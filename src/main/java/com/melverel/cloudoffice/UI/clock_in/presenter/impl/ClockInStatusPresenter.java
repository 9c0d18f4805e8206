package com.melverel.cloudoffice.UI.clock_in.presenter.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.clock_in.presenter.DayDetailContract;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockEmptyResult;
import com.melverel.cloudoffice.UI.clock_in.model.DayDetailModel;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for day details. Success and a wrapped failure payload both end up in showEmptyResult.
 */
public class ClockInStatusPresenter extends DayDetailContract.DayDetailPresenter {

    public ClockInStatusPresenter(DayDetailContract.DayDetailView view, DayDetailModel model) {
        super(view, model);
    }

    /**
     * actionType is passed through to the model unchanged.
     */
    @Override
    public void load(Context context, String method, int actionType) {
        MethodBeat.i(84164);
        Action0 onTerminate = () -> onLoadTerminated();
        Action1<ClockEmptyResult> onNext = ret -> onResult(ret);
        Action1<Throwable> onError = e -> onFailure(e);
        addSubscription(model.setOpenAutomatic(context, method, actionType)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(onTerminate).subscribe(onNext, onError));
        MethodBeat.o(84164);
    }

    private void onResult(ClockEmptyResult ret) {
        MethodBeat.i(84166);
        if (isViewAttached()) getView().showDetail(ret);
        MethodBeat.o(84166);
    }

    /**
     * Only a ClockEmptyResult carried by the error reaches the view. Other errors produce no
     * feedback at all.
     */
    private void onFailure(Throwable e) {
        MethodBeat.i(84165);
        if (isViewAttached()) {
            Object o = RxSimpleThrowable.unwrap(e);
            if (o != null && o instanceof ClockEmptyResult) {
                ClockEmptyResult data = (ClockEmptyResult) o;
                getView().showDetail(data);
            }
        }
        MethodBeat.o(84165);
    }

    // Nothing to do when the request terminates.
    private static void onLoadTerminated() {}
}
