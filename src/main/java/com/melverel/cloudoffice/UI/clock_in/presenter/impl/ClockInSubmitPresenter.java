package com.melverel.cloudoffice.UI.clock_in.presenter.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockRecordContract;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;
import com.melverel.cloudoffice.UI.clock_in.model.ClockRecordModel;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for clock records, querying them either by a single day or by a start and end time
 * range for a user.
 */
public class ClockInSubmitPresenter extends ClockRecordContract.ClockRecordPresenter {

    public ClockInSubmitPresenter(ClockRecordContract.ClockRecordView view, ClockRecordModel model) {
        super(view, model);
    }

    /**
     * Loads the records for one day. Both the success path and the matching failure payload go to
     * showRecordsByDate, so the view cannot tell them apart.
     */
    @Override
    public void load(Context context, String url, String method, String day, int limit, String sort) {
        MethodBeat.i(84158);
        Action0 onTerminate = () -> onDateLoadTerminated();
        Action1<ClockInConfig> onNext = ret -> onResult(ret);
        Action1<Throwable> onError = e -> onFailure(e);
        addSubscription(model.loadRecordsByDate(context, url, method, day, limit, sort)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(onTerminate)
                .subscribe(onNext, onError));
        MethodBeat.o(84158);
    }

    private void onResult(ClockInConfig ret) {
        MethodBeat.i(84163);
        if (isViewAttached()) getView().showRecordsByDate(ret);
        MethodBeat.o(84163);
    }

    /**
     * If the error wraps a ClockInConfig, it is rendered exactly like a successful result. Errors
     * without that payload are silently dropped.
     */
    private void onFailure(Throwable e) {
        MethodBeat.i(84162);
        if (isViewAttached()) {
            Object o = RxSimpleThrowable.unwrap(e);
            if (o != null && o instanceof ClockInConfig) {
                ClockInConfig data = (ClockInConfig) o;
                getView().showRecordsByDate(data);
            }
        }
        MethodBeat.o(84162);
    }

    /**
     * The start and end values are passed straight through as longs, and no ordering or range
     * check is made here.
     */
    @Override
    public void loadRange(Context context, String userId, long start, long end, int limit, String sort) {
        MethodBeat.i(84159);
        Action0 onTerminate = () -> onRangeLoadTerminated();
        // The result is tagged with the view mode it was asked for (0 week, 1 month).
        Action1<ClockMonthData> onNext = ret -> {
            ret.setType(limit);
            onRangeResult(ret);
        };
        Action1<Throwable> onError = e -> onRangeFailure(e);
        addSubscription(model.loadRecordsByTime(context, userId, start, end, limit, sort)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(onTerminate)
                .subscribe(onNext, onError));
        MethodBeat.o(84159);
    }

    private void onRangeResult(ClockMonthData ret) {
        MethodBeat.i(84161);
        if (isViewAttached()) getView().showRecordsByTime(ret);
        MethodBeat.o(84161);
    }

    /**
     * A wrapped ClockMonthData is shown through the same view method as a success. Any other error
     * is dropped.
     */
    private void onRangeFailure(Throwable e) {
        MethodBeat.i(84160);
        if (isViewAttached()) {
            Object o = RxSimpleThrowable.unwrap(e);
            if (o != null && o instanceof ClockMonthData) {
                ClockMonthData data = (ClockMonthData) o;
                getView().showRecordsByTime(data);
            }
        }
        MethodBeat.o(84160);
    }

    // Nothing to do when the range request terminates.
    private static void onRangeLoadTerminated() {}

    // Nothing to do when the date request terminates.
    private static void onDateLoadTerminated() {}
}
