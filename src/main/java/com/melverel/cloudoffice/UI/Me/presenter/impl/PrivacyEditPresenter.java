package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Me.contract.PrivacyContract;
import com.melverel.cloudoffice.UI.Me.api.GroupDetailApi;
import com.melverel.cloudoffice.UI.Me.model.AuthModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for privacy data; the view is held weakly, and release drops it so that later
 * callbacks do nothing.
 */
public class PrivacyEditPresenter extends RxPresenter implements PrivacyContract.Presenter {

    private GroupDetailApi model;
    private Reference<PrivacyContract.View> viewRef;

    public PrivacyEditPresenter(PrivacyContract.View view, GroupDetailApi model) {
        MethodBeat.i(74754);
        this.model = model;
        setView(view);
        MethodBeat.o(74754);
    }


    @Override
    public void loadProfile( String id) {
        MethodBeat.i(74755);
        Action0 action0 = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(74743);
                // Completion can arrive after release or after the view is collected, so the view
                // is checked first.
                if (hasView()) {
                    getView().hideLoading();
                }
                MethodBeat.o(74743);
            }
        };
        Action1 onNext = new Action1() {
            @Override
            public void call(Object authModel) {
                MethodBeat.i(74776);
                onResult((AuthModel)authModel);
                MethodBeat.o(74776);
            }
             public void onResult(AuthModel authModel) {
                 MethodBeat.i(74775);
                 if (hasView()) {
                     getView().showAuth(authModel);
                 }
                MethodBeat.o(74775);
             }
        };
        Action1 onError = new Action1() {
            @Override
            public void call(Object obj) {
                MethodBeat.i(74733);
                onError((Throwable)obj);
                MethodBeat.o(74733);
            }
             public void onError(Throwable throwable) {
                 MethodBeat.i(74732);
                 Object data = RxSimpleThrowable.unwrap(throwable);

                 // Only failures that unwrap to an AuthModel show a code and message; other errors
                 // are silently ignored.
                 if (data != null && data instanceof AuthModel) {
                    AuthModel response = (AuthModel) data;
                     if (hasView()) {
                         getView().showError(response.getCode(), response.getMessage());
                     }
                 }
                 MethodBeat.o(74732);
             }
        };

        // Loads on the IO scheduler and delivers on the main scheduler; registered so it is
        // unsubscribed along with the presenter.
        addSubscription(
        model.loadGroupDetail(id)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(action0)
                .subscribe(onNext, onError));
        MethodBeat.o(74755);
    }

    public PrivacyContract.View getView() {
        MethodBeat.i(74756);
        // Throws if called after release, since viewRef is then null; hasView guards against that.
        PrivacyContract.View whenNull = viewRef.get();

        MethodBeat.o(74756);
        return whenNull;
    }

    public boolean hasView() {
        MethodBeat.i(74757);
        // Returns false after release or once the view has been collected.
        boolean r = viewRef != null && viewRef.get() != null;
        MethodBeat.o(74757);
        return r;
    }

    public void setView(PrivacyContract.View view) {
        MethodBeat.i(74758);
        viewRef = new WeakReference<PrivacyContract.View>(view);
        MethodBeat.o(74758);
    }

    public void release() {
        MethodBeat.i(74759);
        // Clearing and nulling viewRef makes hasView return false for any callbacks still in
        // flight.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        MethodBeat.o(74759);
    }
}
