package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemListResponse;

/**
 * Request that fetches the custom emotion list and turns the body into an EmojiItemListResponse;
 * the endpoint path comes from the string resource R.string.kj.
 */
public class CustomEmotionListLoader extends TgroupBaseBusiness<EmojiItemListResponse> {
    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91287);
        // Failures are wrapped in a response built with success false, so callers always get the
        // same result type whether or not the request succeeded.
        EmojiItemListResponse createEntity = createEntity(i, str);
        MethodBeat.o(91287);
        return createEntity;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91288);
        EmojiItemListResponse response = parseResponse(i, str);
        MethodBeat.o(91288);
        return response;
    }

    public CustomEmotionListLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected EmojiItemListResponse parseResponse(int i, String str) {
        MethodBeat.i(91284);
        // The whole response body is written to the debug log before parsing.
        Log.d("CustomEmotionList", str);
        EmojiItemListResponse emojiItemListResponse = new EmojiItemListResponse();
        emojiItemListResponse.parse(str);
        MethodBeat.o(91284);
        return emojiItemListResponse;
    }

    protected EmojiItemListResponse createEntity(int i, String str) {
        MethodBeat.i(91285);
        EmojiItemListResponse emojiItemListResponse = new EmojiItemListResponse(false, i, str);
        MethodBeat.o(91285);
        return emojiItemListResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91286);
        // The resource path is appended to the base URL; changing the resource id changes which
        // endpoint this request calls.
        String url = buildApiUrl(R.string.kj);
        MethodBeat.o(91286);
        return url;
    }
}
