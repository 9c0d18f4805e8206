package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackDetailResponse;

/**
 * Request for the added emotion packets, parsed into an EmojiPackDetailResponse. Parsing is done
 * inside parseResult instead of a separate helper.
 */
public class EmotionPacketAddedLoader extends TgroupBaseBusiness<EmojiPackDetailResponse> {

    // Raw body of the last successful response
    private String rawResponse;

    public EmotionPacketAddedLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
        // The constructor sets the retry count inherited from the base class to 0 for this loader
        // only; none of the other loaders change it.
        this.retryCount = 0;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91276);
        // This logs through the ActiveAndroid Log class, not android.util.Log.
        Log.d("emotionPacketAddedBusiness", str);
        EmojiPackDetailResponse emojiPackDetailResponse = new EmojiPackDetailResponse();
        emojiPackDetailResponse.parse(str);
        // Like the list loaders, this caches the raw body, but this class offers no getter for it.
        this.rawResponse = str;
        MethodBeat.o(91276);
        return emojiPackDetailResponse;
    }

    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91277);
        // Failures produce an EmojiPackDetailResponse flagged false.
        EmojiPackDetailResponse emojiPackDetailResponse = new EmojiPackDetailResponse(false, i, str);
        MethodBeat.o(91277);
        return emojiPackDetailResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91278);
        // The endpoint path comes from R.string.kr.
        String url = buildApiUrl(R.string.kr);
        MethodBeat.o(91278);
        return url;
    }
}
