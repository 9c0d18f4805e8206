package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;

/**
 * Builds its endpoint from a fixed passport host plus a string resource; responses and failures
 * are ignored.
 */
public class PassportUrlRequest2 extends BaseNetworkTask {

    public PassportUrlRequest2(Context context) {
        super(context);
    }

    @Override
    public Object parseResponse(int statusCode, String content) {

        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {

    }

    @Override
    public String detach() {
        MethodBeat.i(73952);
        // Needs a non-null context, as the path suffix comes from resources.
        String url = "https://passportapi.service.example/app/1.0/android/26.0.0" + context.getString(R.string.dal);
        MethodBeat.o(73952);
        return url;
    }
}
