package com.melverel.cloudoffice.pay.api;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.pay.result.PayResponse;

/**
 * 支付相关请求
 *
 */
public class PayResultRequest extends BasePayRequest<PayResponse> {

    private String payUserId;

    /**
     * If PayResponse cannot read the body, an unsuccessful response carrying the code and raw body
     * is returned instead.
     */
    protected PayResponse parseResult(int code, String error) {
        try {
            return new PayResponse(error);
        } catch (Exception e) {
            Logger.e(e);
            return fallbackResult(code, error);
        }
    }

    protected PayResponse fallbackResult(int code, String error) {
        return new PayResponse(false, code, error);
    }

    public PayResultRequest(Context context, String gid, String payUserId) {
        super(context, gid);

        this.payUserId = payUserId;
    }

    public String getPayUserId() {
        return payUserId;
    }

    @Override
    protected PayResponse parseResponse(int code, String error) {
        return parseResult(code, error);
    }

    @Override
    protected PayResponse parseError(int code, String error) {
        return parseResult(code, error);
    }

    /**
     * out_trade_no is not sent; mbl is always 1.
     */
    public void requestQuantityPayment(String out_trade_no, int quantity, String payment) {
        params.put("pay_gid", getGid());
        params.putInt("quantity", quantity);
        params.put("payment", payment);
        params.putInt("mbl", 1);
        super.request(HttpMethod.Post);
    }

    /**
     * A non-empty body is sent by POST, split into separate fields. Text that is not a JSON object
     * goes whole into "data". Empty input sends a GET with no added fields.
     */
    public void requestPayJson(String payJson) {
        if (!TextUtils.isEmpty(payJson)) {
            try {
                parseJsonInto(payJson, params);
            } catch (Exception e) {
                Logger.e(e);

                params.put("data", payJson);
            }

            super.request(HttpMethod.Post);
        } else {
            super.request(HttpMethod.Get);
        }
    }
}
