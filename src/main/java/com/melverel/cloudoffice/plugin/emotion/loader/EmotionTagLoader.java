package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.ActionResponse;

/**
 * Request for emotion tags that parses into an ActionResponse while sharing the R.string.ks
 * endpoint with EmotionPacketLoader.
 */
public class EmotionTagLoader extends TgroupBaseBusiness<ActionResponse> {
    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91264);
        ActionResponse createEntity = createEntity(i, str);
        MethodBeat.o(91264);
        return createEntity;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91265);
        ActionResponse response = parseResponse(i, str);
        MethodBeat.o(91265);
        return response;
    }

    public EmotionTagLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected ActionResponse parseResponse(int i, String str) {
        MethodBeat.i(91261);
        // The body is parsed into a new object each time, with no logging.
        ActionResponse actionResponse = new ActionResponse();
        actionResponse.parse(str);
        MethodBeat.o(91261);
        return actionResponse;
    }

    protected ActionResponse createEntity(int i, String str) {
        MethodBeat.i(91262);
        // On failure the code and message are carried in an ActionResponse flagged false.
        ActionResponse actionResponse = new ActionResponse(false, i, str);
        MethodBeat.o(91262);
        return actionResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91263);
        // This is the same endpoint resource that EmotionPacketLoader uses.
        String url = buildApiUrl(R.string.ks);
        MethodBeat.o(91263);
        return url;
    }
}
