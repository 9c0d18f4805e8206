package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemPageResponse;

/**
 * Paged emotion list request that also keeps the last parsed raw body so it can be read back later
 * through prepareRequest.
 */
public class EmotionListLoader extends TgroupBaseBusiness<EmojiItemPageResponse> {

    // Raw body of the last successful response
    private String rawResponse;

    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91274);
        EmojiItemPageResponse createEntity = createEntity(i, str);
        MethodBeat.o(91274);
        return createEntity;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91275);
        EmojiItemPageResponse response = parseResponse(i, str);
        MethodBeat.o(91275);
        return response;
    }

    public EmotionListLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected EmojiItemPageResponse parseResponse(int i, String str) {
        MethodBeat.i(91271);
        // The full body is logged under the EmotionList tag, which EmotionInfoListLoader also
        // uses.
        Log.d("EmotionList", str);
        EmojiItemPageResponse emojiItemPageResponse = new EmojiItemPageResponse();
        emojiItemPageResponse.parse(str);
        // The raw body is stored only after parseJson returns, so if parsing throws the previous
        // body stays in place.
        this.rawResponse = str;
        MethodBeat.o(91271);
        return emojiItemPageResponse;
    }

    protected EmojiItemPageResponse createEntity(int i, String str) {
        MethodBeat.i(91272);
        // The error path never touches rawResponse, so a failure leaves the earlier body in place.
        EmojiItemPageResponse emojiItemPageResponse = new EmojiItemPageResponse(false, i, str);
        MethodBeat.o(91272);
        return emojiItemPageResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91273);
        // The endpoint path comes from R.string.kp.
        String url = buildApiUrl(R.string.kp);
        MethodBeat.o(91273);
        return url;
    }

    /**
     * Despite its name, this only returns the cached raw body. It is null until a response has
     * been parsed.
     */
    public String prepareRequest() {
        return this.rawResponse;
    }
}
