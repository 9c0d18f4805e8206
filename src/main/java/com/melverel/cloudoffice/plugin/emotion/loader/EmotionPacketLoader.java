package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.ResultResponse;

/**
 * Request for an emotion packet that parses into a ResultResponse. It uses R.string.ks, the same
 * endpoint resource as EmotionTagLoader.
 */
public class EmotionPacketLoader extends TgroupBaseBusiness<ResultResponse> {
    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91292);
        ResultResponse createEntity = createEntity(i, str);
        MethodBeat.o(91292);
        return createEntity;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91293);
        ResultResponse response = parseResponse(i, str);
        MethodBeat.o(91293);
        return response;
    }

    public EmotionPacketLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected ResultResponse parseResponse(int i, String str) {
        MethodBeat.i(91289);
        // A fresh response object is built on every call, so no parsed state is kept between
        // requests.
        ResultResponse resultResponse = new ResultResponse();
        resultResponse.parse(str);
        MethodBeat.o(91289);
        return resultResponse;
    }

    protected ResultResponse createEntity(int i, String str) {
        MethodBeat.i(91290);
        // Errors are returned as a ResultResponse with success false and are never thrown.
        ResultResponse resultResponse = new ResultResponse(false, i, str);
        MethodBeat.o(91290);
        return resultResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91291);
        // EmotionTagLoader uses this same resource id, so the two requests are told apart only by
        // their parameters.
        String url = buildApiUrl(R.string.ks);
        MethodBeat.o(91291);
        return url;
    }
}
