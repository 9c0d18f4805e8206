package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Me.api.SpaceInfoApi;
import com.melverel.cloudoffice.UI.Me.contract.AccountBasePresenter.CompanyCallback;
import com.melverel.cloudoffice.UI.Me.contract.AccountBasePresenter.PersonalInfoContract;
import com.melverel.cloudoffice.UI.Me.model.SwitchSettingModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Loads space info on the io scheduler and delivers results on the main scheduler to a weakly held
 * view.
 */
public class PersonalInfoPresenter extends RxPresenter implements PersonalInfoContract {
    private SpaceInfoApi model;
    /**
     * A weak reference lets the view be collected while a request is still running, so every
     * callback checks attachment first.
     */
    private Reference<CompanyCallback> viewRef;

    public PersonalInfoPresenter(CompanyCallback view, SpaceInfoApi model) {
        MethodBeat.i(74699);
        this.model = model;
        setView(view);
        MethodBeat.o(74699);
    }

    public void fetch(RequestParams params, String header) {
        MethodBeat.i(74700);
        // Runs however the stream ends, so loading is hidden on both success and failure.
        Action0 finish = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(74633);
                if (isViewAttached())
                    getView().onComplete();
                MethodBeat.o(74633);
            }
        };

        Action1<SwitchSettingModel> success = new Action1<SwitchSettingModel>() {
            @Override
            public void call(SwitchSettingModel response) {
                MethodBeat.i(74677);
                if (isViewAttached()) {
                    getView().onSuccess(response);
                }
                MethodBeat.o(74677);
            }
        };

        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                MethodBeat.i(74642);
                Object response = RxSimpleThrowable.unwrap(t);
                // Only errors that unwrap to a SwitchSettingModel carry a code and message; any
                // other error is silently ignored and the view gets no failure call.
                if (null == response || !(response instanceof SwitchSettingModel)) {
                    MethodBeat.o(74642);
                    return;
                }
                SwitchSettingModel model = (SwitchSettingModel) response;
                if (isViewAttached())
                    getView().onError(model.getCode(), model.getMessage());
                MethodBeat.o(74642);
            }
        };

        // The subscription is registered so the base presenter can release it; the finish action
        // is added before subscribing so it applies to both outcomes.
        addSubscription(model.loadSpaceInfo(params, header)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(finish)
                .subscribe(success, error));
        MethodBeat.o(74700);
    }

    public CompanyCallback getView() {
        MethodBeat.i(74701);
        // Can return null after the view is collected; callers should check isViewAttached first.
        CompanyCallback view = viewRef.get();
        MethodBeat.o(74701);
        return view;
    }

    public boolean isViewAttached() {
        MethodBeat.i(74702);
        // Also handles viewRef being null, which getView does not.
        boolean isAttached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(74702);
        return isAttached;
    }

    public void setView(CompanyCallback view) {
        MethodBeat.i(74703);
        // Replaces any earlier view; the presenter never keeps a strong reference to it.
        viewRef = new WeakReference<>(view);
        MethodBeat.o(74703);
    }
}
