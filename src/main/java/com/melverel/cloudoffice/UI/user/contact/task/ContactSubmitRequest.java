package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCreateResult;

/**
 * Posts a new contact using parameters built by the caller.
 */
public class ContactSubmitRequest extends ContactBaseRequest<ContactCreateResult> {

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected ContactCreateResult parseSuccess(int statusCode, String content) {
        return parseSubmitResult(statusCode, content);
    }

    protected ContactCreateResult parseSubmitResult(int statusCode, String content) {
        return ContactCreateResult.parse(content);
    }


    @Override
    protected ContactCreateResult parseError(int statusCode, String content) {
        return createSubmitFallback(statusCode, content);
    }

    /**
     * The error result sets no state, unlike the other fallbacks here.
     */
    protected ContactCreateResult createSubmitFallback(int statusCode, String content) {
        ContactCreateResult contactCreateResult = new ContactCreateResult();
        contactCreateResult.setErrorCode(statusCode);
        contactCreateResult.setErrorMessage(content);
        return contactCreateResult;
    }


    public ContactSubmitRequest(Context context, String categoryId, RequestParams requestParams) {
        super(context, categoryId);
        // Replaces the whole parameter set, so anything the base class put before this line is
        // dropped.
        this.params = requestParams;
    }

    @Override
    public String getUrl() {
        return getStringFromResIds(R.string.contact_submit_url);
    }
}
