package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryListResponse;

/**
 * Request for custom emotion sets that returns a CategoryListResponse, with the endpoint taken
 * from R.string.ko.
 */
public class CustomEmotionSetLoader extends TgroupBaseBusiness<CategoryListResponse> {
    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91269);
        CategoryListResponse createEntity = createEntity(i, str);
        MethodBeat.o(91269);
        return createEntity;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91270);
        CategoryListResponse response = parseResponse(i, str);
        MethodBeat.o(91270);
        return response;
    }

    public CustomEmotionSetLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected CategoryListResponse parseResponse(int i, String str) {
        MethodBeat.i(91266);
        // Unlike most of these loaders, this one does not log the body before it is parsed.
        CategoryListResponse categoryListResponse = new CategoryListResponse();
        categoryListResponse.parse(str);
        MethodBeat.o(91266);
        return categoryListResponse;
    }

    protected CategoryListResponse createEntity(int i, String str) {
        MethodBeat.i(91267);
        // Errors become a CategoryListResponse flagged false that keeps the code and message, so
        // the result type stays the same.
        CategoryListResponse categoryListResponse = new CategoryListResponse(false, i, str);
        MethodBeat.o(91267);
        return categoryListResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91268);
        // The base URL plus resource path gives the full request address.
        String url = buildApiUrl(R.string.ko);
        MethodBeat.o(91268);
        return url;
    }
}
