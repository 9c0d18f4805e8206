package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Me.entity.QuestionListModel;
import com.melverel.cloudoffice.UI.Me.request.AgentInfoRequest;
import com.melverel.cloudoffice.UI.Me.request.ApplyResultRequest;
import com.melverel.cloudoffice.UI.Me.request.OfficeManageRequest;
import com.melverel.cloudoffice.UI.Me.request.RemoteTaskRequest;
import com.melverel.cloudoffice.UI.Me.request.SummaryRequest;

import rx.Observable;
import rx.Subscriber;

/**
 * Thin wrapper that builds RequestParams for each account call. Callback-style methods report
 * through listener; the Observable methods report to their own subscriber instead.
 */
public class AccountApi {

    Context context;

    AccountListener listener;

    public AccountApi (Context context, AccountListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * With this constructor listener stays null, and the callback-style methods pass that null on
     * to their requests. Use it for the Observable methods.
     */
    public AccountApi (Context context) {
        this.context = context;
    }

    /** Load the account info via SummaryRequest, deferred switch. */
    public void loadAccount(String gid, boolean deffSwitch) {
        RequestParams params = new RequestParams();
        SummaryRequest req = new SummaryRequest(params, context, gid, listener);
        // The deffSwitch flag is passed through to the request unchanged.
        req.setDeferred(deffSwitch);
        req.executeRequest(HttpMethod.Get);
    }

    /** Submit the mobile number. */
    public void submitMobile(String gid, String mobile) {
        RequestParams params = new RequestParams();
        // TextUtils.isEmpty treats null and "" the same. Exactly one of "mobile" or "timestamp" is
        // sent, never both.
        if (TextUtils.isEmpty(mobile)) {
            // no mobile given: send a timestamp instead
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        } else {
            params.put("mobile", mobile);
        }
        OfficeManageRequest req = new OfficeManageRequest(params, context, gid, listener);
        req.executeRequest(HttpMethod.Post);
    }

    /** Submit a transfer operation via RemoteTaskRequest. */
    public void submitTransfer(String smsCode, String dismiss, int transferDays, int receiveGid, String url) {
        RequestParams params = new RequestParams();
        // A null or empty smsCode or dismiss is left out rather than sent as an empty value.
        if (!TextUtils.isEmpty(smsCode)) {
            params.put("sms_code", smsCode);
        }
        if (!TextUtils.isEmpty(dismiss)) {
            params.put("dismiss", dismiss);
        }
        // Both ints are always sent, even when they are 0.
        params.putInt("transfer_days", transferDays);
        params.putInt("receive_gid", receiveGid);
        RemoteTaskRequest req = new RemoteTaskRequest(params, context, url, listener);
        req.executeRequest(HttpMethod.Post);
    }

    /** Observable: fetch the account info via AgentInfoRequest. */
    public Observable<QuestionListModel> fetchAccountInfo() {
        // Nothing runs until subscription, and each new subscriber triggers its own GET.
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribeAccount((Subscriber<? super QuestionListModel>) o);
            }

            void subscribeAccount(final Subscriber<? super QuestionListModel> subscriber) {
                AgentInfoRequest req = new AgentInfoRequest(context);
                req.setDownloadListener(new NetPresenter.FinishCallback() {
                    @Override
                    public void onFinish(final Object account) {
                        // The cast assumes the callback delivers a QuestionListModel. Any other
                        // type throws ClassCastException inside the callback.
                        handleAccount((QuestionListModel) account);
                    }

                    void handleAccount(final QuestionListModel account) {
                        subscriber.onNext(account);
                        subscriber.onCompleted();
                    }
                });
                req.executeRequest(HttpMethod.Get);
            }
        });
    }

    /** Observable: bind or unbind via ApplyResultRequest. */
    public Observable<EmptyResponse> updateBinding(final int update, final int qid, final String mobile) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribeAccount((Subscriber<? super EmptyResponse>) o);
            }

            void subscribeAccount(final Subscriber<? super EmptyResponse> subscriber) {
                RequestParams params = new RequestParams();
                // Only 0 means "bind". Every other value, including negatives, sends "unbind".
                params.put("action", update == 0 ? "bind" : "unbind");
                params.putInt("qid", qid);
                // Mobile is optional here; it is omitted when null or empty.
                if (!TextUtils.isEmpty(mobile)) {
                    params.put("mobile", mobile);
                }
                ApplyResultRequest req = new ApplyResultRequest(params, context);
                req.setDownloadListener(response -> {
                    subscriber.onNext((EmptyResponse) response);
                    subscriber.onCompleted();
                });
                req.executeRequest(HttpMethod.Post);
            }
        });
    }
}
