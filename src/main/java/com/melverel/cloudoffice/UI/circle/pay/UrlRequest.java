package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.SyncApiTask;

/**
 * 请求指定的url地址
 */
public class UrlRequest extends SyncApiTask {
    /**
     * url
     */
    String url;

    /**
     * The request targets exactly the given url, with auto refresh turned off.
     */
    public UrlRequest(RequestParams params, Context context, String url) {
        super(params, context);
        this.url = url;
        setDynamicIdc(false);
    }

    @Override
    public String detach() {
        return url;
    }
}
