package com.melverel.cloudoffice.pay.api;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付器
 *
 */
public class AlipayTask extends PayTaskBase {
    String orderInfo;

    public AlipayTask(Context context, String info) {
        super(context);
        orderInfo = info;
    }

    @Override
    protected String execute() {

        String result = null;
        // PayTask needs an Activity; with any other Context no payment starts and a null result is
        // delivered.
        if (getContext() instanceof Activity) {
            Activity ac = (Activity) getContext();
            PayTask payTask = new PayTask(ac);
            // 调用支付接口，获取支付结果
            result = payTask.pay(orderInfo, true);
        }

        return result;
    }
}
