package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request.StatusRequest;
import com.melverel.a.http.RequestParams;

/**
 * Sends a single about query whose result goes to the given callback.
 */
public class AboutRequester {
    ResponseCallback callback;
    Context context;

    public AboutRequester(Context context, ResponseCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestAbout(String about, int aboutV, boolean cache) {
        MethodBeat.i(76891);
        RequestParams params = new RequestParams();
        params.putInt("about", aboutV);
        StatusRequest entityRequest = new StatusRequest(params, context, callback, about);
        // The cache flag is set before execution so that it applies to this request.
        entityRequest.setCacheEnabled(cache);
        entityRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(76891);
    }
}
