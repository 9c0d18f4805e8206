package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CommonUI.event.ApiResponseEvent;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Posts a login request and reports the outcome only through EventBus; onResult receives nothing.
 */
public class TrustLoginRequest extends BaseNetworkTask {
    private String url;
    private boolean cancelled;

    public TrustLoginRequest(Context context) {
        super(context);
        MethodBeat.i(73939);
        setEncrypted(false);
        MethodBeat.o(73939);
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        MethodBeat.i(73940);
        // A request submitted as cancelled still goes out but posts no event for success or
        // failure.
        if (cancelled) {
            MethodBeat.o(73940);
            return null;
        }
        ApiResponseEvent result;
        try {
            JSONObject json = new JSONObject(content);
            result = ApiResponseEvent.parse(json, null);
            // The event is posted from parsing; a parse error posts a failure event.
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            e.printStackTrace();
            result = new ApiResponseEvent();
            result.setSuccess(false);
            result.setMessage(e.getMessage());
            EventBus.getDefault().post(result);
        }
        MethodBeat.o(73940);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        MethodBeat.i(73941);
        if (cancelled) {
            MethodBeat.o(73941);
            return;
        }
        ApiResponseEvent result = new ApiResponseEvent();
        result.setSuccess(false);
        result.setMessage(error);
        EventBus.getDefault().post(result);
        MethodBeat.o(73941);
    }

    @Override
    public String detach() {
        return url;
    }

    public void submit(String url, String query, boolean cancelled, boolean isTrust) {
        MethodBeat.i(73942);
        this.url = url;
        this.cancelled = cancelled;
        // Each top-level key of the JSON query becomes a request parameter; invalid JSON adds none
        // and the request is still sent.
        if (!TextUtils.isEmpty(query)) {
            try {
                JSONObject oc = new JSONObject(query);
                Iterator<String> keys = oc.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object val = oc.get(key);
                    params.putObject(key, val);
                }
            } catch (Exception ignore) {

            }
        }
        // "is_trust" is always sent, as 1 or 0.
        params.putInt("is_trust", isTrust ? 1 : 0);
        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(73942);
    }

}
