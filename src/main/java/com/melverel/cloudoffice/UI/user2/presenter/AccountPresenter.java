package com.melverel.cloudoffice.UI.user2.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.ConfigResponse;
import com.melverel.login.SignedParamsBuilder;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 账户相关 presenter：加载账户信息、触发登录流程等
 */
public class AccountPresenter implements LoginContract.LoginResult {

    /**
     * The view is held strongly, so the view must call release before it goes away.
     */
    @NonNull
    private final LoginContract.LoginView view;
    @NonNull
    private final com.melverel.cache.FallbackCloudService dataSource;

    @NonNull
    private final CompositeSubscription subscriptions;

    private boolean loading;

    /**
     * Registers itself with the view before returning, so the view can call back as soon as
     * construction ends.
     */
    public AccountPresenter(@NonNull LoginContract.LoginView view, @NonNull com.melverel.cache.FallbackCloudService dataSource) {
        MethodBeat.i(41282);
        this.view = view;
        this.dataSource = dataSource;
        subscriptions = new CompositeSubscription();
        this.view.setPresenter(this);
        MethodBeat.o(41282);
    }

    @Override
    public void destroy() {
        MethodBeat.i(41283);
        // Unsubscribes everything in flight, then clears the set so the presenter can keep adding
        // subscriptions afterwards.
        subscriptions.unsubscribe();
        subscriptions.clear();
        // Resets the flag so a later load is not treated as still running.
        loading = false;
        MethodBeat.o(41283);
    }

    // 登录
    public void loadPage(@NonNull SignedParamsBuilder builder) {
        MethodBeat.i(41284);
        Subscription s = dataSource.fetchRecords()
                .flatMap(codeResult -> fetchLogin(builder, codeResult))
                .compose(ioTransformer())
                .doOnSubscribe(this::showRetryState)
                .subscribe(view::onInfo, this::handleLoginError);
        subscriptions.add(s);
        MethodBeat.o(41284);
    }

    // 只加载用户信息
    public void loadInfo() {
        MethodBeat.i(41285);
        Subscription s = dataSource.fetchAll()
                .compose(ioTransformer())
                .doOnSubscribe(this::showLoadingState)
                .subscribe(view::onDetail, this::handleInfoError);
        subscriptions.add(s);
        MethodBeat.o(41285);
    }

    /**
     * Turns the retry state off first so the view leaves it on every failure path, even a bare
     * exception.
     */
    private void handleLoginError(Throwable error) {
        MethodBeat.i(41292);
        view.showRetry(false);
        Object o = RxSimpleThrowable.unwrap(error);
        // A throwable that unwraps to nothing is dropped without telling the view.
        if (o == null) {
            MethodBeat.o(41292);
            return;
        }
        // Only a wrapped ConfigResponse reaches the view; any other payload is ignored.
        if (o instanceof ConfigResponse) {
            ConfigResponse response = (ConfigResponse) o;
            view.onFailure(response.getCode(), response.getMessage());
        }
        MethodBeat.o(41292);
    }

    /**
     * Same shape as handleLoginError, but it clears loading and reports through onServerError.
     */
    private void handleInfoError(Throwable error) {
        MethodBeat.i(41289);
        view.showLoading(false);
        Object o = RxSimpleThrowable.unwrap(error);
        if (o == null) {
            MethodBeat.o(41289);
            return;
        }
        if (o instanceof ConfigResponse) {
            ConfigResponse response = (ConfigResponse) o;
            view.onServerError(response.getCode(), response.getMessage());
        }
        MethodBeat.o(41289);
    }

    private Observable<ConfigResponse> fetchLogin(SignedParamsBuilder builder, CodeResult codeResult) {
        MethodBeat.i(41291);
        Observable<ConfigResponse> rx = dataSource.fetchFolder(builder);
        MethodBeat.o(41291);
        return rx;
    }

    private void showRetryState() {
        MethodBeat.i(41290);
        view.showRetry(true);
        MethodBeat.o(41290);
    }

    private void showLoadingState() {
        MethodBeat.i(41288);
        view.showLoading(true);
        MethodBeat.o(41288);
    }

    /**
     * Work runs on the io scheduler and results arrive on the Android main thread, so view calls
     * are made there.
     */
    private static Observable applyIoSchedulers(Observable rx) {
        MethodBeat.i(41287);
        Observable result = rx.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        MethodBeat.o(41287);
        return result;
    }

    /**
     * A raw cast lets one transformer serve any element type while keeping that type for the
     * caller.
     */
    private <OT> Observable.Transformer<OT, OT> ioTransformer() {
        MethodBeat.i(41286);
        Observable.Transformer transformer = (Observable.Transformer<Object, Object>) o -> applyIoSchedulers(o);
        MethodBeat.o(41286);
        return transformer;
    }
}
