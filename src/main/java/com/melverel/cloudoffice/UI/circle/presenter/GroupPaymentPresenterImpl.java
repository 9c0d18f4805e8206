package com.melverel.cloudoffice.UI.circle.presenter;

import androidx.annotation.NonNull;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CountResponse;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;
import com.melverel.cloudoffice.UI.circle.model.OrderInfo;
import com.melverel.cloudoffice.UI.circle.request.CircleDetailRequest2;
import com.melverel.cloudoffice.UI.circle.request.CirclePositionRequest;
import com.melverel.cloudoffice.UI.circle.request.NoteResponseParser;
import com.melverel.cloudoffice.UI.circle.request.TextResponseParser;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the group payment screen. Each load wraps one HTTP request in an Observable,
 * delivers on the Android main thread and keeps the subscription in one composite owned by this
 * presenter.
 */
public class GroupPaymentPresenterImpl implements DetailContract.Presenter {

    DetailContract.View view;
    CompositeSubscription subscriptions;

    /**
     * Registers itself with the view during construction, so the view can call back before the
     * composite exists; the composite is created only on the following line.
     */
    public GroupPaymentPresenterImpl(@NonNull DetailContract.View view) {
        this.view = view;
        this.view.attachPresenter(this);
        subscriptions = new CompositeSubscription();
    }

    /**
     * Ends the running requests; their results no longer reach the view.
     */
    public void detach() {
        subscriptions.unsubscribe();
    }

    @Override
    public void loadDetails() {
        // The request runs when the Observable is subscribed, not when it is built.
        Observable<CountResponse> observable = Observable.create((Subscriber<? super CountResponse> subscriber) -> fetchSqcodeCount(subscriber));
        subscriptions.add(
                observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe((CountResponse result) -> GroupPaymentPresenterImpl.this.handleSqcodeCount(result), (Throwable throwable) -> GroupPaymentPresenterImpl.this.handleSqcodeError(throwable))
        );
    }

    /**
     * Counts come from the "payment" controller, method "sqcode_count", fetched with GET.
     */
    private void fetchSqcodeCount(Subscriber<? super CountResponse> subscriber) {
        RequestParams params = new RequestParams();
        params.put("c", "payment");
        params.put("m", "sqcode_count");

        TextResponseParser textResponseParser = new TextResponseParser(params, view.getContainerActivity());
        textResponseParser.setCallback(result -> deliverSqcodeCount(subscriber, (CountResponse) result));
        textResponseParser.execute(HttpMethod.Get);

        return;
    }

    /**
     * Emits exactly one value and then completes, so each subscription ends after a single
     * response.
     */
    private static void deliverSqcodeCount(Subscriber<? super CountResponse> subscriber, CountResponse result) {
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

    /**
     * Once the composite reports it is unsubscribed, late results are dropped instead of reaching
     * a view that may be gone.
     */
    private void handleSqcodeCount(CountResponse result) {
        if (subscriptions.isUnsubscribed()) {
            return;
        }
        if (result.isSuccess()) {
            view.showMembers(result, view.getContainerActivity());
        } else {
            view.showMessage(result.getCode(), result.getMessage());
        }
    }

    /**
     * Failures show a generic string with code 0. The null check avoids building the text after
     * the view has lost its context.
     */
    private void handleSqcodeError(Throwable throwable) {
        if (view.getContainerActivity() != null) {
            view.showMessage(0, view.getContainerActivity().getString(R.string.bt8));
        }
    }

    @Override
    public void updateDetails(String gid, String key, String value) {
        Observable<OrderInfo> observable = Observable.create((Subscriber<? super OrderInfo> subscriber) -> fetchRenew(gid, key, value, subscriber));
        subscriptions.add(
                observable.observeOn(AndroidSchedulers.mainThread()).subscribe((OrderInfo result) -> GroupPaymentPresenterImpl.this.handleRenew(result), (Throwable throwable) -> GroupPaymentPresenterImpl.this.handleRenewError(throwable))
        );
    }

    /**
     * Only the flag named by key goes out: "use_money" and "use_stock" send 1, "code" sends the
     * given value, and any other key sends gid alone. The request is a POST to payment renew.
     */
    private void fetchRenew(String gid, String key, String value, Subscriber<? super OrderInfo> subscriber) {
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        switch (key) {
            case "use_money":
            case "use_stock":
                params.putInt(key, 1);
                break;
            case "code":
                params.put(key, value);
                break;
            default:
                break;
        }
        params.put("c", "payment");
        params.put("m", "renew");
        NoteResponseParser noteResponseParser = new NoteResponseParser(params, view.getContainerActivity());
        noteResponseParser.setCallback(result -> GroupPaymentPresenterImpl.this.deliverRenew(subscriber, (OrderInfo) result));
        noteResponseParser.execute(HttpMethod.Post);
        return;
    }

    private static void deliverRenew(Subscriber<? super OrderInfo> subscriber, OrderInfo result) {
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

    /**
     * Unlike the other handlers, this one does not check whether the composite is unsubscribed.
     */
    private void handleRenew(OrderInfo result) {
        if (result.isSuccess()) {
            view.showJoinState(result);
        } else {
            view.showMessage(result.getCode(), result.getMessage());
        }
    }

    /**
     * This reads the view context without a null check, unlike handleSqcodeError.
     */
    private void handleRenewError(Throwable throwable) {
        view.showMessage(0, view.getContainerActivity().getString(R.string.bt8));
    }

    @Override
    public void loadMemberList(String gid) {
        Observable<GroupInfo2> observable = Observable.create((Observable.OnSubscribe<GroupInfo2>) subscriber -> fetchGroupBrief(gid, subscriber));
        subscriptions.add(
                observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe((GroupInfo2 result) -> GroupPaymentPresenterImpl.this.handleGroupBrief(result), (Throwable throwable) -> GroupPaymentPresenterImpl.this.handleGroupBriefError(throwable))
        );
    }

    /**
     * Brief group info comes from group get_brief_info for the given gid.
     */
    private void fetchGroupBrief(String gid, Subscriber<? super GroupInfo2> subscriber) {
        RequestParams params = new RequestParams();
        params.put("c", "group");
        params.put("m", "get_brief_info");
        params.put("gid", gid);
        CirclePositionRequest request = new CirclePositionRequest(params, view.getContainerActivity());
        request.setCallback(result -> GroupPaymentPresenterImpl.this.deliverGroupBrief(subscriber, (GroupInfo2) result));
        request.execute(HttpMethod.Get);
        return;
    }

    private static void deliverGroupBrief(Subscriber<? super GroupInfo2> subscriber, GroupInfo2 result) {
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

    private void handleGroupBrief(GroupInfo2 result) {
        if (subscriptions.isUnsubscribed()) {
            return;
        }
        if (result.isSuccess()) {
            view.showNews(result);
        } else {
            view.showMessage(result.getErrorCode(), result.getMessage());
        }
    }

    private void handleGroupBriefError(Throwable throwable) {
        view.showMessage(0, view.getContainerActivity().getString(R.string.bt8));
    }

    @Override
    public void refresh() {
        //do nothing
    }

    @Override
    public void deleteMember(String gid) {
        // The loading indicator is shown on subscribe, before the request starts. It is hidden
        // only on completion, so an error path leaves it to the error handler's message.
        Observable<CircleGroup> observable = Observable.create((Observable.OnSubscribe<CircleGroup>) subscriber -> fetchGroupInfo(gid, subscriber));
        subscriptions.add(observable
                        .doOnSubscribe(GroupPaymentPresenterImpl.this::showLoading).observeOn(AndroidSchedulers.mainThread())
                        .subscribe((CircleGroup group) -> GroupPaymentPresenterImpl.this.handleGroupInfo(group), (Throwable throwable) -> GroupPaymentPresenterImpl.this.handleGroupInfoError(throwable), GroupPaymentPresenterImpl.this::hideLoading)
        );
    }

    /**
     * Along with gid, the request sends the current user code, the account user id and the client
     * name "Android" from the application singleton.
     */
    private void fetchGroupInfo(String gid, Subscriber<? super CircleGroup> subscriber) {
        RequestParams params = new RequestParams();
        params.put("m", "get_info");
        // The value here is "group " with a trailing space, which differs from the other requests.
        params.put("c", "group ");
        params.put("gid", gid);
        params.put("yun_gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccount().getUserId());
        params.put("client", "Android");

        CircleDetailRequest2 request = new CircleDetailRequest2(params, view.getContainerActivity());
        request.setCallback(group -> GroupPaymentPresenterImpl.this.deliverGroupInfo(subscriber, (CircleGroup) group));
        request.execute(HttpMethod.Get);
        return;
    }

    private static void deliverGroupInfo(Subscriber<? super CircleGroup> subscriber, CircleGroup group) {
        subscriber.onNext(group);
        subscriber.onCompleted();
    }

    private void showLoading() {
        if (subscriptions.isUnsubscribed()) {
            return;
        }
        view.onLoadingStart();
    }

    /**
     * Details are shown only when the state holds and the group has not expired. Otherwise
     * errorData selects the update screen over a plain message.
     */
    private void handleGroupInfo(CircleGroup group) {
        if (subscriptions.isUnsubscribed()) {
            return;
        }
        if (group.isState() && !group.isExpire()) {
            view.showDetails(group);
        } else {
            if (group.errorData != null) {
                view.showDetailsUpdate(group);
            } else {
                view.showMessage(group.code, group.getMessage());
            }
        }
    }

    private void handleGroupInfoError(Throwable throwable) {
        if (subscriptions.isUnsubscribed()) {
            return;
        }
        view.showMessage(0, view.getContainerActivity().getString(R.string.bt8));
    }

    private void hideLoading() {
        if (subscriptions.isUnsubscribed()) {
            return;
        }
        view.hideLoading();
    }
}
