package com.melverel.cloudoffice.UI.clock_in.presenter.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockRemarkContract;
import com.melverel.cloudoffice.UI.clock_in.model2.RemarkModel;
import com.melverel.cloudoffice.UI.clock_in.model.ClockRemarkModel;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter that submits a remark with its type and place, then shows the result or a
 * payload-carried error.
 */
public class ClockInDetailLoadPresenter extends ClockRemarkContract.ClockRemarkPresenter {

    public ClockInDetailLoadPresenter(ClockRemarkContract.ClockRemarkView view, ClockRemarkModel model) {
        super(view, model);
    }

    @Override
    public void load(Context context, String url, int type, String place, String remark) {
        MethodBeat.i(84149);
        Action0 onTerminate = () -> onLoadTerminated();
        Action1<RemarkModel> onNext = ret -> onResult(ret);
        Action1<Throwable> onError = e -> onFailure(e);
        addSubscription(model.saveRemark(context, url, type, place, remark)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(onTerminate).subscribe(onNext, onError));
        MethodBeat.o(84149);
    }

    private void onResult(RemarkModel ret) {
        MethodBeat.i(84151);
        if (isViewAttached()) getView().showRemark(ret);
        MethodBeat.o(84151);
    }

    /**
     * The payload type is checked before the view. An error is shown only when both a RemarkModel
     * is wrapped and the view is attached.
     */
    private void onFailure(Throwable e) {
        MethodBeat.i(84150);
        Object o = RxSimpleThrowable.unwrap(e);
        if (o != null && o instanceof RemarkModel) {
            RemarkModel data = (RemarkModel) o;
            if (isViewAttached()) getView().showError(data.getCode(), data.getMessage());
        }
        MethodBeat.o(84150);
    }

    // Nothing to do when the request terminates.
    private static void onLoadTerminated() {}
}
