/*
 * Converts the circle model's OrderInfo into the pay package's OrderInfo, copying only the order
 * id and the money. It then starts this subclass with that order under orderInfoKey. The payment
 * screen itself is entirely OrderPayActivity's, since nothing else is overridden here.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;

import com.melverel.cloudoffice.UI.circle.model.OrderInfo;
import com.melverel.cloudoffice.UI.circle.pay.OrderPayActivity;

/**
 * 圈子续费支付：把续费订单交给支付页。
 */
public class CircleRenewalPayActivity extends OrderPayActivity {

    /**
     * The renewal order (id and amount) becomes the pay screen's order.
     */
    public static void start(Context context, OrderInfo order) {
        com.melverel.cloudoffice.UI.circle.pay.OrderInfo payOrder = new com.melverel.cloudoffice.UI.circle.pay.OrderInfo();
        // A null order still opens the pay screen, carrying an empty pay OrderInfo.
        if (order != null) {
            payOrder.setOrderId(order.getOrderId());
            payOrder.setMoney(order.getMoney());
        }
        Intent intent = new Intent(context, CircleRenewalPayActivity.class);
        intent.putExtra(orderInfoKey, payOrder);
        context.startActivity(intent);
    }
}
