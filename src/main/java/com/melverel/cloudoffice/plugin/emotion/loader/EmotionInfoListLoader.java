package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryPageResponse;

/**
 * Paged category request that keeps the last raw body so it can be returned later by
 * prepareRequest.
 */
public class EmotionInfoListLoader extends TgroupBaseBusiness<CategoryPageResponse> {

    // Raw body of the last successful response
    private String rawResponse;

    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91254);
        CategoryPageResponse createEntity = createEntity(i, str);
        MethodBeat.o(91254);
        return createEntity;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91255);
        CategoryPageResponse response = parseResponse(i, str);
        MethodBeat.o(91255);
        return response;
    }

    public EmotionInfoListLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected CategoryPageResponse parseResponse(int i, String str) {
        MethodBeat.i(91251);
        // This shares the EmotionList log tag with EmotionListLoader.
        Log.d("EmotionList", str);
        CategoryPageResponse categoryPageResponse = new CategoryPageResponse();
        categoryPageResponse.parse(str);
        // The body is cached after parsing, so the stored value always comes from a response that
        // reached this point.
        this.rawResponse = str;
        MethodBeat.o(91251);
        return categoryPageResponse;
    }

    protected CategoryPageResponse createEntity(int i, String str) {
        MethodBeat.i(91252);
        // Errors do not clear rawResponse, so the last successful body is still kept.
        CategoryPageResponse categoryPageResponse = new CategoryPageResponse(false, i, str);
        MethodBeat.o(91252);
        return categoryPageResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91253);
        // The endpoint path comes from R.string.kn.
        String url = buildApiUrl(R.string.kn);
        MethodBeat.o(91253);
        return url;
    }

    /**
     * This returns the cached raw body, or null when nothing has been parsed yet.
     */
    public String prepareRequest() {
        return this.rawResponse;
    }
}
