package com.melverel.cloudoffice.pay.mvp.view;

import com.melverel.cloudoffice.pay.result.PayResponse;

public interface PayView extends BasePayView {

    /**
     * RenewPresenter passes renewalId, encryPkt and info here, in that order.
     */
    void onPayCallback(String result, String option, String paymentType);

    void onPaySuccess(PayResponse result);

    void onPayError(int step, int state, String message);
}
