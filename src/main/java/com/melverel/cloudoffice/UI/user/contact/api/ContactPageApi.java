package com.melverel.cloudoffice.UI.user.contact.api;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.model.ContactPageResult;
import com.melverel.cloudoffice.UI.user.contact.task.ContactBaseRequest;

/**
 * Fetches one page of contacts, from offset, at most limit of them, optionally within a category.
 */
public class ContactPageApi extends ContactBaseRequest<ContactPageResult> {

    private final int offset;

    public ContactPageApi(Context context, String gid, int offset, int limit, String cateId) {
        super(context, gid);
        this.offset = offset;
        putParam("start", offset);
        putParam("limit", limit);
        if (!TextUtils.isEmpty(cateId)) {
            putParam("cate_id", cateId);
        }
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected ContactPageResult parseSuccess(int statusCode, String content) {
        ContactPageResult result = ContactPageResult.parse(content, offset);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected ContactPageResult parseError(int statusCode, String content) {
        ContactPageResult result = new ContactPageResult();
        result.setState(false);
        result.setOffset(offset);
        result.setErrorMessage(content);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    public String getUrl() {
        return getStringFromResIds(R.string.contact_list_url);
    }
}
