package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * 请求指定url，执行前处理app_ver参数
 */
public class AppVerRequest extends SyncApiTask {

    /**
     * url
     */
    String url;

    public AppVerRequest(RequestParams params, Context context, String url) {
        super(params, context);
        this.url = url;
        setDynamicIdc(false);
    }

    @Override
    public String detach() {
        return url;
    }

    /**
     * app_ver is stripped from the params before every send, so it is never part of this request.
     */
    @Override
    public HttpResponse2 executeSync(HttpMethod method) {

        //版本信息
        params.remove("app_ver");
        return super.executeSync(method);
    }
}
