package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.pay.OrderInfo;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a payment order; detach appends the payment create route to the base URL.
 */
public class PaymentCreateRequest extends BaseCircleRequest {
    public PaymentCreateRequest(RequestParams params, Context context) {
        super(params, context);
    }

    protected OrderInfo buildPlainResult(int i, String s) {
        MethodBeat.i(88033);
        OrderInfo info = new OrderInfo();
        info.setMessage(s);
        info.setCode(i);
        MethodBeat.o(88033);
        return info;
    }

    /**
     * Builds an OrderInfo from the data object only when state is true; otherwise an empty
     * OrderInfo just carries state and message.
     */
    protected OrderInfo parseJson(int i, String s) {
        MethodBeat.i(88032);
        OrderInfo info = new OrderInfo();
        try {
            JSONObject object = new JSONObject(s);
            if (object.optBoolean("state")) {
                info = new OrderInfo(object.optJSONObject("data"));
            }
            info.setState(object.optBoolean("state"));
            info.setMessage(object.optString("message"));
        } catch (JSONException e) {
            Logger.error(e);
        }
        MethodBeat.o(88032);
        return info;
    }

    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(88035);
        OrderInfo orderInfo = buildPlainResult(i, s);
        MethodBeat.o(88035);
        return orderInfo;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(88036);
        OrderInfo orderInfo = parseJson(i, s);
        MethodBeat.o(88036);
        return orderInfo;
    }

    @Override
    public String detach() {
        MethodBeat.i(88034);
        StringBuilder sb = new StringBuilder();
        sb.append(super.detach());
        sb.append("?c=payment&m=create");
        String url = sb.toString();
        MethodBeat.o(88034);
        return url;
    }
}
