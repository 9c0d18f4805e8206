package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.StatusResponse;

/**
 * Request that tags custom emotions and reads the reply as a StatusResponse; the endpoint comes
 * from R.string.kl.
 */
public class CustomEmotionTagLoader extends TgroupBaseBusiness<StatusResponse> {
    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91282);
        StatusResponse createEntity = createEntity(i, str);
        MethodBeat.o(91282);
        return createEntity;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91283);
        StatusResponse response = parseResponse(i, str);
        MethodBeat.o(91283);
        return response;
    }

    public CustomEmotionTagLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected StatusResponse parseResponse(int i, String str) {
        MethodBeat.i(91279);
        // This shares the log tag used by the custom list loader, so reading the log alone will
        // not show which request wrote a line.
        Log.d("CustomEmotionList", str);
        StatusResponse statusResponse = new StatusResponse();
        statusResponse.parse(str);
        MethodBeat.o(91279);
        return statusResponse;
    }

    protected StatusResponse createEntity(int i, String str) {
        MethodBeat.i(91280);
        // The failure is turned into an unsuccessful StatusResponse holding the error code and
        // message.
        StatusResponse statusResponse = new StatusResponse(false, i, str);
        MethodBeat.o(91280);
        return statusResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91281);
        // Changing this resource id sends the request to a different endpoint.
        String url = buildApiUrl(R.string.kl);
        MethodBeat.o(91281);
        return url;
    }
}
