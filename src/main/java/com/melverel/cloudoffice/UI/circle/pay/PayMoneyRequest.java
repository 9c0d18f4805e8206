package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;

import org.json.JSONException;

/**
 * 产品充值
 */

public class PayMoneyRequest extends NetPresenter {

    private String paymentId;

    /**
     * seviceParam and productName are accepted but not sent; only the order id, payment id and a
     * fixed platform flag go out.
     */
    public PayMoneyRequest(Context context, OrderInfo order, ServiceSpec seviceParam, String paymentId, String productName) {
        super(context);
        MethodBeat.i(86261);
        encrypted = false;
        this.paymentId = paymentId;
        params.put("order_id", order.getOrderId());
        params.put("payment", paymentId);
        params.put("create_flatform", "1");
        MethodBeat.o(86261);
    }

    @Override
    protected PayResult parseResult(int code, String data) {
        MethodBeat.i(86262);
        PayResult p = toTestDomain(data);
        MethodBeat.o(86262);
        return p;
    }

    @Override
    protected PayResult parseResponse(int code, String data) {
        MethodBeat.i(86263);
        PayResult p = toTestDomain(data);
        MethodBeat.o(86263);
        return p;
    }

    /**
     * Malformed JSON yields null, which the presenter reports as closed; a server-side failure
     * yields an unselected PayResult instead.
     */
    private PayResult toTestDomain(String str) {
        MethodBeat.i(86264);
        PayResult p = null;
        try {
            p = PayResult.parse(paymentId, str);
        } catch (JSONException e) {
            MethodBeat.o(86264);
            return null;
        }
        MethodBeat.o(86264);
        return p;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(86265);
        // The host comes from a string resource; the query fixes the controller, action and client
        // type.
        String url = context.getString(R.string.iq) + "?c=payment&m=dopay_money&mbl=android";
        MethodBeat.o(86265);
        return url;
    }
}
