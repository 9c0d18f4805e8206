package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Me.api.DefaultGroupApi;
import com.melverel.cloudoffice.UI.Me.contract.ExitContract.FriendContract;
import com.melverel.cloudoffice.UI.Me.contract.ExitContract.FriendView;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Loads the default group and reports to a weakly held FriendView.
 */
public class FriendPresenter extends RxPresenter implements FriendContract {
    private DefaultGroupApi model;
    private Reference<FriendView> viewRef;

    public FriendPresenter(FriendView view, DefaultGroupApi model) {
        MethodBeat.i(74651);
        this.model = model;
        setView(view);
        MethodBeat.o(74651);
    }

    /**
     * params and header are accepted but not passed to loadDefaultGroup.
     */
    public void fetch(RequestParams params, String header) {
        MethodBeat.i(74652);
        // Tells the view that the request has started; success and failure each end it.
        Action0 finish = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(74709);
                if (isViewAttached())
                    getView().onStart();
                MethodBeat.o(74709);
            }
        };

        Action1<AccountStatusModel> success = new Action1<AccountStatusModel>() {
            @Override
            public void call(AccountStatusModel response) {
                MethodBeat.i(74662);
                if (isViewAttached())
                    getView().onSuccess(response);
                MethodBeat.o(74662);
            }
        };

        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                MethodBeat.i(74710);
                Object response = RxSimpleThrowable.unwrap(t);
                // Only errors wrapping an AccountStatusModel reach the view; others end silently.
                if (null == response || !(response instanceof AccountStatusModel)) {
                    MethodBeat.o(74710);
                    return;
                }
                AccountStatusModel model = (AccountStatusModel) response;
                if (isViewAttached())
                    getView().onFail(model.getCode(), model.getMessage());
                MethodBeat.o(74710);
            }
        };

        // Registered with the base presenter; network work on io, delivery on the main scheduler.
        addSubscription(model.loadDefaultGroup()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(finish)
                .subscribe(success, error));
        MethodBeat.o(74652);
    }

    public FriendView getView() {
        MethodBeat.i(74653);
        // Returns null once the view has been collected.
        FriendView view = viewRef.get();
        MethodBeat.o(74653);
        return view;
    }

    public boolean isViewAttached() {
        MethodBeat.i(74654);
        // False when either the reference or the view it points to is missing.
        boolean isAttached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(74654);
        return isAttached;
    }

    public void setView(FriendView view) {
        MethodBeat.i(74655);
        // Replaces the earlier reference without keeping the view strongly.
        viewRef = new WeakReference<>(view);
        MethodBeat.o(74655);
    }
}
