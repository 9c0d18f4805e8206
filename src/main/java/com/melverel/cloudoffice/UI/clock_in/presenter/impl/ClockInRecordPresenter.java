package com.melverel.cloudoffice.UI.clock_in.presenter.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockActionContract;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.model2.RangeCheck;
import com.melverel.cloudoffice.UI.clock_in.model.ClockActionModel;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for the clock action. It submits the address, remark, type and coordinates and shows
 * the range check that comes back.
 */
public class ClockInRecordPresenter extends ClockActionContract.ClockActionPresenter {

    public ClockInRecordPresenter(ClockActionContract.ClockActionView view, ClockActionModel model) {
        super(view, model);
    }

    /**
     * Coordinates are passed as strings exactly as given, with no parsing or validation here.
     */
    @Override
    public void load(Context context, String url, String method, String address, String remark, String type, String latitude, String longitude) {
        MethodBeat.i(84143);
        Action0 onTerminate = () -> onLoadTerminated();
        Action1<RangeCheck> onNext = ret -> onResult(ret);
        Action1<Throwable> onError = e -> onFailure(e);
        addSubscription(model.checkRange(context, url, method, address, remark, type, latitude, longitude)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(onTerminate).subscribe(onNext, onError));
        MethodBeat.o(84143);
    }

    private void onFailure(Throwable e) {
        MethodBeat.i(84144);
        if (isViewAttached()) {
            Object o = RxSimpleThrowable.unwrap(e);
            if (o != null && o instanceof RangeCheck) {
                RangeCheck data = (RangeCheck) o;
                getView().showError(data.getCode(), data.getMessage());
            }
        }
        MethodBeat.o(84144);
    }

    /**
     * A successful range check is forwarded only while the view is attached.
     */
    private void onResult(RangeCheck ret) {
        MethodBeat.i(84145);
        if (isViewAttached()) getView().showRangeCheck(ret);
        MethodBeat.o(84145);
    }

    // Nothing to do when the request terminates.
    private static void onLoadTerminated() {}
}
