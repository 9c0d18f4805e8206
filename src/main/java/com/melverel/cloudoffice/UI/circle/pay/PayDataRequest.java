package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.NetPresenter;

/**
 * 请求到第三方支付的链接
 */

public class PayDataRequest extends NetPresenter {

    private String url;

    /**
     * 支付的时候使用
     */
    public PayDataRequest(Context context, String url, String appId, String prepayId) {
        super(context);
        MethodBeat.i(86228);
        this.url = url;
        this.params.put("appId", appId);
        this.params.put("prepayId", prepayId);
        MethodBeat.o(86228);
    }

    public PayDataRequest(Context context, String url, String data) {
        super(context);
        MethodBeat.i(86227);
        encrypted = false;
        this.url = url;
        this.params.put("data", data);
        MethodBeat.o(86227);
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * The raw body is passed through unparsed, so interpretation is left to the listener.
     */
    @Override
    protected String parseResult(int code, String data) {
        return data;
    }

    @Override
    protected String parseResponse(int code, String responseText) {
        return responseText;
    }
}
