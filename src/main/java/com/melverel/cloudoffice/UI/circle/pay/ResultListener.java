package com.melverel.cloudoffice.UI.circle.pay;

/**
 * 支付结果回调接口
 */
public interface ResultListener extends PayBaseListener {

    /**
     * Receives the parsed response on success.
     */
    void onResultSuccess(PayResponse response);

    /**
     * Receives the parsed response on failure.
     */
    void onResultFailure(PayResponse response);

}
