package com.melverel.cloudoffice.UI.Attend.presenter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Attend.data.RemoteAttendApi;
import com.melverel.cloudoffice.UI.Attend.model.PunchRecordList;

/**
 * 时间榜单
 *
 */

public class PunchPresenter extends RxPresenter implements PunchContract.Presenter {

    private PunchContract.View2 view;
    private RemoteAttendApi remoteApi;

    /**
     * Does not call view.setPresenter, unlike the other presenters, and builds its own remote API
     * from the context.
     */
    public PunchPresenter(Context context, PunchContract.View2 view) {
        MethodBeat.i(69392);
        this.view = view;
        remoteApi = new RemoteAttendApi(context);
        MethodBeat.o(69392);
    }

    /**
     * start and limit are passed through unchanged; each call adds a new tracked subscription.
     */
    public void loadRecords(int start, int limit) {
        MethodBeat.i(69393);
        addSubscription(remoteApi.getPunchRecords(start, limit)
                .compose(ioTransformer())
                .doOnSubscribe(() -> PunchPresenter.this.onStartLoading())
                .subscribe((records) -> PunchPresenter.this.onLoaded(records), (throwable) -> PunchPresenter.this.onLoadError(throwable)));
        MethodBeat.o(69393);
    }

    private void onStartLoading() {
        MethodBeat.i(69396);
        view.showProgress(true);
        MethodBeat.o(69396);
    }

    private void onLoaded(PunchRecordList records) {
        MethodBeat.i(69395);
        view.showProgress(false);
        view.onLoaded(records);
        MethodBeat.o(69395);
    }

    private void onLoadError(Throwable throwable) {
        MethodBeat.i(69394);
        view.showProgress(false);
        // The error message is parsed back into a list so the view receives a PunchRecordList even
        // on failure.
        view.onLoadFailed(PunchRecordList.parseOrEmpty(throwable.getMessage()));
        MethodBeat.o(69394);
    }
}
