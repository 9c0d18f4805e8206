package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Me.contract.RenewalManager;
import com.melverel.cloudoffice.UI.Me.api.traced.TracedUserInfoApi;
import com.melverel.cloudoffice.UI.Me.model.ServiceStatusModel;
import com.melverel.cloudoffice.UI.Me.model.TransferCountModel;

import rx.functions.Action0;
import rx.functions.Action1;

public class AccountInfoPresenter extends RenewalManager.BasePresenter {

    public AccountInfoPresenter(RenewalManager.QuitCallback view, TracedUserInfoApi model) {
        super(view, model);
    }

    /**
     * Loads the current user; a failure whose payload is a TransferCountModel is shown just like a
     * success.
     */
    public void loadAll() {
        MethodBeat.i(74679);
        // The completion action does nothing; it only fills the slot the chain requires.
        Action0 action0 = () ->  noopSecond();

        Action1 onNext=(Action1<TransferCountModel>) transferCountModel -> showResult(transferCountModel);


        Action1 onError = (Action1<Throwable>) throwable -> showError(throwable);


        // Subscribed on IO and observed on the main scheduler; tracked so it can be cancelled.
        addSubscription(
                model.loadCurrentUser()
                        .subscribeOn(ioScheduler())
                        .observeOn(mainScheduler())
                        .doAfterTerminate(action0)
                        .subscribe(onNext, onError));
        MethodBeat.o(74679);
    }

    private void showResult( TransferCountModel transferCountModel) {
        MethodBeat.i(74684);
        if (hasView()) {
            getView().onTransferCount(transferCountModel);
        }
        MethodBeat.o(74684);
    }

    private void showError( Throwable throwable) {
        MethodBeat.i(74683);
        if (hasView()) {
            Object data = RxSimpleThrowable.unwrap(throwable);

            // Errors that do not unwrap to a TransferCountModel never reach the view.
            if (data != null && data instanceof TransferCountModel) {
                TransferCountModel transferSpaceModel = (TransferCountModel) data;
                getView().onTransferCount(transferSpaceModel);

            }
        }
        MethodBeat.o(74683);
    }

    /**
     * Loads one user's service status; error payloads of the same type are shown as items.
     */
    public void loadById( String id) {
        MethodBeat.i(74680);
        Action0 action0  = () ->  noopFirst();
        Action1 onNext=(Action1<ServiceStatusModel>) serviceStatusModel -> showItem(serviceStatusModel);
        Action1 onError=(Action1<Throwable>) throwable -> showItemError(throwable);

        addSubscription(
                model.loadUserInfo(id)
                        .subscribeOn(ioScheduler())
                        .observeOn(mainScheduler())
                        .doAfterTerminate(action0)
                        .subscribe(onNext, onError));
        MethodBeat.o(74680);
    }

    private void showItem( ServiceStatusModel serviceStatusModel) {
        MethodBeat.i(74682);
        if (hasView()) {
            getView().onServiceStatus(serviceStatusModel);
        }
        MethodBeat.o(74682);
    }

    private void showItemError( Throwable throwable) {
        MethodBeat.i(74681);
        if (hasView()) {
            Object data = RxSimpleThrowable.unwrap(throwable);

            // Only a ServiceStatusModel payload goes to showItem; other errors are dropped.
            if (data != null && data instanceof ServiceStatusModel) {
                ServiceStatusModel serviceStatusModel = (ServiceStatusModel) data;
                getView().onServiceStatus(serviceStatusModel);

            }
        }
        MethodBeat.o(74681);
    }

    /**
     * Empty completion actions passed to the streams.
     */
    private static void noopFirst() {
    }
    private static void noopSecond() {
    }
}
