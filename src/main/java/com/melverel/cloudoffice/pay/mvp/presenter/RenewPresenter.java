package com.melverel.cloudoffice.pay.mvp.presenter;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.pay.request.AlipayRequest;
import com.melverel.cloudoffice.pay.request.PayRequest;
import com.melverel.cloudoffice.pay.request.WeixinPayRequest;
import com.melverel.cloudoffice.pay.mvp.view.PayView;
import com.melverel.cloudoffice.pay.result.PayResponse;

/**
 * Drives a renewal payment as numbered steps: 2 and 4-5 are server requests, 3 is the Alipay or
 * WeChat SDK call.
 */
public class RenewPresenter extends BasePayPresenter implements PayPresenterApi {
    private String renewUrl = "https://pay.example/payments/renew_group";

    public void renew(String renewalId, String encryPkt, int fromSource, String paymentType) {
        MethodBeat.i(91485);
        PayRequest request = new PayRequest(getContext(), renewalId, renewUrl);
        // The callback keeps renewalId and paymentType so later steps reuse them.
        request.setResultListener(r -> onPayResult(renewalId, paymentType, r));
        request.requestOrder(encryPkt, fromSource, paymentType);
        MethodBeat.o(91485);
    }

    private void onPayResult(final String renewalId, String paymentType, PayResponse r) {
        MethodBeat.i(91496);
        // The view can be gone by the time the request returns; results are then dropped.
        PayView view = (PayView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(91496);
            return;
        }
        if (r.isState()) {
            dispatchPay(2, renewalId, r.getUrl(), r.getParam(), paymentType);
        } else {
            // Errors from the initial order request are reported as step 1.
            view.onPayError(1, r.code, r.message);
        }
        MethodBeat.o(91496);
    }

    /**
     * Any step other than 2 to 5 does nothing.
     */
    private void dispatchPay(int step, String renewalId, String encryPkt, String param, String paymentType) {
        MethodBeat.i(91486);
        switch (step) {
            case 2:
                startPayFlow(step, renewalId, encryPkt, param, paymentType);
                break;
            case 3:
                // An unknown paymentType at step 3 stops the flow without telling the view.
                if ("weixin_2_mbl".equals(paymentType)) {
                    payWeixinSdk(renewalId, encryPkt, param);
                } else if ("alipay_2_mbl".equals(paymentType)) {
                    payAlipayWeb(renewalId, encryPkt, param);
                }
                break;
            case 4:
                startPayFlow(step, renewalId, encryPkt, param, paymentType);
                break;
            case 5:
                startPayFlow(step, renewalId, encryPkt, param, paymentType);
                break;
        }
        MethodBeat.o(91486);
    }

    /**
     * current is captured so the reply knows which step it answers.
     */
    private void startPayFlow(final int current, final String renewalId, String url, final String param, final String paymentType) {
        MethodBeat.i(91487);
        PayRequest request = new PayRequest(getContext(), renewalId, url);
        request.setResultListener(r -> onPayStep(current, renewalId, paymentType, r));
        request.requestStep(param);
        MethodBeat.o(91487);
    }

    private void onPayStep(int step, String renewalId, String paymentType, PayResponse r) {
        MethodBeat.i(91495);
        PayView view = (PayView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(91495);
            return;
        }
        if (r.isState()) {
            // Step 5 is the last; success there ends the flow, otherwise the next step runs with
            // the url and param the server returned.
            if (step == 5) {
                view.onPaySuccess(r);
            } else {
                dispatchPay(step + 1, renewalId, r.getUrl(), r.getParam(), paymentType);
            }
        } else {
            // The failing step number is passed through so the view can tell where the flow
            // stopped.
            view.onPayError(step, r.code, r.message);
        }
        MethodBeat.o(91495);
    }

    private void payAlipayWeb(final String renewalId, final String encryPkt, String info) {
        MethodBeat.i(91488);
        AlipayRequest requestSdk = new AlipayRequest(getContext(), info);
        requestSdk.setResultListener(r -> onAlipayResult(renewalId, encryPkt, r));
        requestSdk.pay();
        MethodBeat.o(91488);
    }

    private void onAlipayResult(String renewalId, String encryPkt, String r) {
        MethodBeat.i(91494);
        PayView view = (PayView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(91494);
            return;
        }
        // A null SDK result counts as a failure at step 3.
        if (r != null) {
            // A result without the resultStatus={...} prefix is forwarded to step 4 unchanged for
            // the server to judge.
            if (r.startsWith("resultStatus={") && r.contains("}")) {
                // For "resultStatus={9000};..." this extracts "9000".
                String status = r.substring("resultStatus={".length(), r.indexOf("}"));
                // A non-numeric status is reported with code -1900, like a null result.
                if (TextUtils.isDigitsOnly(status)) {
                    int i = Integer.parseInt(status);
                    if (i == 9000) { //支付成功
                        // The whole raw result string is sent on as the next step's param.
                        dispatchPay(4, renewalId, encryPkt, r, "alipay_2_mbl");
                    } else {
                        // Other numeric statuses are reported with that status as the code and an
                        // empty message.
                        view.onPayError(3, i, "");
                    }
                } else {
                    view.onPayError(3, -1900, getContext().getString(R.string.c3f));
                }
            } else {
                dispatchPay(4, renewalId, encryPkt, r, "alipay_2_mbl");
            }
        } else {
            view.onPayError(3, -1900, getContext().getString(R.string.c3f));
        }
        MethodBeat.o(91494);
    }

    private void payWeixinSdk(final String renewalId, final String encryPkt, String info) {
        MethodBeat.i(91489);
        WeixinPayRequest requestSdk = new WeixinPayRequest(getContext(), info);
        requestSdk.setResultListener(b -> onWeixinResult(renewalId, encryPkt, info, b));
        requestSdk.pay();
        MethodBeat.o(91489);
    }

    private void onWeixinResult(String renewalId, String encryPkt, String info, String b) {
        MethodBeat.i(91493);
        PayView view = (PayView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(91493);
            return;
        }
        // The SDK result b is ignored; the view receives the ids and info and must continue the
        // flow itself.
        view.onPayCallback(renewalId, encryPkt, info);
        MethodBeat.o(91493);
    }

    @Override
    public void payAlipay(String renewalId, String encryPkt, int fromSource) {
        MethodBeat.i(91491);
        renew(renewalId, encryPkt, fromSource, "alipay_2_mbl");
        MethodBeat.o(91491);
    }

    @Override
    public void payWeixin(String renewalId, String encryPkt, String info) {
        MethodBeat.i(91490);
        // Enters at step 4 directly, skipping the order and SDK steps.
        dispatchPay(4, renewalId, encryPkt, info, "weixin_2_mbl");
        MethodBeat.o(91490);
    }

    @Override
    public void payWeixinByType(String renewalId, String encryPkt, int fromSource) {
        MethodBeat.i(91492);
        renew(renewalId, encryPkt, fromSource, "weixin_2_mbl");
        MethodBeat.o(91492);
    }
}
