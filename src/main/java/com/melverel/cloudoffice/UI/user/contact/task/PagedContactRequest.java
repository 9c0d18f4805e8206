package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;

/**
 * Search request that can be paged; the paging inputs and the keyword are echoed back on every
 * result, success or failure.
 */
public class PagedContactRequest extends ContactBaseRequest<ContactSearchResult> {
    private int start;
    private int limit;
    private String keyword;

    public PagedContactRequest(Context context, String cid, int start, int limit, String keyword) {
        super(context, cid);
        MethodBeat.i(66230);
        this.start = start;
        this.limit = limit;
        this.keyword = keyword;
        // A negative start or limit turns paging off: "page" is 0 and neither "start" nor "limit"
        // is sent. For example start=0, limit=20 sends page=1, start=0, limit=20, while start=-1
        // sends only page=0.
        if (start < 0 || limit < 0) {
            params.put("page", 0);
        } else {
            params.put("page", 1);
            params.put("start", start);
            params.put("limit", limit);
        }
        // An empty or null keyword is left out of the request entirely.
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        MethodBeat.o(66230);
    }

    protected ContactSearchResult buildPagedContact(int code, String body) {
        MethodBeat.i(66231);
        // Success copies the host, start, limit and keyword onto the parsed result; note that
        // start goes into the page field and keyword into the next token field.
        ContactSearchResult data = ContactSearchResult.parseFromJson(body);
        data.setQuery(getConfigHost());
        data.setPage(start);
        data.setPageSize(limit);
        data.setNextToken(keyword);
        MethodBeat.o(66231);
        return data;
    }

    protected ContactSearchResult createPagedContact(int code, String body) {
        MethodBeat.i(66232);
        // Failure builds an empty result with state false and the code and body as the error, then
        // copies the same request fields as the success path.
        ContactSearchResult data = new ContactSearchResult();
        data.setState(false);
        data.setErrorCode(code);
        data.setErrorMessage(body);
        data.setQuery(getConfigHost());
        data.setPage(start);
        data.setPageSize(limit);
        data.setNextToken(keyword);
        MethodBeat.o(66232);
        return data;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(66233);
        String s = getStringFromResIds(R.string.beo);
        MethodBeat.o(66233);
        return s;
    }

    @Override
    protected ContactSearchResult parseResponse(int code, String body) {
        MethodBeat.i(66235);
        ContactSearchResult data = buildPagedContact(code, body);
        MethodBeat.o(66235);
        return data;
    }

    @Override
    protected ContactSearchResult onFailure(int code, String body) {
        MethodBeat.i(66234);
        ContactSearchResult data = createPagedContact(code, body);
        MethodBeat.o(66234);
        return data;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }
}
