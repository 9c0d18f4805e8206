package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.pay.OrderInfo;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a pay request's reply into an OrderInfo that always carries the reply's state and message.
 */
public class PayResponseParser extends BaseCircleRequest {

    public PayResponseParser(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected OrderInfo parseResponse(int code, String content) {
        MethodBeat.i(87960);
        OrderInfo info = new OrderInfo();
        try {
            JSONObject object = new JSONObject(content);
            if (object.optBoolean("state") && object.has("data")) {
                // Order data is read only when state is true and a data field exists; otherwise
                // the empty OrderInfo from above is kept.
                info = new OrderInfo(object.optJSONObject("data"));

            }
            // Set after the possible replacement so the state and message land on whichever
            // OrderInfo is returned.
            info.setState(object.optBoolean("state"));
            info.setMessage(object.optString("message"));


        } catch (JSONException e) {
            // On malformed JSON the logged error leaves an empty OrderInfo with no state or
            // message, not null.
            Logger.error(e);
        }
        MethodBeat.o(87960);
        return info;
    }

    @Override
    protected OrderInfo createResponse(int code, String content) {
        MethodBeat.i(87961);
        OrderInfo info = new OrderInfo();
        // The raw content is kept as the message so the caller can show what the server sent.
        info.setCode(code);
        info.setMessage(content);
        MethodBeat.o(87961);
        return info;
    }
}
