package com.melverel.cloudoffice.UI.user2.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CodeResult;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user2.model.TokenResponse;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscription;

/**
 * Holds the view weakly so a finished screen can be collected; every view call checks attachment
 * first.
 */
public class ProfilePresenter extends RxPresenter implements ProfileContract.ProfilePresenterApi {

    private final UserRepository repository;

    private WeakReference<ProfileContract.ProfileView> viewRef;

    public ProfilePresenter(ProfileContract.ProfileView view, @NonNull UserRepository repository) {
        MethodBeat.i(41337);
        this.repository = repository;
        attachView(view);
        MethodBeat.o(41337);
    }

    /**
     * Fetches the current user, then signs in; the code result only orders the two steps.
     */
    public void loadProfile(String deviceId, String time, String sign) {
        MethodBeat.i(41338);
        Subscription o = repository.fetchCurrentUser()
                .flatMap(codeResult -> signIn(deviceId, time, sign, codeResult))
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(this::notifyDone)
                .subscribe(this::onProfileLoaded, this::onError);
        addSubscription(o);
        MethodBeat.o(41338);
    }

    private Observable<TokenResponse> signIn(String param, String param1, String param2, CodeResult codeResult) {
        MethodBeat.i(41345);
        Observable<TokenResponse> rx = repository.fetchSignInResult(param, param1, param2);
        MethodBeat.o(41345);
        return rx;
    }

    /**
     * Tells the view the request finished, unless the view has already been collected.
     */
    private void notifyDone() {
        MethodBeat.i(41344);
        if (isViewAttached()) {
            getView().onRequestFinished();
        }
        MethodBeat.o(41344);
    }

    private void onProfileLoaded(TokenResponse profile) {
        MethodBeat.i(41343);
        if (isViewAttached()) {
            getView().onSignInResult(profile);
        }
        MethodBeat.o(41343);
    }

    /**
     * No loading reset here; only a wrapped TokenResponse reaches a view that is still attached.
     */
    private void onError(Throwable t) {
        MethodBeat.i(41342);
        Object o = RxSimpleThrowable.unwrap(t);
        if (o instanceof TokenResponse) {
            TokenResponse response = (TokenResponse) o;
            if (isViewAttached()) {
                getView().onSignInFailed(response.getCode(), response.getMessage());
            }
        }
        MethodBeat.o(41342);
    }

    /**
     * May return null once the view is collected; call isViewAttached first.
     */
    public ProfileContract.ProfileView getView() {
        MethodBeat.i(41339);
        ProfileContract.ProfileView view = viewRef.get();
        MethodBeat.o(41339);
        return view;
    }

    public boolean isViewAttached() {
        MethodBeat.i(41340);
        boolean attached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(41340);
        return attached;
    }

    /**
     * Replaces any earlier view; passing null makes isViewAttached false.
     */
    public void attachView(ProfileContract.ProfileView view) {
        MethodBeat.i(41341);
        viewRef = new WeakReference<>(view);
        MethodBeat.o(41341);
    }
}
