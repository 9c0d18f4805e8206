package com.melverel.cloudoffice.pay.api;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;

import org.json.JSONObject;

/**
 * 支付请求
 *
 */
public class PaymentRequest extends RxHttpTask {

    private String url;

    public PaymentRequest(Context context, String url) {
        super(context);

        // The app version is appended with "&", so the given url must already contain a query
        // string.
        this.url = url + "&app_ver=26.0.0";
        enabled = false;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    /**
     * parseData is left empty, so only the common response fields are filled from the body.
     */
    protected DefaultResponse parseGetResult(int code, String error) {
        return (DefaultResponse) new DefaultResponse() {
            @Override
            protected void parseData(JSONObject json) {
            }
        }.parse(error);
    }

    protected DefaultResponse parsePostResult(int code, String error) {
        DefaultResponse res = new DefaultResponse() {
            @Override
            protected void parseData(JSONObject json) {
            }
        };
        res.load(error);

        return res;
    }

    /**
     * The unchecked path builds its response through load, while createResult goes through parse.
     */
    @Override
    protected Object createResultUnchecked(int code, String error) {
        return parsePostResult(code, error);
    }

    @Override
    protected Object createResult(int code, String error) {
        return parseGetResult(code, error);
    }
}
