package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.TimeResponse;

/**
 * Request for emoji version information whose reply is read as a TimeResponse; the endpoint comes
 * from R.string.kq.
 */
public class EmojiVersionLoader extends TgroupBaseBusiness<TimeResponse> {
    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91307);
        TimeResponse createEntity = createEntity(i, str);
        MethodBeat.o(91307);
        return createEntity;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91308);
        TimeResponse response = parseResponse(i, str);
        MethodBeat.o(91308);
        return response;
    }

    public EmojiVersionLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected TimeResponse parseResponse(int i, String str) {
        MethodBeat.i(91304);
        // The raw body is logged under EmojiVersionInfo before it is parsed.
        Log.d("EmojiVersionInfo", str);
        TimeResponse timeResponse = new TimeResponse();
        timeResponse.parse(str);
        MethodBeat.o(91304);
        return timeResponse;
    }

    protected TimeResponse createEntity(int i, String str) {
        MethodBeat.i(91305);
        // Failures are returned as a TimeResponse flagged false, so callers should check that flag
        // before reading any timestamp from it.
        TimeResponse timeResponse = new TimeResponse(false, i, str);
        MethodBeat.o(91305);
        return timeResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91306);
        // The endpoint path comes from R.string.kq.
        String url = buildApiUrl(R.string.kq);
        MethodBeat.o(91306);
        return url;
    }
}
