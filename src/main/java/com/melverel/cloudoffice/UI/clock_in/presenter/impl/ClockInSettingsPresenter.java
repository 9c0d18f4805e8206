package com.melverel.cloudoffice.UI.clock_in.presenter.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockLocationContract;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;
import com.melverel.cloudoffice.UI.clock_in.model.ClockLocationModel;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter that submits a location with its mock flag, title, target, address, coordinates and
 * suc value, and shows the response.
 */
public class ClockInSettingsPresenter extends ClockLocationContract.ClockLocationPresenter {

    public ClockInSettingsPresenter(ClockLocationContract.ClockLocationView view, ClockLocationModel model) {
        super(view, model);
    }

    /**
     * All fields are forwarded to the model unchanged. lat and lng stay strings.
     */
    @Override
    public void load(Context context, String url, int mock, String title, String target, String address,
                     String lat, String lng, String suc) {
        MethodBeat.i(84170);
        Action0 onTerminate = () -> onLoadTerminated();
        Action1<RecordResponse> onNext = ret -> onResult(ret);
        Action1<Throwable> onError = e -> onFailure(e);
        addSubscription(model.submitLocation(context, url, mock, title, target, address, lat, lng, suc)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(onTerminate).subscribe(onNext, onError));
        MethodBeat.o(84170);
    }

    private void onResult(RecordResponse ret) {
        MethodBeat.i(84172);
        if (isViewAttached()) getView().showRecord(ret);
        MethodBeat.o(84172);
    }

    /**
     * Only a wrapped RecordResponse is turned into an error message, and only while the view is
     * attached.
     */
    private void onFailure(Throwable e) {
        MethodBeat.i(84171);
        Object o = RxSimpleThrowable.unwrap(e);
        if (o != null && o instanceof RecordResponse) {
            RecordResponse data = (RecordResponse) o;
            if (isViewAttached()) getView().showError(data.getCode(), data.getMessage());
        }
        MethodBeat.o(84171);
    }

    // Nothing to do when the request terminates.
    private static void onLoadTerminated() {}
}
