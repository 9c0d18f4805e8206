package com.melverel.cloudoffice.UI.user.first.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.user.first.contract.FirstUsedContract;
import com.melverel.cloudoffice.UI.user.first.contract.FirstUsedDataSource;
import com.melverel.cloudoffice.UI.user.first.model.FirstUsedResponse;

/**
 * 新手引导
 */
public class FirstUsedPresenter extends RxPresenter implements FirstUsedContract.FirstUsedResult {

    private FirstUsedDataSource dataSource;
    private FirstUsedContract.FirstUsedCallback view;

    public FirstUsedPresenter(FirstUsedContract.FirstUsedCallback view, FirstUsedDataSource dataSource) {
        MethodBeat.i(66996);
        this.view = view;
        this.dataSource = dataSource;
        // Registers itself with the view before any load, so the view holds the presenter first.
        view.setPresenter(this);
        MethodBeat.o(66996);
    }

    public void loadFirstUsed() {
        MethodBeat.i(66997);
        // Added to the presenter's subscriptions, so onDestroy can drop a request still in flight.
        addSubscription(dataSource.fetchFirstUsed()
                .compose(ioTransformer())
                .subscribe(response -> deliverLoaded(response), Throwable::printStackTrace));
        MethodBeat.o(66997);
    }

    private void deliverLoaded(FirstUsedResponse response) {
        MethodBeat.i(67000);
        view.onLoaded(response);
        MethodBeat.o(67000);
    }

    public void loadByType(String type, int step) {
        MethodBeat.i(66998);
        addSubscription(dataSource.fetchByTypeAndStep(type, step)
                .compose(ioTransformer())
                .subscribe(response -> deliverSubmitted(response), Throwable::printStackTrace));
        MethodBeat.o(66998);
    }

    private void deliverSubmitted(FirstUsedResponse response) {
        MethodBeat.i(66999);
        view.onSubmitted(response);
        MethodBeat.o(66999);
    }
}
