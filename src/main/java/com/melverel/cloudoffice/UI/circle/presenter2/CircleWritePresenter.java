package com.melverel.cloudoffice.UI.circle.presenter2;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.OrderedParams;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Me.request3.AccountApi;
import com.melverel.cloudoffice.UI.circle.activity.CircleWriteInfoActivity;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.model.ProfileItem;
import com.melverel.cloudoffice.UI.circle.pay.OrderInfo;
import com.melverel.cloudoffice.UI.circle.pay.PayResponse;
import com.melverel.cloudoffice.UI.circle.presenter.BasePresenter;
import com.melverel.cloudoffice.UI.circle.presenter.CircleContracts;
import com.melverel.cloudoffice.UI.circle.request.CirclePayRequest;
import com.melverel.cloudoffice.UI.circle.request.CircleStatusJsonRequest;
import com.melverel.cloudoffice.UI.circle.request.PaymentCreateRequest;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Sends create-group, platform-order, settings and binding requests, and forwards each result to
 * the CircleView unless that view is detached.
 */
public class CircleWritePresenter extends BasePresenter<CircleContracts.CircleView> implements CircleContracts.CirclePresenter {

    public CircleWritePresenter(CircleWriteInfoActivity activity) {
        super(activity);
    }

    public void createGroup(String groupName, String orgSid, String name, int scale, int orgCharacter, String email,
                            String phone, String address, List<ProfileItem> contacts) {
        MethodBeat.i(84644);
        Observable observable = Observable.create(new Observable.OnSubscribe<PayResponse>() {
            @Override
            public void call(final Subscriber<? super PayResponse> subscriber) {
                buildCreateGroupRequest(groupName, orgSid, name, scale, orgCharacter, email, phone, address, contacts, subscriber);
            }
        });
        // b(Action0) runs hideCreateProgress once the stream ends, on success or error. It comes
        // before the switch to the main thread in the chain.
        subscriptions.add(observable
                .doAfterTerminate(() -> hideCreateProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCreateGroupSuccess((PayResponse) result),
                        throwable -> onCreateGroupError((Throwable) throwable),
                        () -> onCreateGroupComplete()));
        MethodBeat.o(84644);
    }

    private void onCreateGroupComplete() {
        MethodBeat.i(84664);
        view.hideLoading();
        MethodBeat.o(84664);
    }

    /**
     * The address parameter is sent as desc, and contacts fill the indexed org_addr entries. For
     * example, two contacts produce org_addr[0][code], org_addr[0][detail], org_addr[1][code] and
     * org_addr[1][detail]. A null contacts list throws NullPointerException.
     */
    private void buildCreateGroupRequest(String groupName, String orgSid, String name, int scale, int orgCharacter, String email,
                                         String phone, String desc, List<ProfileItem> contacts, Subscriber<? super PayResponse> subscriber) {
        MethodBeat.i(84668);
        RequestParams params = new RequestParams();
        params.put("group_name", groupName);
        params.put("org_sid", orgSid);
        params.put("org_name", name);
        params.putInt("org_scale", scale);
        params.putInt("org_character", orgCharacter);
        params.put("email", email);
        params.put("telephone", phone);
        params.put("desc", desc);
        for (int i = 0; i < contacts.size(); i++) {
            String keyCode = "org_addr[" + i + "][code]";
            String keyAddress = "org_addr[" + i + "][detail]";
            String code = contacts.get(i).getCode();
            String address = contacts.get(i).getSubtitle();
            // Empty or null codes and subtitles are sent as "", so every index always has both
            // keys.
            if (TextUtils.isEmpty(code)) {
                code = "";
            }
            params.put(keyCode, code);
            if (TextUtils.isEmpty(address)) {
                address = "";
            }
            params.put(keyAddress, address);
        }
        CirclePayRequest jsonRequest = new CirclePayRequest(params, view.getContainerActivity());
        jsonRequest.setCallback(result -> deliverCreateGroupResult(subscriber, (PayResponse) result));
        jsonRequest.execute(HttpMethod.Post);
        MethodBeat.o(84668);
    }

    private static void deliverCreateGroupResult(Subscriber<? super PayResponse> subscriber, PayResponse result) {
        MethodBeat.i(84669);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(84669);
    }

    /**
     * The code argument is never used. This request matches createGroup but adds platform=1 and
     * returns an OrderInfo.
     */
    public void createGroupWithPlatform(String groupName, String orgSid, String name, int scale, int orgCharacter, String email, String phone, String address, List<ProfileItem> addresses, int code) {
        MethodBeat.i(84645);
        Observable observable = Observable.create(new Observable.OnSubscribe<OrderInfo>() {
            @Override
            public void call(final Subscriber<? super OrderInfo> subscriber) {
                buildPlatformGroupRequest(groupName, orgSid, name, scale, orgCharacter, email, phone, address, addresses, subscriber);
            }
        });
        subscriptions.add(observable
                .doAfterTerminate(() -> hidePlatformProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        orderInfo -> onPlatformSuccess((OrderInfo) orderInfo),
                        throwable -> onPlatformError((Throwable) throwable),
                        () -> onPlatformComplete()));
        MethodBeat.o(84645);
    }

    private void onPlatformComplete() {
        MethodBeat.i(84658);
        // Each platform callback returns early when the view is detached, so it never touches a
        // dead activity.
        if (isDetached()) {
            MethodBeat.o(84658);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84658);
    }

    private void onPlatformSuccess(OrderInfo orderInfo) {
        MethodBeat.i(84660);
        if (isDetached()) {
            MethodBeat.o(84660);
            return;
        }
        if (orderInfo.isSuccess()) {
            view.showItems(orderInfo);
        } else {
            view.showMessage(orderInfo.code, orderInfo.getMessage());
        }
        MethodBeat.o(84660);
    }

    private void onPlatformError(Throwable throwable) {
        MethodBeat.i(84659);
        if (isDetached()) {
            MethodBeat.o(84659);
            return;
        }
        // 2000 is the error code passed for any thrown error, together with the default message.
        view.showError(2000, this.getErrorMessage());
        MethodBeat.o(84659);
    }

    private void hidePlatformProgress() {
        MethodBeat.i(84661);
        if (isDetached()) {
            MethodBeat.o(84661);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84661);
    }

    private void buildPlatformGroupRequest(String groupName, String orgSid, String name, int scale, int orgCharacter, String email,
                                           String phone, String desc, List<ProfileItem> contacts, Subscriber<? super OrderInfo> subscriber) {
        MethodBeat.i(84662);
        RequestParams params = new RequestParams();
        params.putInt("platform", 1);
        params.put("group_name", groupName);
        params.put("org_sid", orgSid);
        params.put("org_name", name);
        params.putInt("org_scale", scale);
        params.putInt("org_character", orgCharacter);
        params.put("email", email);
        params.put("telephone", phone);
        params.put("desc", desc);
        for (int i = 0; i < contacts.size(); i++) {
            String keyCode = "org_addr[" + i + "][code]";
            String keyAddress = "org_addr[" + i + "][detail]";
            String code = contacts.get(i).getCode();
            String address = contacts.get(i).getSubtitle();
            if (TextUtils.isEmpty(code)) {
                code = "";
            }
            params.put(keyCode, code);
            if (TextUtils.isEmpty(address)) {
                address = "";
            }
            params.put(keyAddress, address);
        }
        PaymentCreateRequest paymentRequest = new PaymentCreateRequest(params, view.getContainerActivity());
        paymentRequest.setCallback(orderInfo -> deliverPlatformResult(subscriber, (OrderInfo) orderInfo));
        paymentRequest.execute(HttpMethod.Post);
        MethodBeat.o(84662);
    }

    private static void deliverPlatformResult(Subscriber<? super OrderInfo> subscriber, OrderInfo result) {
        MethodBeat.i(84663);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(84663);
    }

    public void updateSettings(String gid, GroupInfo groupInfo) {
        MethodBeat.i(84646);
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResult>() {
            @Override
            public void call(final Subscriber<? super BaseResult> subscriber) {
                buildSettingsRequest(gid, groupInfo, subscriber);
            }
        });
        subscriptions.add(observable
                .doAfterTerminate(() -> hideSettingsProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> onSettingsSuccess(groupInfo, (BaseResult) baseResult),
                        throwable -> onSettingsError((Throwable) throwable),
                        () -> onSettingsComplete()));
        MethodBeat.o(84646);
    }

    private void onSettingsComplete() {
        MethodBeat.i(84652);
        view.hideLoading();
        MethodBeat.o(84652);
    }

    private void onSettingsError(Throwable throwable) {
        MethodBeat.i(84653);
        // Unlike most handlers, the error toast runs without an isDetached check and uses
        // view.getActivity() directly.
        ToastUtils.showResString(view.getContainerActivity(), R.string.bt8);
        MethodBeat.o(84653);
    }

    private void onSettingsSuccess(GroupInfo groupInfo, BaseResult result) {
        MethodBeat.i(84654);
        if (isDetached()) {
            MethodBeat.o(84654);
            return;
        }
        if (result.isSuccess()) {
            view.showGroupDetail(result, groupInfo);
        } else {
            view.showError(result.getErrorCode(), result.getMessage());
        }
        MethodBeat.o(84654);
    }

    private void hideSettingsProgress() {
        MethodBeat.i(84655);
        if (isDetached()) {
            MethodBeat.o(84655);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84655);
    }

    private void buildSettingsRequest(String gid, GroupInfo groupInfo, Subscriber<? super BaseResult> subscriber) {
        MethodBeat.i(84656);
        // OrderedParams is used here, while the other requests use plain RequestParams.
        RequestParams params = new OrderedParams();
        params.put("c", "misc");
        params.put("m", "q_setting");
        params.put("gid", gid);
        params.put("form[org_name]", groupInfo.getOrgName());
        params.put("form[sid]", groupInfo.getSid());
        params.putInt("form[org_scale]", groupInfo.getOrgScale());
        params.putInt("form[org_character]", groupInfo.getOrgCharacter());
        params.put("form[email]", groupInfo.getEmail());
        params.put("form[telephone]", groupInfo.getTelephone());
        params.put("form[desc]", groupInfo.getDesc());

        // Each form field is nested under form[...], and the address entries become
        // form[org_addr][i][code|detail]. getOrgAddrArr() must not return null.
        for (int i = 0; i < groupInfo.getOrgAddrArr().size(); i++) {
            String keyCode = "form[org_addr][" + i + "][code]";
            String keyAddress = "form[org_addr][" + i + "][detail]";
            String code = groupInfo.getOrgAddrArr().get(i).getCode();
            String address = groupInfo.getOrgAddrArr().get(i).getSubtitle();
            if (TextUtils.isEmpty(code)) {
                code = "";
            }
            params.put(keyCode, code);
            if (TextUtils.isEmpty(address)) {
                address = "";
            }
            params.put(keyAddress, address);
        }
        CircleStatusJsonRequest settingsRequest = new CircleStatusJsonRequest(params, view.getContainerActivity());
        settingsRequest.setCallback(result -> deliverSettingsResult(subscriber, (BaseResult) result));
        settingsRequest.execute(HttpMethod.Post);
        MethodBeat.o(84656);
    }

    private static void deliverSettingsResult(Subscriber<? super BaseResult> subscriber, BaseResult result) {
        MethodBeat.i(84657);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(84657);
    }

    public void fetchCircleInfo(int type, int state, String name) {
        MethodBeat.i(84647);
        // The AccountApi call supplies the Observable itself, so no request is built by hand here.
        Observable observable = new AccountApi(view.getContainerActivity()).updateBinding(type, state, name);
        subscriptions.add(observable
                .doAfterTerminate(() -> hideInfoProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emptyResponse -> onInfoSuccess((EmptyResponse) emptyResponse),
                        throwable -> onInfoError((Throwable) throwable),
                        () -> onInfoComplete()));
        MethodBeat.o(84647);
    }

    private void onInfoComplete() {
        MethodBeat.i(84648);
        if (isDetached()) {
            MethodBeat.o(84648);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84648);
    }

    private void onInfoError(Throwable throwable) {
        MethodBeat.i(84649);
        if (isDetached()) {
            MethodBeat.o(84649);
            return;
        }
        view.showError(2000, this.getErrorMessage());
        MethodBeat.o(84649);
    }

    private void onInfoSuccess(EmptyResponse result) {
        MethodBeat.i(84650);
        if (isDetached()) {
            MethodBeat.o(84650);
            return;
        }
        if (result.isSuccess()) {
            view.showUserInfo(result);
        } else {
            view.showMessage(result.getCode(), result.getMessage());
        }
        MethodBeat.o(84650);
    }

    private void hideInfoProgress() {
        MethodBeat.i(84651);
        if (isDetached()) {
            MethodBeat.o(84651);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84651);
    }

    private void onCreateGroupSuccess(PayResponse result) {
        MethodBeat.i(84666);
        if (isDetached()) {
            MethodBeat.o(84666);
            return;
        }
        if (result.isSuccess()) {
            view.showPaymentResult(result);
        } else {
            view.showMessage(result.getCode(), result.getMessage());
        }
        MethodBeat.o(84666);
    }

    private void onCreateGroupError(Throwable throwable) {
        MethodBeat.i(84665);
        ToastUtils.showResString(view.getContainerActivity(), R.string.bt8);
        MethodBeat.o(84665);
    }

    private void hideCreateProgress() {
        MethodBeat.i(84667);
        if (isDetached()) {
            MethodBeat.o(84667);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84667);
    }
}
