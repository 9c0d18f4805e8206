package com.melverel.cloudoffice.UI.user.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.contract.UserContract;
import com.melverel.cloudoffice.UI.user.model.response.InviteStatusResponse;
import com.melverel.cloudoffice.UI.user.model.service.InviteStatusService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Loads the invite status and reports it to a weakly held view; every callback checks hasView()
 * first because the screen may be gone.
 */
public class InviteStatusPresenter extends RxPresenter implements UserContract.UserPresenter {

    private Reference<UserContract.UserView> viewRef;

    private InviteStatusService service;

    public InviteStatusPresenter(UserContract.UserView view, InviteStatusService service) {
        MethodBeat.i(66971);
        this.service = service;
        attachView(view);
        MethodBeat.o(66971);
    }

    /**
     * The subscription is registered with the presenter so it ends along with it; each call starts
     * a new request without cancelling earlier ones.
     */
    public void loadStatus(int type, String groupId) {
        MethodBeat.i(66972);
        // Despite its name this shows the loading indicator; it is the action passed before the
        // subscribe call.
        Action0 completeAction = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(66977);
                if (hasView()) {
                    getView().showLoading();
                }
                MethodBeat.o(66977);
            }
        };

        Action1<InviteStatusResponse> onNext = new Action1<InviteStatusResponse>() {
            @Override
            public void call(InviteStatusResponse response) {
                MethodBeat.i(66968);
                handleStatus(response);
                MethodBeat.o(66968);
            }

            public void handleStatus(InviteStatusResponse response) {
                MethodBeat.i(66967);
                if (hasView()) {
                    // type is captured from loadStatus so the view can tell which request
                    // answered.
                    getView().showStatus(response,type);
                }
                MethodBeat.o(66967);
            }
        };

        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                MethodBeat.i(66970);
                handleError(throwable);
                MethodBeat.o(66970);
            }

            public void handleError(Throwable throwable) {
                MethodBeat.i(66969);
                // Only errors that wrap an InviteStatusResponse reach the view; any other
                // throwable is dropped with no message shown.
                Object o = RxSimpleThrowable.unwrap(throwable);
                if (o != null && o instanceof InviteStatusResponse) {
                    InviteStatusResponse response = (InviteStatusResponse) o;
                    if (hasView()) {
                        getView().showError(response.getCode(), response.getMessage());
                    }
                }
                MethodBeat.o(66969);
            }
        };

        this.addSubscription(service.fetchStatus(type, groupId).subscribeOn(ioScheduler()).observeOn(mainScheduler()).doOnSubscribe(completeAction).subscribe(onNext, onError));
        MethodBeat.o(66972);
    }

    public UserContract.UserView getView() {
        MethodBeat.i(66973);
        // Throws NullPointerException after detachView(); callers guard with hasView().
        UserContract.UserView view = viewRef.get();
        MethodBeat.o(66973);
        return view;
    }

    public boolean hasView() {
        MethodBeat.i(66974);
        boolean ret = viewRef != null && viewRef.get() != null;
        MethodBeat.o(66974);
        return ret;
    }

    public void attachView(UserContract.UserView view) {
        MethodBeat.i(66975);
        viewRef = new WeakReference<>(view);
        MethodBeat.o(66975);
    }

    public void detachView() {
        MethodBeat.i(66976);
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        MethodBeat.o(66976);
    }

}
