package com.melverel.cloudoffice.pay.request;

import android.content.Context;

import com.melverel.cloudoffice.pay.api.AlipayTask;

/**
 * Step 3 for Alipay: hands the signed order info to the Alipay SDK; the SDK's result string
 * ("resultStatus={...};...") reaches the listener on the main thread.
 */
public class AlipayRequest {

    private final AlipayTask task;
    private ResultListener resultListener;

    public interface ResultListener {
        void onResult(String result);
    }

    public AlipayRequest(Context context, String orderInfo) {
        task = new AlipayTask(context, orderInfo);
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
