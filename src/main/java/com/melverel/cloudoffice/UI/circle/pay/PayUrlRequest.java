package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.SyncApiTask;

/**
 * 请求到第三方支付的链接
 */

public class PayUrlRequest extends SyncApiTask {

    /**
     * Requests built here are sent unencrypted, to the caller's URL.
     */
    public PayUrlRequest(RequestParams params, Context context, String url) {
        super(params, context);
        this.url = url;
        this.encrypted = false;
    }

    String url;

    @Override
    public String detach() {
        return url;
    }
}
