package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.ApiStatusEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Fetches API status data from the passport host and posts it as an ApiStatusEvent.
 */
public class PassportUrlRequest extends BaseNetworkTask {
    public PassportUrlRequest(Context context) {
        super(context);
    }

    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(73953);
        try {
            // Any exception is only logged, so a malformed reply posts no event at all.
            EventBus.getDefault().post(ApiStatusEvent.parse(new JSONObject(str), ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(73953);
        return null;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(73954);
        // On failure listeners still receive an event, with success set to false and the failure
        // text as the message.
        ApiStatusEvent apiStatusEvent = new ApiStatusEvent();
        apiStatusEvent.setSuccess(false);
        apiStatusEvent.setMessage(str);
        EventBus.getDefault().post(apiStatusEvent);
        MethodBeat.o(73954);
    }

    @Override
    public String detach() {
        MethodBeat.i(73955);
        // The path from the string resource is appended straight onto the fixed host prefix.
        String str = "https://passportapi.office.example/app/1.0/android/26.0.0" + context.getString(R.string.dam);
        MethodBeat.o(73955);
        return str;
    }
}
