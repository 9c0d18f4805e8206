package com.melverel.cloudoffice.UI.circle.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request3.AccountApi;
import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.circle.request.CircleInfoRequest;
import com.melverel.cloudoffice.UI.circle.request.EntityRequest;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.a.http.RequestParams;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Like GroupNamePresenter; the three loads share one view's loading indicator, so the first to
 * finish may hide it while the others are still loading.
 */
public class GroupInfoPresenter extends BasePresenter<GroupInfoContract2.View>
        implements GroupInfoContract2.Presenter {

    private AccountApi service;

    public GroupInfoPresenter(GroupInfoContract2.View view) {
        super(view);
        MethodBeat.i(84760);
        service = new AccountApi(this.getActivity());
        MethodBeat.o(84760);
    }

    /**
     * The number argument is not used.
     */
    public void loadGroupInfo(String groupId, String number) {
        MethodBeat.i(84761);

        GroupInfoPresenter self = this;
        Observable<GroupInfo> observable = Observable.create((Observable.OnSubscribe<GroupInfo>) subscriber -> {
            self.requestGroupInfo(groupId, subscriber);
        });
        subscriptions.add(observable
                .doOnSubscribe(() -> self.showGroupInfoLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> self.handleGroupInfo(info),
                        e -> self.handleGroupInfoError(e),
                        () -> self.hideGroupInfoLoading()));

        MethodBeat.o(84761);
    }

    private void requestGroupInfo(String groupId, Subscriber<? super GroupInfo> subscriber) {
        MethodBeat.i(84778);

        RequestParams params = new RequestParams();
        params.put("m", "get_info");
        // The trailing space in "group " is sent as written, the same as in GroupSettingPresenter.
        params.put("c", "group ");
        params.put("gid", groupId);

        CircleInfoRequest request = new CircleInfoRequest(params, view.getContainerActivity());
        request.setCallback(info -> deliverGroupInfo(subscriber, (GroupInfo) info));
        request.setMethod(HttpMethod.Post);

        MethodBeat.o(84778);
    }

    private static void deliverGroupInfo(Subscriber<? super GroupInfo> subscriber, GroupInfo info) {
        MethodBeat.i(84779);

        subscriber.onNext(info);
        subscriber.onCompleted();

        MethodBeat.o(84779);
    }

    private void showGroupInfoLoading() {
        MethodBeat.i(84777);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84777);
            return;
        }
        GroupInfoPresenter.this.view.onLoadingStart();

        MethodBeat.o(84777);
    }

    private void handleGroupInfo(GroupInfo info) {
        MethodBeat.i(84776);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84776);
            return;
        }
        if (info.isSuccess()) {
            GroupInfoPresenter.this.view.showGroupInfo(info);
        } else {
            GroupInfoPresenter.this.view.showMessage(info.getErrorCode(), info.getMessage());
        }

        MethodBeat.o(84776);
    }

    private void handleGroupInfoError(Throwable e) {
        MethodBeat.i(84775);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84775);
            return;
        }
        // A transport failure is reported with the fixed code 2000, while server failures keep
        // their own codes.
        GroupInfoPresenter.this.view.showMessage(2000, getErrorMessage());

        MethodBeat.o(84775);
    }

    private void hideGroupInfoLoading() {
        MethodBeat.i(84774);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84774);
            return;
        }
        GroupInfoPresenter.this.view.hideLoading();

        MethodBeat.o(84774);
    }

    /**
     * Offset, memberId and gid are passed straight to updateBinding in that order; the names do
     * not change what is sent.
     */
    public void loadMembers(int offset, int memberId, String gid) {
        MethodBeat.i(84762);

        Observable<EmptyResponse> observable = service.updateBinding(offset, memberId, gid);
        GroupInfoPresenter self = this;
        subscriptions.add(observable
                .doOnSubscribe(() -> self.showMembersLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> self.handleMembers(response),
                        e -> self.handleMembersError(e),
                        () -> self.hideMembersLoading()));

        MethodBeat.o(84762);
    }

    private void showMembersLoading() {
        MethodBeat.i(84773);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84773);
            return;
        }
        GroupInfoPresenter.this.view.onLoadingStart();

        MethodBeat.o(84773);
    }

    private void handleMembers(EmptyResponse response) {
        MethodBeat.i(84772);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84772);
            return;
        }
        if (response.isSuccess()) {
            // This uses the inherited view field directly; the detached check above is what makes
            // this call safe.
            view.showMembers(response);
        } else {
            view.showMessage(response.getErrorCode(), response.getMessage());
        }

        MethodBeat.o(84772);
    }

    private void handleMembersError(Throwable e) {
        MethodBeat.i(84771);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84771);
            return;
        }
        GroupInfoPresenter.this.view.showMessage(2000, getErrorMessage());

        MethodBeat.o(84771);
    }

    private void hideMembersLoading() {
        MethodBeat.i(84770);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84770);
            return;
        }
        GroupInfoPresenter.this.view.hideLoading();

        MethodBeat.o(84770);
    }

    public void loadPermissions() {
        MethodBeat.i(84763);

        // The request is shared across subscriptions, so subscribing twice replaces the callback
        // on the same instance.
        EntityRequest request = new EntityRequest(getActivity());
        Observable<com.melverel.cloudoffice.UI.Me.entity.GroupInfo> observable = Observable.create((Observable.OnSubscribe<com.melverel.cloudoffice.UI.Me.entity.GroupInfo>) subscriber -> {
            deliverPermissions(request, subscriber);
        });
        GroupInfoPresenter self = this;
        subscriptions.add(observable
                .doOnSubscribe(() -> self.showPermissionsLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permissions -> self.handlePermissions(permissions),
                        e -> self.handlePermissionsError(e),
                        () -> self.hidePermissionsLoading()));

        MethodBeat.o(84763);
    }

    private static void deliverPermissions(EntityRequest request, Subscriber<? super com.melverel.cloudoffice.UI.Me.entity.GroupInfo> subscriber) {
        MethodBeat.i(84768);

        request.setCallback(info -> deliverEntity(subscriber, (com.melverel.cloudoffice.UI.Me.entity.GroupInfo) info));
        request.setMethod(HttpMethod.Post);

        MethodBeat.o(84768);
    }

    private static void deliverEntity(Subscriber<? super com.melverel.cloudoffice.UI.Me.entity.GroupInfo> subscriber, com.melverel.cloudoffice.UI.Me.entity.GroupInfo info) {
        MethodBeat.i(84769);

        subscriber.onNext(info);
        subscriber.onCompleted();

        MethodBeat.o(84769);
    }

    private void showPermissionsLoading() {
        MethodBeat.i(84767);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84767);
            return;
        }
        GroupInfoPresenter.this.view.onLoadingStart();

        MethodBeat.o(84767);
    }

    private void handlePermissions(com.melverel.cloudoffice.UI.Me.entity.GroupInfo info) {
        MethodBeat.i(84766);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84766);
            return;
        }
        if (info.isSuccess()) {
            GroupInfoPresenter.this.view.showPermissions(info);
        } else {
            GroupInfoPresenter.this.view.showMessage(info.getCode(), info.getMessage());
        }

        MethodBeat.o(84766);
    }

    private void handlePermissionsError(Throwable e) {
        MethodBeat.i(84765);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84765);
            return;
        }
        GroupInfoPresenter.this.view.showMessage(2000, getErrorMessage());

        MethodBeat.o(84765);
    }

    private void hidePermissionsLoading() {
        MethodBeat.i(84764);

        if (GroupInfoPresenter.this.isDetached()) {
            MethodBeat.o(84764);
            return;
        }
        GroupInfoPresenter.this.view.hideLoading();

        MethodBeat.o(84764);
    }
}
