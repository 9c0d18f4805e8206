package com.melverel.cloudoffice.UI.circle.presenter;

import android.app.Activity;
import android.os.Handler;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.AccountApi;
import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Me.entity.QuestionListModel;
import com.melverel.cloudoffice.UI.circle.activity.GroupAvatarApi;
import com.melverel.cloudoffice.UI.circle.request.CircleInfoRequest;
import com.melverel.cloudoffice.UI.circle.request.CircleSettingRequest;
import com.melverel.cloudoffice.UI.circle.request.CircleTextRequest;
import com.melverel.cloudoffice.UI.circle.request.PayResponseParser;
import com.melverel.cloudoffice.UI.circle.model.CircleForm;
import com.melverel.cloudoffice.UI.circle.model.CircleFormResponse;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.model.SettingResult;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.circle.pay.OrderInfo;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.a.http.RequestParams;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for group settings screens; each call casts the attached view to the interface its
 * result needs, so the attached view must implement GroupInfoView, GroupResultView, PaymentView or
 * SettingView to match the calls made.
 */
public class GroupSettingPresenter extends MvpPresenter {

    public void loadGroupInfo(String groupId) {
        MethodBeat.i(85020);

        GroupSettingPresenter self = this;
        // The subscription is not kept, so it is not cancelled when the view goes away; the
        // handler's null-view check is what keeps a late result from touching the screen.
        Observable
                .create((Observable.OnSubscribe<GroupInfo>) subscriber -> self.requestGroupInfo(groupId, subscriber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> self.handleGroupInfo(info));

        MethodBeat.o(85020);
    }

    /**
     * Runs on subscribe; the subscriber only gets a value when the request callback fires, and
     * nothing here calls onError.
     */
    private void requestGroupInfo(String groupId, Subscriber<? super GroupInfo> subscriber) {
        MethodBeat.i(85039);

        RequestParams params = new RequestParams();
        params.put("m", "get_info");
        // The "c" value carries a trailing space, sent exactly as written.
        params.put("c", "group ");
        params.put("gid", groupId);

        CircleInfoRequest request = new CircleInfoRequest(params, getContext());
        request.setCallback(info -> deliverGroupInfo(subscriber, (GroupInfo) info));
        request.setMethod(HttpMethod.Post);

        MethodBeat.o(85039);
    }

    /**
     * Emits exactly one value and then completes, turning the callback into a single-item stream.
     */
    private static void deliverGroupInfo(Subscriber<? super GroupInfo> subscriber, GroupInfo info) {
        MethodBeat.i(85040);

        subscriber.onNext(info);
        subscriber.onCompleted();

        MethodBeat.o(85040);
    }

    /**
     * Runs on the main thread because of observeOn; a detached view makes the result get dropped
     * silently.
     */
    private void handleGroupInfo(GroupInfo info) {
        MethodBeat.i(85038);

        GroupInfoView view = (GroupInfoView) getView();
        if (view == null) {
            MethodBeat.o(85038);
            return;
        }

        // A failed server result is not an Rx error; it arrives through onNext and is shown with
        // the server code and message.
        if (info.isSuccess()) {
            view.onDownloadStart(info);
        } else {
            view.showError(info.getErrorCode(), info.getMessage());
        }

        MethodBeat.o(85038);
    }


    /**
     * The result goes straight to the callback without Rx, so it is not moved to the main thread
     * here.
     */
    public void loadGroupTopics(String groupId, CircleForm form) {
        MethodBeat.i(85021);

        CircleSettingRequest request = new CircleSettingRequest(getContext());
        GroupSettingPresenter self = this;
        request.setCallback(response -> self.handleTopics((CircleFormResponse) response));
        request.configure(groupId, form);

        MethodBeat.o(85021);
    }

    private void handleTopics(CircleFormResponse form) {
        MethodBeat.i(85037);

        GroupResultView view = (GroupResultView) getView();
        if (view == null) {
            MethodBeat.o(85037);
            return;
        }

        if (form.isSuccess()) {
            view.showResult(form);
        } else {
            view.showError(form.getErrorCode(), form.getMessage());
        }

        MethodBeat.o(85037);
    }

    /**
     * The activity and handler arguments are not used; only gid and the new name reach the
     * request.
     */
    public void renameGroup(Activity activity, Handler handler, String gid, String newName) {
        MethodBeat.i(85022);

        GroupSettingPresenter self = this;
        Observable
                .create((Observable.OnSubscribe<OrderInfo>) subscriber -> {
                    self.requestRename(gid, newName, subscriber);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderInfo -> {
                    self.handleRename(orderInfo);
                });

        MethodBeat.o(85022);
    }

    private void requestRename(String gid, String newName,
                               Subscriber<? super OrderInfo> subscriber) {
        MethodBeat.i(85035);

        RequestParams params = new RequestParams();
        params.put("c", "payment");
        params.put("m", "rename");
        params.put("gid", gid);
        params.put("new_name", newName);

        PayResponseParser parser = new PayResponseParser(params, getContext());
        parser.setCallback(orderInfo -> deliverRename(subscriber, (OrderInfo) orderInfo));
        parser.setMethod(HttpMethod.Post);

        MethodBeat.o(85035);
    }

    private static void deliverRename(Subscriber<? super OrderInfo> subscriber, OrderInfo orderInfo) {
        MethodBeat.i(85036);

        subscriber.onNext(orderInfo);
        subscriber.onCompleted();

        MethodBeat.o(85036);
    }

    private void handleRename(OrderInfo orderInfo) {
        MethodBeat.i(85034);

        PaymentView view = (PaymentView) getView();
        if (view == null) {
            MethodBeat.o(85034);
            return;
        }

        if (orderInfo.isSuccess()) {
            view.showItems(orderInfo);
        } else {
            view.showError(orderInfo.getErrorCode(), orderInfo.getMessage());
        }

        MethodBeat.o(85034);
    }

    /**
     * Unlike loadGroupInfo and renameGroup, this chain has an error handler, which shows a generic
     * string from resources.
     */
    public void updateSettings(String gid, String topicsCategory) {
        MethodBeat.i(85023);

        GroupSettingPresenter self = this;
        Observable.create((Observable.OnSubscribe<SettingResult>) subscriber -> {
            self.requestSettings(gid, topicsCategory, subscriber);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            self.handleSettings(result);
        }, e -> {
            self.handleSettingsError(e);
        });

        MethodBeat.o(85023);
    }

    private void requestSettings(String gid, String topicsCategory,
                                 Subscriber<? super SettingResult> subscriber) {
        MethodBeat.i(85032);

        RequestParams params = new RequestParams();
        // Version, client and platform are sent together with the command and method keys;
        // platform is sent as the integer 1.
        params.put("ver", GroupAvatarApi.apiVersion);
        params.put("client", "Android");
        params.putInt("platform", 1);
        params.put("c", "misc");
        params.put("m", "q_setting");
        params.put("gid", gid);
        // The bracketed key puts the category inside a "form" field on the request.
        params.put("form[topics_category]", topicsCategory);

        CircleTextRequest textRequest = new CircleTextRequest(params, getContext());
        textRequest.setCallback(result -> deliverSettings(subscriber, SettingResult.from((JsonResponse) result)));
        textRequest.setMethod(HttpMethod.Post);

        MethodBeat.o(85032);
    }

    private static void deliverSettings(Subscriber<? super SettingResult> subscriber,
                                        SettingResult result) {
        MethodBeat.i(85033);

        subscriber.onNext(result);
        subscriber.onCompleted();

        MethodBeat.o(85033);
    }

    private void handleSettings(SettingResult result) {
        MethodBeat.i(85031);

        // The cast runs before the null check; a null view casts without error, and then the check
        // returns early.
        SettingView view = (SettingView) getView();
        if (getView() == null) {
            MethodBeat.o(85031);
            return;
        }

        if (result.isSuccess()) {
            view.showSettings(result);
        } else {
            view.showError(result.getMessage());
        }

        MethodBeat.o(85031);
    }

    private void handleSettingsError(Throwable e) {
        MethodBeat.i(85030);

        if (getView() == null) {
            MethodBeat.o(85030);
            return;
        }

        ((SettingView) getView())
                .showError(getContext().getString(R.string.bt_));

        MethodBeat.o(85030);
    }

    /**
     * Despite the name, this calls AccountApi.updateBinding with the three arguments in the order
     * given.
     */
    public void loadRecords(int type, int spaceId, String value) {
        MethodBeat.i(85024);

        GroupSettingPresenter self = this;
        new AccountApi(getContext())
                .updateBinding(type, spaceId, value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> self.handleRecords(response), e -> {
                    this.handleRecordsError(e);
                });

        MethodBeat.o(85024);
    }

    private void handleRecords(EmptyResponse response) {
        MethodBeat.i(85029);

        GroupInfoView view = (GroupInfoView) getView();
        if (getView() == null) {
            MethodBeat.o(85029);
            return;
        }

        if (response.isSuccess()) {
            view.showUserInfo(response);
        } else {
            view.showMessage(response.getMessage());
        }

        MethodBeat.o(85029);
    }

    private void handleRecordsError(Throwable e) {
        MethodBeat.i(85028);

        if (getView() == null) {
            MethodBeat.o(85028);
            return;
        }

        // Errors here appear as a toast, not through the view, but only while a view is still
        // attached.
        ToastUtils.show(getContext(), getContext().getString(R.string.bt_));

        MethodBeat.o(85028);
    }

    /**
     * The result is a QuestionListModel from fetchAccountInfo, delivered to GroupInfoView's
     * user-detail method.
     */
    public void loadDefault() {
        MethodBeat.i(85025);

        GroupSettingPresenter self = this;
        new AccountApi(getContext()).fetchAccountInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(questions -> self.handleDefault(questions), e -> {
                    this.handleDefaultError(e);
                });

        MethodBeat.o(85025);
    }

    private void handleDefault(QuestionListModel questions) {
        MethodBeat.i(85027);

        GroupInfoView view = (GroupInfoView) getView();
        if (getView() == null) {
            MethodBeat.o(85027);
            return;
        }

        if (questions.isSuccess()) {
            view.showUserDetail(questions);
        } else {
            view.showTitle(questions.getMessage());
        }

        MethodBeat.o(85027);
    }

    private void handleDefaultError(Throwable e) {
        MethodBeat.i(85026);

        if (getView() == null) {
            MethodBeat.o(85026);
            return;
        }

        ToastUtils.show(getContext(), getContext().getString(R.string.bt_));

        MethodBeat.o(85026);
    }
}
