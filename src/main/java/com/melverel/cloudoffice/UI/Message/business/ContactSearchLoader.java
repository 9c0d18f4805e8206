package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.PagedListResponse;
import com.melverel.a.http.RequestParams;

/**
 * Search loader; the keyword and hidden flag are not sent here but are handed to the parsed
 * response.
 */
public class ContactSearchLoader extends TgroupBaseBusiness<PagedListResponse> {
    private String keyword;
    private boolean includeHidden;

    public ContactSearchLoader(RequestParams requestProperties, Context context, String searchMethod, String keyword, boolean includeHidden) {
        super(requestProperties, context, searchMethod);
        this.keyword = keyword;
        this.includeHidden = includeHidden;
    }

    @Override
    protected PagedListResponse parseResult(int state, String responseString)
    {
        // The response gets the search method, keyword and hidden flag so it can carry them with
        // its results.
        return new PagedListResponse(getKey(), keyword, includeHidden).parse(responseString);
    }

    @Override
    protected PagedListResponse buildResult(int state, String responseString)
    {
        // Failure path: builds an unsuccessful response from the raw state and body instead of
        // parsing.
        return new PagedListResponse(false, state, responseString);
    }

    @Override
    public String getUrl() {
        return formatTitle(getKey(), R.string.mj);
    }



}
