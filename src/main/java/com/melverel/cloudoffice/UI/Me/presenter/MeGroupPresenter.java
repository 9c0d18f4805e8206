package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.model.CheckMobileResult;
import com.melverel.cloudoffice.UI.Me.entity.model.GroupInfoResult;
import com.melverel.cloudoffice.UI.Me.view2.ChartContract;
import com.melverel.cloudoffice.UI.Me.request.ApiUrlLoader;
import com.melverel.cloudoffice.UI.Me.request.MemberRequest;
import com.melverel.cloudoffice.UI.circle.presenter.BasePresenter;
import com.melverel.a.http.RequestParams;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for group info and group members; each load shows loading on subscribe and hides it on
 * completion.
 */
public class MeGroupPresenter extends BasePresenter<ChartContract.ChartView>
        implements ChartContract {

    public MeGroupPresenter(ChartContract.ChartView chartView) {
        super(chartView);
    }

    @Override
    public void loadGroup(String gid) {
        Observable<CheckMobileResult> observable = Observable.create(subscriber -> {
            fetchGroup(gid, subscriber);
        });

        subscriptions.add(observable
                .doOnSubscribe(this::showGroupLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleGroup,
                        this::handleGroupError,
                        this::hideGroupLoading));

    }

    private void fetchGroup(String gid, Subscriber<? super CheckMobileResult> subscriber) {
        RequestParams params = new RequestParams();
        // The gid is the only request parameter for the group lookup.
        params.put("gid", gid);
        ApiUrlLoader request = new ApiUrlLoader(view.getContainerActivity(), params);
        request.setCallback(obj -> {
            dispatchGroup(subscriber, (CheckMobileResult) obj);
        });
        request.execute(HttpMethod.Get);
    }

    /**
     * One result is emitted and then the stream completes, which triggers hideGroupLoading.
     */
    private static void dispatchGroup(Subscriber<? super CheckMobileResult> subscriber, CheckMobileResult obj) {
        subscriber.onNext(obj);
        subscriber.onCompleted();
    }

    private void showGroupLoading() {
        view.onLoadingStart();
    }

    private void handleGroup(CheckMobileResult result) {
        if (isDetached()) {
            return;
        }
        if (result.state) {
            view.showMobileCheck(result);
        } else {
            // Failures in a returned result and request errors both use code 2000.
            view.showMessage(2000, result.message);
        }
    }

    private void handleGroupError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void hideGroupLoading() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }

    @Override
    public void loadGroupMember(String gid, String channelId) {
        Observable<GroupInfoResult> observable = Observable.create(subscriber -> {
            fetchGroupMember(gid, channelId, subscriber);
        });

        subscriptions.add(observable
                .doOnSubscribe(this::showMemberLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleGroupMember,
                        this::handleMemberError,
                        this::hideMemberLoading));

    }

    private void fetchGroupMember(String gid, String code, Subscriber<? super GroupInfoResult> subscriber) {
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        // The channel id is sent to the server under the key code.
        params.put("code", code);
        // The gid is passed both to the request and in its parameters.
        MemberRequest request = new MemberRequest(view.getContainerActivity(), gid, params);
        request.setCallback(obj -> {
            dispatchGroupMember(subscriber, (GroupInfoResult) obj);
        });
        request.execute(HttpMethod.Get);
    }

    private static void dispatchGroupMember(Subscriber<? super GroupInfoResult> subscriber, GroupInfoResult obj) {
        subscriber.onNext(obj);
        subscriber.onCompleted();
    }

    private void showMemberLoading() {
        view.onLoadingStart();
    }

    private void handleGroupMember(GroupInfoResult result) {
        if (isDetached()) {
            return;
        }
        if (result.state) {
            view.showGroupInfo(result);
        } else {
            // A result with a false state shows its message text instead of the member data.
            view.showMessage(2000, result.message);
        }
    }

    private void handleMemberError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void hideMemberLoading() {
        if (isDetached()) {
            return;
        }

        view.hideLoading();
    }

}
