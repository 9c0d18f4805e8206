package com.melverel.cloudoffice.UI.Me.response;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.ActionCallback;

/**
 * Task whose response is only printed; it parses nothing and returns null, so callers get no
 * result object.
 */
public class LogOnlyTask extends BaseNetworkTask {

    private ActionCallback callback;

    public LogOnlyTask(RequestParams params, Context context, ActionCallback callback) {
        super(params, context);
        this.callback = callback;
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        MethodBeat.i(77324);
        // The raw status and body go to standard output, and nothing else reads them here.
        System.out.println("statusCode = [" + statusCode + "], responseString = [" + responseString + "]");
        MethodBeat.o(77324);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {

    }

    @Override
    public void onResult(Object object) {
        MethodBeat.i(77325);
        super.onResult(object);
        MethodBeat.o(77325);
    }

    @Override
    public String detach() {
        MethodBeat.i(77326);
        // The title comes from a string resource and takes no query text.
        String formatQuery = getString(R.string.jp);
        MethodBeat.o(77326);
        return formatQuery;
    }
}
