package com.melverel.cloudoffice.UI.circle.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.UI.circle.model.ForbidStatus;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.pay.CircleUserInfo;
import com.melverel.cloudoffice.UI.circle.request.CircleDataRequest2;
import com.melverel.cloudoffice.UI.circle.request.CircleDataRetryRequest;
import com.melverel.cloudoffice.UI.circle.request.CircleDetailRequest;
import com.melverel.cloudoffice.UI.circle.request.CircleDetailRequest2;
import com.melverel.cloudoffice.UI.circle.request.CircleMessageRequest;
import com.melverel.cloudoffice.UI.circle.request.CircleSimpleRequest;
import com.melverel.cloudoffice.UI.circle.request.UserIdRequest;
import com.melverel.cloudoffice.UI.circle.request.UserInfoLoader;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for group management screens. Each public load or action method starts one request,
 * tracks its subscription in subscriptions, and delivers results on the main thread.
 */
public class GroupManagePresenter extends BasePresenter<CircleManageContract.View2> implements CircleManageContract.Presenter {
    Context context;

    /**
     * The context is kept only for the pay-info loader; the other requests use the view's activity
     * instead.
     */
    public GroupManagePresenter(Context context,CircleManageContract.View2 view) {
        super(view);
        this.context = context;
    }

    /**
     * Loads the user's pay or task info for a group. No loading indicator is shown or hidden for
     * this call, unlike the other loaders in this class.
     */
    public void loadPayInfo(final String gid) {
        subscriptions.add(Observable.create(new Observable.OnSubscribe<CircleUserInfo>() {
            @Override
            public void call(final Subscriber<? super CircleUserInfo> subscriber) {
                requestPayInfo(gid, subscriber);
            }
        }).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CircleUserInfo>() {
            @Override
            public void call(CircleUserInfo circleUserInfo) {
                onPayInfoLoaded(circleUserInfo);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onPayInfoError(throwable);
            }
        }));
    }

    /**
     * The loader's callback is the only place that emits to the subscriber, so exactly one item
     * followed by completion is delivered per request.
     */
    private void requestPayInfo(String gid, final Subscriber<? super CircleUserInfo> subscriber) {
        UserInfoLoader loader = new UserInfoLoader(context, gid);
        loader.setCallback(info -> dispatchPayInfo(subscriber, info));
        loader.execute(HttpMethod.Get);
    }

    /**
     * onNext must come before onCompleted; an item emitted after completion would not reach the
     * success handler.
     */
    private static void dispatchPayInfo(final Subscriber<? super CircleUserInfo> subscriber, final CircleUserInfo info) {
        subscriber.onNext(info);
        subscriber.onCompleted();
    }

    /**
     * Every result handler checks isDetached() first, so a reply arriving after the view is gone
     * never touches it.
     */
    private void onPayInfoLoaded(CircleUserInfo info) {
        if (isDetached()) {
            return;
        }
        if (info.isSuccess()) {
            view.showTask(info);
        } else {
            view.showMessage(info.getErrorMessage());
        }
    }

    /**
     * This handler and the group-info error handler print the stack trace; the other error
     * handlers only show the generic message.
     */
    private void onPayInfoError(Throwable throwable) {
        throwable.printStackTrace();
        if (isDetached()) {
            return;
        }
        // Failures are reported through the overload that takes a code and the activity, with 2000
        // as the code.
        view.showMessage(2000, getErrorMessage());
    }

    /**
     * Loads group details. The loading indicator is shown before the request and hidden only in
     * the completion action.
     */
    public void loadGroupInfo(final String gid) {
        subscriptions.add(Observable.create(new Observable.OnSubscribe<CircleGroup>() {
            @Override
            public void call(Subscriber<? super CircleGroup> subscriber) {
                requestGroupInfo(gid, subscriber);
            }
        }).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showGroupLoading();
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CircleGroup>() {
            @Override
            public void call(CircleGroup circleGroup) {
                onGroupInfoLoaded(circleGroup);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onGroupInfoError(throwable);
            }
        }, new Action0() {
            @Override
            public void call() {
                // The completion action is not called after an error, so on the error path only
                // the error message is shown.
                hideGroupLoading();
            }
        }));
    }

    /**
     * Builds a GET request for the group identified by gid. The view's activity is passed to the
     * request, so the view must be attached when this runs.
     */
    private void requestGroupInfo(String gid, final Subscriber<? super CircleGroup> subscriber) {
        RequestParams params = new RequestParams();
        params.put("m", "get_info");
        params.put("c", "group ");
        params.put("gid", gid);
        CircleDetailRequest2 request = new CircleDetailRequest2(params, view.getContainerActivity());
        request.setCallback(group -> dispatchGroupInfo(subscriber, (CircleGroup) group));
        request.execute(HttpMethod.Get);
    }

    private static void dispatchGroupInfo(final Subscriber<? super CircleGroup> subscriber, final CircleGroup group) {
        subscriber.onNext(group);
        subscriber.onCompleted();
    }

    private void showGroupLoading() {
        view.onLoadingStart();
    }

    /**
     * A reply that reports failure shows its error message instead of the group.
     */
    private void onGroupInfoLoaded(CircleGroup group) {
        if (isDetached()) {
            return;
        }
        if (group.isSuccess()) {
            view.showGroupInfo(group);
        } else {
            view.showMessage(group.getMessage());
        }
    }

    private void onGroupInfoError(Throwable throwable) {
        throwable.printStackTrace();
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

    /**
     * Loads the current user's permissions in a group, optionally about another member given by
     * uid.
     */
    public void loadPurviews(final String gid, final String uid) {
        subscriptions.add(Observable.create(new Observable.OnSubscribe<CirclePermission>() {
            @Override
            public void call(Subscriber<? super CirclePermission> subscriber) {
                requestPurviews(gid, uid, subscriber);
            }
        }).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showPurviewLoading();
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CirclePermission>() {
            @Override
            public void call(CirclePermission integerListResponse) {
                onPurviewsLoaded(integerListResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onPurviewsError(throwable);
            }
        }, new Action0() {
            @Override
            public void call() {
                hidePurviewLoading();
            }
        }));
    }

    /**
     * user_id always comes from the application's current user, so a signed-in user must exist or
     * the call to getUserId fails.
     */
    private void requestPurviews(String gid, String uid, final Subscriber<? super CirclePermission> subscriber) {
        RequestParams params = new RequestParams();
        params.put("m", "get_purviews");
        params.put("c", "misc");
        params.put("client", "Android");
        params.put("app_ver", "26.0.0");
        params.put("gid", gid);
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        // A null or empty uid omits the "uid" parameter entirely rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        UserIdRequest request = new UserIdRequest(params, view.getContainerActivity());
        request.setCallback(permission -> dispatchPurviews(subscriber, (CirclePermission) permission));
        request.execute(HttpMethod.Get);
    }

    private static void dispatchPurviews(final Subscriber<? super CirclePermission> subscriber, final CirclePermission list) {
        subscriber.onNext(list);
        subscriber.onCompleted();
    }

    private void showPurviewLoading() {
        view.onLoadingStart();
    }

    /**
     * Success is judged by isState(), not isSuccess() as in the other loaders. Failures pass both
     * code and message to showError.
     */
    private void onPurviewsLoaded(CirclePermission integerListResponse) {
        if (isDetached()) {
            return;
        }
        if (integerListResponse.isSuccess()) {
            view.showPurviews(integerListResponse);
        } else {
            view.showError(integerListResponse.getErrorCode(), integerListResponse.getMessage());
        }
    }

    /**
     * This handler does not print the throwable; only the generic message is shown.
     */
    private void onPurviewsError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void hidePurviewLoading() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }

    /**
     * Bans the members listed in uids from a group, with the given expire value. The request is
     * sent as a POST.
     */
    public void banMember(final String gid, final String uids, final String expire) {
        subscriptions.add(Observable.create(new Observable.OnSubscribe<ListResponse>() {
            @Override
            public void call(Subscriber<? super ListResponse> subscriber) {
                requestBanMember(gid, uids, expire, subscriber);
            }
        }).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showBanLoading();
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ListResponse>() {
            @Override
            public void call(ListResponse listResponse) {
                onBanResult(listResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onBanError(throwable);
            }
        }, new Action0() {
            @Override
            public void call() {
                hideBanLoading();
            }
        }));
    }

    /**
     * expire is already a String, so String.valueOf only turns null into the text "null".
     */
    private void requestBanMember(String gid, String uids, String expire, final Subscriber<? super ListResponse> subscriber) {
        RequestParams params = new RequestParams();
        params.put("m", "manage_members");
        params.put("c", "misc");
        params.put("gid", gid);
        params.put("uids", uids);
        params.put("op", "ban");
        params.put("expire", String.valueOf(expire));
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        CircleSimpleRequest request = new CircleSimpleRequest(params, view.getContainerActivity());
        request.setCallback(response -> dispatchBanResult(subscriber, response));
        request.execute(HttpMethod.Post);
    }

    private static void dispatchBanResult(final Subscriber<? super ListResponse> subscriber, final ListResponse response) {
        subscriber.onNext(response);
        subscriber.onCompleted();
    }

    private void showBanLoading() {
        view.onLoadingStart();
    }

    /**
     * A ListResponse is judged by its public state field. On failure its message field goes to
     * showErrorMessage.
     */
    private void onBanResult(ListResponse response) {
        if (isDetached()) {
            return;
        }
        if (response.state) {
            view.showBanSuccess(response);
        } else {
            view.showErrorMessage(response.message);
        }
    }

    private void onBanError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void hideBanLoading() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }

    /**
     * Sets or changes a member's manager role in a group; the type argument is passed through
     * unchanged.
     */
    public void setManager(final String gid, final String uid, final String type) {
        subscriptions.add(Observable.create(new Observable.OnSubscribe<ListResponse>() {
            @Override
            public void call(Subscriber<? super ListResponse> subscriber) {
                requestSetManager(gid, uid, type, subscriber);
            }
        }).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showSetManagerLoading();
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ListResponse>() {
            @Override
            public void call(ListResponse listResponse) {
                onSetManagerResult(listResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onSetManagerError(throwable);
            }
        }, new Action0() {
            @Override
            public void call() {
                hideSetManagerLoading();
            }
        }));
    }

    /**
     * As with the ban request, String.valueOf on a String only affects null, which is sent as
     * "null".
     */
    private void requestSetManager(String gid, String uid, String type, final Subscriber<? super ListResponse> subscriber) {
        RequestParams params = new RequestParams();
        params.put("m", "set_manager");
        params.put("c", "misc");
        params.put("gid", gid);
        params.put("uid", uid);
        params.put("type", String.valueOf(type));
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        CircleDataRequest2 request = new CircleDataRequest2(params, view.getContainerActivity());
        request.setCallback(response -> dispatchSetManagerResult(subscriber, response));
        request.execute(HttpMethod.Post);
    }

    private static void dispatchSetManagerResult(final Subscriber<? super ListResponse> subscriber, final ListResponse response) {
        subscriber.onNext(response);
        subscriber.onCompleted();
    }

    private void showSetManagerLoading() {
        view.onLoadingStart();
    }

    private void onSetManagerResult(ListResponse response) {
        if (isDetached()) {
            return;
        }
        if (response.state) {
            view.showSetManagerSuccess(response);
        } else {
            view.showErrorMessage(response.message);
        }
    }

    private void onSetManagerError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void hideSetManagerLoading() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }

    /**
     * Sends the chosen permission flags for one member of a group. The loading indicator is shown
     * when the call starts and hidden on completion, and the outcome is routed to the assign-power
     * view methods.
     */
    public void assignPower(final String gid, final String uid, final int[] powerArr) {
        subscriptions.add(Observable.create(new Observable.OnSubscribe<ListResponse>() {
            @Override
            public void call(Subscriber<? super ListResponse> subscriber) {
                requestAssignPower(gid, uid, powerArr, subscriber);
            }
        }).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showAssignPowerLoading();
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ListResponse>() {
            @Override
            public void call(ListResponse listResponse) {
                onAssignPowerResult(listResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onAssignPowerError(throwable);
            }
        }, new Action0() {
            @Override
            public void call() {
                hideAssignPowerLoading();
            }
        }));
    }

    /**
     * Builds and posts the assign_power request. Each index of powerArr maps by position to a
     * named permission.
     */
    private void requestAssignPower(String gid, String uid, int[] powerArr, final Subscriber<? super ListResponse> subscriber) {
        RequestParams params = new RequestParams();
        params.put("m", "assign_power");
        params.put("c", "misc");
        params.put("gid", gid);
        params.put("uid", uid);
        // powerArr holds one 0/1 flag per permission, in the order listed below
        StringBuilder stringBuilder = new StringBuilder();
        // Permissions are read only when powerArr has exactly 7 entries; any other length,
        // including an empty array, sends an empty "powers" value. A null array throws before the
        // request is built.
        if (powerArr.length == 7) {
            // Only the value 1 switches a permission on; 0 or any other number leaves it out. The
            // index order is basic, theme, resume, report, members, commend, topics, so reordering
            // these checks changes which permission each caller flag grants.
            if (powerArr[0] == 1) {
                stringBuilder.append("basic,");
            }
            if (powerArr[1] == 1) {
                stringBuilder.append("theme,");
            }
            if (powerArr[2] == 1) {
                stringBuilder.append("resume,");
            }
            if (powerArr[3] == 1) {
                stringBuilder.append("report,");
            }
            if (powerArr[4] == 1) {
                stringBuilder.append("members,");
            }
            if (powerArr[5] == 1) {
                stringBuilder.append("commend,");
            }
            // Only "topics" is appended without a comma. For example, {1,0,0,0,0,0,1} gives
            // "basic,topics", while {1,1,0,0,0,0,0} gives "basic,theme," with the trailing comma
            // kept.
            if (powerArr[6] == 1) {
                stringBuilder.append("topics");
            }
        }
        // The joined string is sent as-is. It is never trimmed or checked for emptiness before the
        // request goes out.
        params.put("powers", stringBuilder.toString());
        CircleDataRetryRequest request = new CircleDataRetryRequest(params, view.getContainerActivity());
        request.setCallback(response -> dispatchAssignPowerResult(subscriber, response));
        request.execute(HttpMethod.Post);
    }

    private static void dispatchAssignPowerResult(final Subscriber<? super ListResponse> subscriber, final ListResponse response) {
        subscriber.onNext(response);
        subscriber.onCompleted();
    }

    private void showAssignPowerLoading() {
        view.onLoadingStart();
    }

    private void onAssignPowerResult(ListResponse response) {
        if (isDetached()) {
            return;
        }
        if (response.state) {
            view.showAssignPowerSuccess(response);
        } else {
            view.showErrorMessage(response.message);
        }
    }

    private void onAssignPowerError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void hideAssignPowerLoading() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }

    /**
     * Loads one member's details within a group.
     */
    public void loadMemberInfo(final String gid, final String uid) {
        subscriptions.add(Observable.create(new Observable.OnSubscribe<CircleMemberList>() {
            @Override
            public void call(Subscriber<? super CircleMemberList> subscriber) {
                requestMemberInfo(gid, uid, subscriber);
            }
        }).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showMemberInfoLoading();
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CircleMemberList>() {
            @Override
            public void call(CircleMemberList memberList) {
                onMemberInfoLoaded(memberList);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onMemberInfoError(throwable);
            }
        }, new Action0() {
            @Override
            public void call() {
                hideMemberInfoLoading();
            }
        }));
    }

    /**
     * show_joined is always sent as "1" for this request.
     */
    private void requestMemberInfo(String gid, String uid, final Subscriber<? super CircleMemberList> subscriber) {
        RequestParams params = new RequestParams();
        params.put("m", "get_member_info");
        params.put("gid", gid);
        params.put("uid", uid);
        params.put("c", "misc");
        params.put("show_joined", "1");
        CircleDetailRequest request = new CircleDetailRequest(params, view.getContainerActivity());
        request.setCallback(member -> dispatchMemberInfo(subscriber, (CircleMemberList) member));
        request.execute(HttpMethod.Get);
    }

    private static void dispatchMemberInfo(final Subscriber<? super CircleMemberList> subscriber, final CircleMemberList member) {
        subscriber.onNext(member);
        subscriber.onCompleted();
    }

    private void showMemberInfoLoading() {
        view.onLoadingStart();
    }

    /**
     * On success the data is cast to CircleMemberList.Member. Any other payload type throws
     * ClassCastException here on the main thread.
     */
    private void onMemberInfoLoaded(CircleMemberList memberList) {
        if (isDetached()) {
            return;
        }
        if (memberList.isSuccess()) {
            view.showMemberInfo((CircleMemberList.Member) memberList.getData());
        } else {
            view.showMessage(memberList.getErrorCode(), memberList.getMessage());
        }
    }

    private void onMemberInfoError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void hideMemberInfoLoading() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }

    /**
     * Checks whether the current user is forbidden in relation to the user given by uid. The
     * request is not scoped to a group.
     */
    public void loadForbidStatus(final String uid) {
        subscriptions.add(Observable.create(new Observable.OnSubscribe<ForbidStatus>() {
            @Override
            public void call(Subscriber<? super ForbidStatus> subscriber) {
                requestForbidStatus(uid, subscriber);
            }
        }).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showForbidLoading();
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ForbidStatus>() {
            @Override
            public void call(ForbidStatus forbidStatus) {
                onForbidStatusLoaded(forbidStatus);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onForbidStatusError(throwable);
            }
        }, new Action0() {
            @Override
            public void call() {
                hideForbidLoading();
            }
        }));
    }

    /**
     * This request uses a "method" key instead of the "m"/"c" pair used by the other requests
     * here.
     */
    private void requestForbidStatus(String uid, final Subscriber<? super ForbidStatus> subscriber) {
        RequestParams params = new RequestParams();
        params.put("method", "isforbid");
        params.put("friend_id", uid);
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        CircleMessageRequest request = new CircleMessageRequest(params, view.getContainerActivity());
        request.setCallback(status -> dispatchForbidStatus(subscriber, (ForbidStatus) status));
        request.execute(HttpMethod.Get);
    }

    private static void dispatchForbidStatus(final Subscriber<? super ForbidStatus> subscriber, final ForbidStatus status) {
        subscriber.onNext(status);
        subscriber.onCompleted();
    }

    private void showForbidLoading() {
        view.onLoadingStart();
    }

    /**
     * Only the boolean from isForbid() reaches the view; the rest of the status object is dropped.
     */
    private void onForbidStatusLoaded(ForbidStatus status) {
        if (isDetached()) {
            return;
        }
        if (status.isSuccess()) {
            view.showForbidStatus(status.isForbid());
        } else {
            view.showMessage(status.getErrorCode(), status.getMessage());
        }
    }

    private void onForbidStatusError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void hideForbidLoading() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }
}
