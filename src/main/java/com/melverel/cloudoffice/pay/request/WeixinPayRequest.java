package com.melverel.cloudoffice.pay.request;

import android.content.Context;

import com.melverel.cloudoffice.pay.api.WeixinPayTask;

/**
 * Step 3 for WeChat: sends the pay request built from the order JSON to WeChat. The outcome
 * comes back later through WXPayEntryActivity; the listener only hears that the request went out.
 */
public class WeixinPayRequest {

    private final WeixinPayTask task;
    private ResultListener resultListener;

    public interface ResultListener {
        void onResult(String result);
    }

    public WeixinPayRequest(Context context, String orderJson) {
        task = new WeixinPayTask(context, orderJson);
        task.setCallback(result -> {
            if (resultListener != null) {
                resultListener.onResult(result);
            }
        });
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public void pay() {
        task.start();
    }
}
