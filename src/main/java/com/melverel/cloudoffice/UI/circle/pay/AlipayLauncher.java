package com.melverel.cloudoffice.UI.circle.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

/**
 * Runs the blocking Alipay pay call off the main thread and posts its raw result string to the
 * given handler with the given message code.
 */
public class AlipayLauncher {

    private Handler handler;
    private int messageWhat;

    public AlipayLauncher(Handler handler, int messageWhat) {
        this.handler = handler;
        this.messageWhat = messageWhat;
    }

    public void payOrder(final Activity activity, final String payInfo) {
        final PayTask payTask = new PayTask(activity);
        new Thread() {
            @Override
            public void run() {
                // An empty payInfo returns without posting anything, so the caller never gets a
                // result message for it.
                if (TextUtils.isEmpty(payInfo)) {
                    return;
                }

                String  result = payTask.pay(payInfo, true);
                // The handler is checked here because the owning screen can be destroyed while the
                // payment is still running.
                if(handler!=null){
                    Message msg = handler.obtainMessage(messageWhat, result);
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

}
