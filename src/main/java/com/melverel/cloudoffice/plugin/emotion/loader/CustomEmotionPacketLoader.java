package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.PlainResponse;

/**
 * Request for a custom emotion packet whose reply is read as a PlainResponse, with the endpoint
 * path taken from R.string.km.
 */
public class CustomEmotionPacketLoader extends TgroupBaseBusiness<PlainResponse> {
    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91259);
        PlainResponse createEntity = createEntity(i, str);
        MethodBeat.o(91259);
        return createEntity;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91260);
        PlainResponse response = parseResponse(i, str);
        MethodBeat.o(91260);
        return response;
    }

    public CustomEmotionPacketLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected PlainResponse parseResponse(int i, String str) {
        MethodBeat.i(91256);
        // This logs under the same tag as the custom list request, so the two bodies share one tag
        // in the log.
        Log.d("CustomEmotionList", str);
        PlainResponse plainResponse = new PlainResponse();
        plainResponse.parse(str);
        MethodBeat.o(91256);
        return plainResponse;
    }

    protected PlainResponse createEntity(int i, String str) {
        MethodBeat.i(91257);
        // The error code and message go into a PlainResponse marked unsuccessful instead of being
        // thrown.
        PlainResponse plainResponse = new PlainResponse(false, i, str);
        MethodBeat.o(91257);
        return plainResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91258);
        // The endpoint differs from the other loaders only through this string resource id.
        String url = buildApiUrl(R.string.km);
        MethodBeat.o(91258);
        return url;
    }
}
