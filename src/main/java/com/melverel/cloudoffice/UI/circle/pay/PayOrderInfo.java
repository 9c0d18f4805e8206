package com.melverel.cloudoffice.UI.circle.pay;

/**
 * 下单结果: the order id to pay, and whether the order request succeeded. An empty order id on
 * success means nothing has to be paid.
 */
public interface PayOrderInfo {

    String getOrderId();

    boolean isSuccess();
}
