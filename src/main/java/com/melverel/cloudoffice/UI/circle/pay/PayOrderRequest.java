package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 订单付款
 */

public class PayOrderRequest extends NetPresenter {

    private String url;
    private String params4;
    private String paymentId;

    /**
     * The JSON object in paramJson is flattened into form parameters, replacing any params the
     * base class set.
     */
    public PayOrderRequest(Context context, String url, String paramJson, String paymentId) {
        super(context);
        MethodBeat.i(86273);
        encrypted = false;
        this.url = url;
        this.paymentId = paymentId;
        this.params4 = paramJson;
        HashMap<String, String> params = new HashMap<>();
        JsonMapUtils.putJsonStringIntoMap(paramJson, params);

        this.params = new RequestParams(params);
        MethodBeat.o(86273);
    }

    @Override
    protected PayResult parseResult(int code, String data) {
        MethodBeat.i(86274);
        PayResult p = toTestDomain(data);
        MethodBeat.o(86274);
        return p;
    }

    @Override
    protected PayResult parseResponse(int code, String data) {
        MethodBeat.i(86275);
        PayResult p = toTestDomain(data);
        MethodBeat.o(86275);
        return p;
    }

    /**
     * Same contract as in PayMoneyRequest: null on malformed JSON, otherwise a result from
     * PayResult.parse.
     */
    private PayResult toTestDomain(String str) {
        MethodBeat.i(86276);
        PayResult p = null;
        try {
            p = PayResult.parse(paymentId, str);
        } catch (JSONException e) {
            MethodBeat.o(86276);
            return null;
        }
        MethodBeat.o(86276);
        return p;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
