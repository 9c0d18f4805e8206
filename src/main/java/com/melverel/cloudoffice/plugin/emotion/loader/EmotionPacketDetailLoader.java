package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackResponse;

/**
 * Request for emotion packet details that parses into an EmojiPackResponse, with the endpoint
 * taken from R.string.kk.
 */
public class EmotionPacketDetailLoader extends TgroupBaseBusiness<EmojiPackResponse> {
    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91302);
        EmojiPackResponse createEntity = createEntity(i, str);
        MethodBeat.o(91302);
        return createEntity;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91303);
        EmojiPackResponse response = parseResponse(i, str);
        MethodBeat.o(91303);
        return response;
    }

    public EmotionPacketDetailLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected EmojiPackResponse parseResponse(int i, String str) {
        MethodBeat.i(91299);
        // Each call builds a new response object, and the body is not logged.
        EmojiPackResponse emojiPackResponse = new EmojiPackResponse();
        emojiPackResponse.parse(str);
        MethodBeat.o(91299);
        return emojiPackResponse;
    }

    protected EmojiPackResponse createEntity(int i, String str) {
        MethodBeat.i(91300);
        // Errors come back as an EmojiPackResponse with success false that keeps the code and
        // message.
        EmojiPackResponse emojiPackResponse = new EmojiPackResponse(false, i, str);
        MethodBeat.o(91300);
        return emojiPackResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91301);
        // The resource path is appended to the base URL to form the request address.
        String url = buildApiUrl(R.string.kk);
        MethodBeat.o(91301);
        return url;
    }
}
