package com.melverel.cloudoffice.pay.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.pay.api.BasePayRequest;
import com.melverel.cloudoffice.pay.result.PayResponse;

/**
 * One server step of a renewal payment: the order request, then each step at the url that the
 * previous reply named. The reply reaches the ResultListener on the main thread.
 */
public class PayRequest extends BasePayRequest<PayResponse> {

    private final String renewalId;
    private final String url;
    private ResultListener resultListener;

    public interface ResultListener {
        void onResult(PayResponse response);
    }

    public PayRequest(Context context, String renewalId, String url) {
        super(context, null);
        this.renewalId = renewalId;
        this.url = url;
        setCallback(response -> {
            if (resultListener != null) {
                resultListener.onResult(response);
            }
        });
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public String getUrl() {
        return url;
    }

    public String detach() {
        return getUrl();
    }

    /**
     * Step 1: asks the server for a payment order of the renewal.
     */
    public void requestOrder(String encryPkt, int fromSource, String paymentType) {
        params.put("renewal_id", renewalId);
        params.put("pay_gid", getGid());
        params.put("encry_pkt", encryPkt);
        params.putInt("from_source", fromSource);
        params.put("payment", paymentType);
        params.putInt("mbl", 1);
        request(HttpMethod.Post);
    }

    /**
     * A later step: the param of the previous reply is posted back, split into fields when it is
     * a JSON object, else whole as "data".
     */
    public void requestStep(String param) {
        if (!TextUtils.isEmpty(param)) {
            try {
                parseJsonInto(param, params);
            } catch (Exception e) {
                Logger.e(e);
                params.put("data", param);
            }
        }
        params.put("renewal_id", renewalId);
        request(HttpMethod.Post);
    }

    @Override
    public Object parseResponse(int code, String response) {
        try {
            return new PayResponse(response);
        } catch (Exception e) {
            Logger.e(e);
            return new PayResponse(false, code, response);
        }
    }

    @Override
    protected Object parseError(int code, String message) {
        return new PayResponse(false, code, message);
    }
}
