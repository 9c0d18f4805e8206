package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Me.api.SelfGroupApi;
import com.melverel.cloudoffice.UI.Me.contract.DissolutionContract.MobileContract;
import com.melverel.cloudoffice.UI.Me.contract.DissolutionContract.MobileView;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Loads the self group and reports to a weakly held MobileView.
 */
public class MobilePresenter extends RxPresenter implements MobileContract {
    private SelfGroupApi model;
    private Reference<MobileView> viewRef;

    public MobilePresenter(MobileView view, SelfGroupApi model) {
        MethodBeat.i(74719);
        this.model = model;
        setView(view);
        MethodBeat.o(74719);
    }

    /**
     * params and header are accepted but not passed to loadSelfGroup.
     */
    public void fetch(RequestParams params, String header) {
        MethodBeat.i(74720);
        // Hides loading on both success and error paths.
        Action0 finish = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(74753);
                if (isViewAttached())
                    getView().onFinish();
                MethodBeat.o(74753);
            }
        };

        Action1<AccountStatusModel> success = new Action1<AccountStatusModel>() {
            @Override
            public void call(AccountStatusModel response) {
                MethodBeat.i(74728);
                if (isViewAttached())
                    getView().onSuccess(response);
                MethodBeat.o(74728);
            }
        };

        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                MethodBeat.i(74760);
                Object response = RxSimpleThrowable.unwrap(t);
                // Only errors wrapping an AccountStatusModel reach the view; others end silently.
                if (null == response || !(response instanceof AccountStatusModel)) {
                    MethodBeat.o(74760);
                    return;
                }
                AccountStatusModel model = (AccountStatusModel) response;
                if (isViewAttached())
                    getView().onError(model.getCode(), model.getMessage());
                MethodBeat.o(74760);
            }
        };

        // The view shows its loading state before the request goes out; finish hides it again.
        if (isViewAttached())
            getView().onRequestStart();
        // Registered with the base presenter; network work on io, delivery on the main scheduler.
        addSubscription(model.loadSelfGroup()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(finish)
                .subscribe(success, error));
        MethodBeat.o(74720);
    }

    public MobileView getView() {
        MethodBeat.i(74721);
        // Returns null once the view has been collected.
        MobileView view = viewRef.get();
        MethodBeat.o(74721);
        return view;
    }

    public boolean isViewAttached() {
        MethodBeat.i(74722);
        // False when either the reference or the view it points to is missing.
        boolean isAttached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(74722);
        return isAttached;
    }

    public void setView(MobileView view) {
        MethodBeat.i(74723);
        // Replaces the earlier reference without keeping the view strongly.
        viewRef = new WeakReference<>(view);
        MethodBeat.o(74723);
    }
}
