package com.melverel.account.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.auth.AuthModel;
import com.melverel.auth.AuthRequest;
import com.melverel.cache.DataApi;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.EmptyResult;
import com.melverel.account.model.LoginCountResult;

import rx.Observable;

/**
 * Drives the items, children and detail flows. Each flow reports through its own loading flag and
 * callbacks on the view.
 */
public class ListPresenter extends AuthModel implements PresenterContract.View2 {

    @NonNull
    private final DataApi dataSource;
    @NonNull
    private final PresenterContract.ViewCallback view;

    /**
     * The fields are assigned before showResult, so the view may call back into the load methods
     * from inside that call.
     */
    public ListPresenter(@NonNull PresenterContract.ViewCallback view, @NonNull DataApi dataSource) {
        MethodBeat.i(33989);
        this.view = view;
        this.dataSource = dataSource;
        this.view.showResult(this);
        MethodBeat.o(33989);
    }

    @Override
    public void loadItems(String key, String secret) {
        MethodBeat.i(33990);
        // fetchList goes through the items pipeline. Its result is delivered as ApiCredential via
        // showItems or showItemsError.
        applyComputationSchedulers(dataSource.fetchList(key, secret));
        MethodBeat.o(33990);
    }

    @Override
    public void loadChildren(String key, String secret) {
        MethodBeat.i(33991);
        // updateList also uses the items pipeline, not the children one.
        applyComputationSchedulers(dataSource.updateList(key, secret));
        MethodBeat.o(33991);
    }

    @Override
    public void loadDetail(final String key, final String secret, final String token) {
        MethodBeat.i(33992);
        // fetchRecords runs first, and its CodeResult feeds into fetchDetail. The token argument
        // is passed on as the third fetchItems value.
        applyComputationSchedulers(dataSource.fetchRecords().flatMap(c -> fetchDetail(key, secret, token, c)));
        MethodBeat.o(33992);
    }

    /**
     * The code parameter is not used. The request depends only on key, secret and expire.
     */
    private Observable<ApiCredential> fetchDetail(String key, String secret, String expire, CodeResult code) {
        MethodBeat.i(34006);
        Observable<ApiCredential> apiCredentialObservable = dataSource.fetchItems(key, secret, expire);
        MethodBeat.o(34006);
        return apiCredentialObservable;
    }

    @Override
    public void loadMembers(String accessToken, String openId, String refreshToken) {
        MethodBeat.i(33993);
        // fetchCounts goes through the children pipeline, so it toggles setRefreshing rather than
        // setLoading.
        applyIoSchedulers(dataSource.fetchCounts(accessToken, openId, refreshToken));
        MethodBeat.o(33993);
    }

    private void showDetailLoading() {
        MethodBeat.i(34005);
        this.view.setLoading(true);
        MethodBeat.o(34005);
    }

    @Override
    public void loadHistory(String token, String detail, String data) {
        MethodBeat.i(33994);
        // setLoading(true) is hooked into the chain before the handlers. Both handlers reset it to
        // false.
        addSubscription(dataSource.fetchExtras(token, detail, data)
                .compose(ioTransformer())
                .doOnSubscribe(this::showDetailLoading)
                .subscribe(this::onDetailLoaded, this::onDetailFailed));
        MethodBeat.o(33994);
    }

    private void onDetailLoaded(LoginCountResult result) {
        MethodBeat.i(34004);
        this.view.setLoading(false);
        // The view receives the login count and first-login flag from the result.
        this.view.setFlag(result.getTimes(), result.isFirstLogin());
        MethodBeat.o(34004);
    }

    private void onDetailFailed(Throwable throwable) {
        MethodBeat.i(34003);
        // Loading is cleared before the payload check, so it is reset even for errors that produce
        // no status.
        this.view.setLoading(false);
        Object result = AuthRequest.unwrap(throwable);
        if (result != null && result instanceof LoginCountResult) {
            LoginCountResult error = (LoginCountResult) result;
            this.view.showStatus(error.getCode(), error.getMessage());
        }
        MethodBeat.o(34003);
    }

    /**
     * Shared by every ApiCredential request. Loading is set on start and cleared on both outcomes.
     */
    private void applyComputationSchedulers(Observable<ApiCredential> observable) {
        MethodBeat.i(33995);
        addSubscription(observable.compose(ioTransformer())
                .doOnSubscribe(this::showItemsLoading)
                .subscribe(this::onItemsLoaded, this::onItemsFailed));
        MethodBeat.o(33995);
    }

    private void showItemsLoading() {
        MethodBeat.i(34002);
        this.view.setLoading(true);
        MethodBeat.o(34002);
    }

    private void onItemsLoaded(ApiCredential result) {
        MethodBeat.i(34001);
        this.view.setLoading(false);
        this.view.showItems(result);
        MethodBeat.o(34001);
    }

    private void onItemsFailed(Throwable throwable) {
        MethodBeat.i(34000);
        // Reset first so the spinner stops even when the error carries no ApiCredential.
        this.view.setLoading(false);
        Object result = AuthRequest.unwrap(throwable);
        if (result != null && result instanceof ApiCredential) {
            ApiCredential error = (ApiCredential) result;
            this.view.showItemsError(error.getCode(), error.getMessage(), error);
        }
        MethodBeat.o(34000);
    }

    /**
     * Shared by EmptyResult requests. It uses the refreshing flag rather than the loading flag.
     */
    private void applyIoSchedulers(Observable<EmptyResult> observable) {
        MethodBeat.i(33996);
        addSubscription(observable.compose(ioTransformer())
                .doOnSubscribe(this::showChildrenLoading)
                .subscribe(this::onChildrenLoaded, this::onChildrenFailed));
        MethodBeat.o(33996);
    }

    private void showChildrenLoading() {
        MethodBeat.i(33999);
        this.view.setRefreshing(true);
        MethodBeat.o(33999);
    }

    private void onChildrenLoaded(EmptyResult result) {
        MethodBeat.i(33998);
        this.view.setRefreshing(false);
        this.view.showChildren(result);
        MethodBeat.o(33998);
    }

    private void onChildrenFailed(Throwable throwable) {
        MethodBeat.i(33997);
        // Refreshing is cleared for every failure. showChildrenError fires only for an EmptyResult
        // payload.
        this.view.setRefreshing(false);
        Object result = AuthRequest.unwrap(throwable);
        if (result != null && result instanceof EmptyResult) {
            EmptyResult error = (EmptyResult) result;
            this.view.showChildrenError(error.getCode(), error.getMessage(), error);
        }
        MethodBeat.o(33997);
    }
}
