package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Me.contract.ProfileEditContract;
import com.melverel.cloudoffice.UI.Me.api.ReceiveApi;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for editing the profile; it holds its view only weakly, so a view that is gone gets no
 * callbacks instead of being kept alive.
 */
public class ProfileEditPresenter extends RxPresenter implements ProfileEditContract.ProfileContract {

    private ReceiveApi model;
    private Reference<ProfileEditContract.ProfileView> viewRef;

    public ProfileEditPresenter(ProfileEditContract.ProfileView view, ReceiveApi model) {
        MethodBeat.i(74637);
        this.model = model;
        setView(view);
        MethodBeat.o(74637);
    }

    @Override
    public void requestUpdate(String cid, String key, boolean islimit, String limit) {
        MethodBeat.i(74638);
        Action0 action0 = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(74708);
                // Runs when the stream ends; the view may already be collected, so check before
                // hiding the loading state.
                if (hasView()) {
                    getView().onComplete();
                }
                MethodBeat.o(74708);
            }
        };
        Action1 onNext =new Action1() {
            @Override
            public void call(Object accountStatusModel) {
                MethodBeat.i(74650);
                onResult((AccountStatusModel)accountStatusModel);
                MethodBeat.o(74650);
            }
             public void onResult(AccountStatusModel accountStatusModel) {
                MethodBeat.i(74649);
                 if (hasView()) {
                     getView().onSuccess(accountStatusModel);
                 }
                MethodBeat.o(74649);
             }
        };
        Action1 onError = new Action1() {
            @Override
            public void call(Object obj) {
                MethodBeat.i(74725);
                onError((Throwable)obj);
                MethodBeat.o(74725);
            }
             public void onError(Throwable throwable) {
                 MethodBeat.i(74724);
                 Object data = RxSimpleThrowable.unwrap(throwable);

                 // Only errors that unwrap to an AccountStatusModel reach the view; any other
                 // failure is dropped without a message.
                 if (data != null && data instanceof AccountStatusModel) {
                    AccountStatusModel response = (AccountStatusModel) data;

                     if (hasView()) {
                         getView().onFailure(response.getCode(), response.getMessage());
                     }
                 }
                 MethodBeat.o(74724);
             }
        };


        // Work runs on the IO scheduler and results are delivered on the main scheduler; the
        // subscription is registered so it can be cancelled with the presenter.
        addSubscription(
        model.receive(cid,key,islimit,limit)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(action0)
                .subscribe(onNext, onError));
        MethodBeat.o(74638);

    }

    public ProfileEditContract.ProfileView getView() {
        MethodBeat.i(74639);
        // May return null once the view has been collected; callers check hasView first.
        ProfileEditContract.ProfileView whenNull = viewRef.get();

        MethodBeat.o(74639);
        return whenNull;
    }

    public boolean hasView() {
        MethodBeat.i(74640);
        // False before setView has run or after the view has been garbage collected.
        boolean r = viewRef != null && viewRef.get() != null;
        MethodBeat.o(74640);
        return r;
    }

    public void setView(ProfileEditContract.ProfileView view) {
        MethodBeat.i(74641);
        viewRef = new WeakReference<ProfileEditContract.ProfileView>(view);
        MethodBeat.o(74641);
    }

}
