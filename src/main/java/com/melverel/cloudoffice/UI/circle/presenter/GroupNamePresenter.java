package com.melverel.cloudoffice.UI.circle.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request3.AccountApi;
import com.melverel.cloudoffice.UI.CRM.Model.PermissionInfo;
import com.melverel.cloudoffice.UI.circle.request.CircleStatusJsonRequest;
import com.melverel.cloudoffice.UI.circle.request.EntityRequest;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.a.http.RequestParams;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Subscriptions are added to the inherited set, so they can be released together; every handler
 * checks isDetached first.
 */
public class GroupNamePresenter extends BasePresenter<GroupNameContract.View>
        implements GroupNameContract.Presenter {

    private AccountApi service;

    public GroupNamePresenter(GroupNameContract.View view) {
        super(view);
        MethodBeat.i(84783);
        // The service field is set up here but is not used by any method of this class.
        service = new AccountApi(this.getActivity());
        MethodBeat.o(84783);
    }

    public void loadPermissions() {
        MethodBeat.i(84784);

        EntityRequest request = new EntityRequest(getActivity());
        // The request is built before subscribing, so every subscription to this observable
        // replaces the callback on that same instance.
        Observable<PermissionInfo> observable = Observable.create((Observable.OnSubscribe<PermissionInfo>) subscriber -> {
            deliverPermissions(request, subscriber);
        });
        GroupNamePresenter self = this;
        // Loading shows on subscribe and hides only on completion; on error hideLoading is not
        // called here.
        subscriptions.add(observable
                .doOnSubscribe(() -> self.showPermissionsLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permissions -> self.handlePermissions(permissions),
                        e -> self.handlePermissionsError(e),
                        () -> self.hidePermissionsLoading()));

        MethodBeat.o(84784);
    }

    private static void deliverPermissions(EntityRequest request, Subscriber<? super PermissionInfo> subscriber) {
        MethodBeat.i(84796);

        request.setCallback(info -> deliverEntity(subscriber, (PermissionInfo) info));
        request.setMethod(HttpMethod.Post);

        MethodBeat.o(84796);
    }

    private static void deliverEntity(Subscriber<? super PermissionInfo> subscriber, PermissionInfo info) {
        MethodBeat.i(84797);

        subscriber.onNext(info);
        subscriber.onCompleted();

        MethodBeat.o(84797);
    }

    private void showPermissionsLoading() {
        MethodBeat.i(84795);

        if (isDetached()) {
            MethodBeat.o(84795);
            return;
        }
        view.onLoadingStart();

        MethodBeat.o(84795);
    }

    private void handlePermissions(PermissionInfo info) {
        MethodBeat.i(84794);

        if (isDetached()) {
            MethodBeat.o(84794);
            return;
        }
        if (info.isSuccess()) {
            view.showPermissions(info);
        } else {
            view.showMessage(info.getCode(), info.getMessage());
        }

        MethodBeat.o(84794);
    }

    private void handlePermissionsError(Throwable e) {
        MethodBeat.i(84793);

        if (isDetached()) {
            MethodBeat.o(84793);
            return;
        }
        // Code 2000 is the fixed code used for a transport error, alongside the inherited error
        // text.
        view.showMessage(2000, getErrorMessage());

        MethodBeat.o(84793);
    }

    private void hidePermissionsLoading() {
        MethodBeat.i(84792);

        if (isDetached()) {
            MethodBeat.o(84792);
            return;
        }
        view.hideLoading();

        MethodBeat.o(84792);
    }

    public void checkGroupName(String name) {
        MethodBeat.i(84785);

        GroupNamePresenter self = this;
        Observable<BaseResult> observable = Observable.create((Observable.OnSubscribe<BaseResult>) subscriber -> {
            self.requestCheckGroupName(name, subscriber);
        });
        subscriptions.add(observable
                .doOnSubscribe(() -> self.showNameLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> self.handleCheckResult(result),
                        e -> self.handleCheckError(e),
                        () -> self.hideNameLoading()));

        MethodBeat.o(84785);
    }

    private void requestCheckGroupName(String name, Subscriber<? super BaseResult> subscriber) {
        MethodBeat.i(84790);

        RequestParams params = new RequestParams();
        params.put("c", "payment");
        params.put("m", "check_create_group_name");
        params.put("group_name", name);

        // Uses the view's activity, unlike loadPermissions, which uses the presenter's
        // getActivity.
        CircleStatusJsonRequest request = new CircleStatusJsonRequest(params, view.getContainerActivity());
        request.setCallback(result -> deliverCheckResult(subscriber, (BaseResult) result));
        request.setMethod(HttpMethod.Post);

        MethodBeat.o(84790);
    }

    private static void deliverCheckResult(Subscriber<? super BaseResult> subscriber, BaseResult result) {
        MethodBeat.i(84791);

        subscriber.onNext(result);
        subscriber.onCompleted();

        MethodBeat.o(84791);
    }

    private void showNameLoading() {
        MethodBeat.i(84789);

        if (isDetached()) {
            MethodBeat.o(84789);
            return;
        }
        view.onLoadingStart();

        MethodBeat.o(84789);
    }

    private void handleCheckResult(BaseResult result) {
        MethodBeat.i(84788);

        if (isDetached()) {
            MethodBeat.o(84788);
            return;
        }
        // A failed name check goes to showRenameResult, not to showMessage.
        if (result.isSuccess()) {
            view.showCheckResult(result);
        } else {
            view.showRenameResult(result);
        }

        MethodBeat.o(84788);
    }

    private void handleCheckError(Throwable e) {
        MethodBeat.i(84787);

        if (isDetached()) {
            MethodBeat.o(84787);
            return;
        }
        view.showMessage(2000, getErrorMessage());

        MethodBeat.o(84787);
    }

    private void hideNameLoading() {
        MethodBeat.i(84786);

        if (isDetached()) {
            MethodBeat.o(84786);
            return;
        }
        view.hideLoading();

        MethodBeat.o(84786);
    }
}
