package com.melverel.cloudoffice.UI.clock_in.presenter.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockResultContract;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;
import com.melverel.cloudoffice.UI.clock_in.model.ClockResultModel;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter that submits a clock result with its time window, address, remark and limit, then
 * shows the response.
 */
public class ClockInResultPresenter extends ClockResultContract.ClockResultPresenter {
    public ClockInResultPresenter(ClockResultContract.ClockResultView view, ClockResultModel model) {
        super(view, model);
    }

    /**
     * startTime and endTime are strings passed through unchanged, so their format is set by the
     * model.
     */
    @Override
    public void load(Context context, String url, String method, String startTime, String endTime, String address,
                     String remark, String ver, int limit) {
        MethodBeat.i(84146);
        Action0 onTerminate = () -> onLoadTerminated();
        Action1<RecordResponse> onNext = ret -> onResult(ret);
        Action1<Throwable> onError = e -> onFailure(e);
        addSubscription(model.submitResult(context, url, method, startTime, endTime, address, remark, ver, limit)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(onTerminate)
                .subscribe(onNext, onError));
        MethodBeat.o(84146);
    }

    /**
     * The response reaches the view only while it is attached.
     */
    private void onResult(RecordResponse ret) {
        MethodBeat.i(84148);
        if (isViewAttached()) getView().showResult(ret);
        MethodBeat.o(84148);
    }

    private void onFailure(Throwable e) {
        MethodBeat.i(84147);
        if (isViewAttached()) {
            Object o = RxSimpleThrowable.unwrap(e);
            if (o != null && o instanceof RecordResponse) {
                RecordResponse data = (RecordResponse) o;
                getView().showResult(data);
            }
        }
        MethodBeat.o(84147);
    }

    // Nothing to do when the request terminates.
    private static void onLoadTerminated() {}
}
