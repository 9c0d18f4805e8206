package com.melverel.cloudoffice.UI.clock_in.presenter.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseRxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.clock_in.presenter.SettingContract;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInPermission;
import com.melverel.cloudoffice.UI.clock_in.model.SettingModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Settings presenter that holds its view only through a WeakReference, so a pending request does
 * not keep the view reachable. Every view access must go through isViewAttached first.
 */
public class WeakClockInViewPresenter extends BaseRxPresenter implements SettingContract.SettingPresenter {

    private Reference<SettingContract.SettingView> viewRef;
    private SettingModel request;

    /**
     * setView runs in the constructor, so viewRef is non-null from construction onward.
     */
    public WeakClockInViewPresenter(SettingContract.SettingView view, SettingModel request) {
        MethodBeat.i(84173);
        this.request = request;
        setView(view);
        MethodBeat.o(84173);
    }

    /**
     * The requested type is captured in the success lambda and handed back with the permission.
     * This lets the view tell which request each answer belongs to.
     */
    @Override
    public void load(Context context, String method, int type) {
        MethodBeat.i(84174);
        Action0 onTerminate = () -> onLoadTerminated();
        Action1<ClockInPermission> onNext = pos -> onResult(type, pos);
        Action1<Throwable> onError = e -> onFailure(e);
        addSubscription(request.loadPermission(context, method)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnTerminate(onTerminate).subscribe(onNext, onError));
        MethodBeat.o(84174);
    }

    private void onResult(int type, ClockInPermission pos) {
        MethodBeat.i(84179);
        if (isViewAttached()) getView().showPermission(pos, type);
        MethodBeat.o(84179);
    }

    /**
     * Only errors carrying a ClockInPermission produce an error message, using the code and text
     * from that payload.
     */
    private void onFailure(Throwable e) {
        MethodBeat.i(84178);
        if (isViewAttached()) {
            Object o = RxSimpleThrowable.unwrap(e);
            if (o != null && o instanceof ClockInPermission) {
                ClockInPermission data = (ClockInPermission) o;
                getView().showError(data.getCode(), data.getMessage());
            }
        }
        MethodBeat.o(84178);
    }

    @Override
    public SettingContract.SettingView getView() {
        MethodBeat.i(84175);
        SettingContract.SettingView view = viewRef.get();
        MethodBeat.o(84175);
        return view;
    }

    @Override
    public boolean isViewAttached() {
        MethodBeat.i(84176);
        boolean attached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(84176);
        return attached;
    }

    @Override
    public void setView(SettingContract.SettingView view) {
        MethodBeat.i(84177);
        this.viewRef = new WeakReference<>(view);
        MethodBeat.o(84177);
    }

    // Nothing to do when the request terminates.
    private static void onLoadTerminated() {}
}
