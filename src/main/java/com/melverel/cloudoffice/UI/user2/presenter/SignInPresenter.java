package com.melverel.cloudoffice.UI.user2.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataApi;
import com.melverel.account.model.EmptyResult;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 签到 Presenter
 */
public class SignInPresenter implements SignInContract.SignInPresenterApi {

    @NonNull
    private final SignInContract.SignInView view;
    @NonNull
    private final DataApi dataApi;

    @NonNull
    private final CompositeSubscription subscriptions;

    public SignInPresenter(@NonNull SignInContract.SignInView view, @NonNull DataApi dataApi) {
        MethodBeat.i(41319);
        this.view = view;
        this.dataApi = dataApi;
        subscriptions = new CompositeSubscription();
        this.view.setPresenter(this);
        MethodBeat.o(41319);
    }

    @Override
    public void onSignIn(String deviceId, String signature, String timestamp) {
        MethodBeat.i(41320);
        subscribeSignIn(dataApi.fetchCounts(deviceId, signature, timestamp));
        MethodBeat.o(41320);
    }

    @Override
    public void destroy() {
        MethodBeat.i(41321);
        // Unsubscribes, then clears the set so later sign-ins can still subscribe.
        subscriptions.unsubscribe();
        subscriptions.clear();
        MethodBeat.o(41321);
    }

    private void subscribeSignIn(Observable<EmptyResult> code) {
        MethodBeat.i(41322);
        subscriptions.add(code.compose(ioTransformer())
                .doOnSubscribe(this::showLoadingDone)
                .subscribe(this::handleSuccess, this::handleError));
        MethodBeat.o(41322);
    }

    /**
     * Despite the name, it turns loading on when the request starts.
     */
    private void showLoadingDone() {
        MethodBeat.i(41327);
        view.showLoading(true);
        MethodBeat.o(41327);
    }

    /**
     * Loading is cleared before the success callback, so the view sees the final state.
     */
    private void handleSuccess(EmptyResult codeResult) {
        MethodBeat.i(41326);
        view.showLoading(false);
        view.onSignInSuccess(codeResult);
        MethodBeat.o(41326);
    }

    private void handleError(Throwable error) {
        MethodBeat.i(41325);
        view.showLoading(false);
        Object o = RxSimpleThrowable.unwrap(error);
        if (o == null) {
            MethodBeat.o(41325);
            return;
        }
        // The failure callback also gets the whole EmptyResult so the view can read more than the
        // code.
        if (o instanceof EmptyResult) {
            EmptyResult response = (EmptyResult) o;
            view.onSignInFailed(response.getCode(), response.getMessage(), response);
        }
        MethodBeat.o(41325);
    }

    private static Observable applyIoSchedulers(Observable code) {
        MethodBeat.i(41324);
        Observable result = code.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        MethodBeat.o(41324);
        return result;
    }

    private <OT> Observable.Transformer<OT, OT> ioTransformer() {
        MethodBeat.i(41323);
        Observable.Transformer transformer = (Observable.Transformer<Object, Object>) o -> applyIoSchedulers(o);
        MethodBeat.o(41323);
        return transformer;
    }
}
