package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Me.api.TransferApi;
import com.melverel.cloudoffice.UI.Me.contract.DissolveContract.IdCardContract;
import com.melverel.cloudoffice.UI.Me.contract.DissolveContract.IdCardSubmitView;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Submits ID card data through TransferApi and reports to a weakly held view.
 */
public class IdCardSubmitPresenter extends RxPresenter implements IdCardContract {
    private TransferApi model;
    /**
     * Held weakly so a pending request does not keep the view alive; callbacks check attachment
     * before use.
     */
    private Reference<IdCardSubmitView> viewRef;

    public IdCardSubmitPresenter(IdCardSubmitView view, TransferApi model) {
        MethodBeat.i(74714);
        this.model = model;
        setView(view);
        MethodBeat.o(74714);
    }

    public void submit(String gid, String name, String phone, String card, String images) {
        MethodBeat.i(74715);
        // Tells the view that the request has started; success and failure each end it.
        Action0 finish = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(74742);
                if (isViewAttached())
                    getView().onStart();
                MethodBeat.o(74742);
            }
        };

        Action1<AccountStatusModel> success = new Action1<AccountStatusModel>() {
            @Override
            public void call(AccountStatusModel response) {
                MethodBeat.i(74782);
                if (isViewAttached())
                    getView().onSuccess(response);
                MethodBeat.o(74782);
            }
        };

        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                MethodBeat.i(74737);
                Object response = RxSimpleThrowable.unwrap(t);
                // Errors that do not unwrap to an AccountStatusModel are ignored, so the view
                // receives no failure call for them.
                if (null == response || !(response instanceof AccountStatusModel)) {
                    MethodBeat.o(74737);
                    return;
                }
                AccountStatusModel model = (AccountStatusModel) response;
                if (isViewAttached())
                    getView().onFail(model.getCode(), model.getMessage());
                MethodBeat.o(74737);
            }
        };

        // The five arguments go straight to transfer in the same order; work runs on io and
        // results arrive on the main scheduler.
        addSubscription(model.transfer(gid, name, phone, card, images)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(finish)
                .subscribe(success, error));
        MethodBeat.o(74715);
    }

    public IdCardSubmitView getView() {
        MethodBeat.i(74716);
        // May be null once the view is collected.
        IdCardSubmitView view = viewRef.get();
        MethodBeat.o(74716);
        return view;
    }

    public boolean isViewAttached() {
        MethodBeat.i(74717);
        // Null-safe for both the reference and its target.
        boolean isAttached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(74717);
        return isAttached;
    }

    public void setView(IdCardSubmitView view) {
        MethodBeat.i(74718);
        // Each call replaces the previous reference.
        viewRef = new WeakReference<>(view);
        MethodBeat.o(74718);
    }
}
