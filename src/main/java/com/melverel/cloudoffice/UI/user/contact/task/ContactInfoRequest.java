package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResult;

/**
 * Fetches contact authorities for the category host; the HTTP status code is kept on the result in
 * both paths.
 */
public class ContactInfoRequest extends ContactBaseRequest<ContactAuthorityResult> {

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected ContactAuthorityResult parseSuccess(int statusCode, String content) {
        return createContactInfo(statusCode, content);
    }

    protected ContactAuthorityResult createContactInfo(int statusCode, String content) {
        ContactAuthorityResult contactGroupsEntity = ContactAuthorityResult.parseAuthorities(content);
        contactGroupsEntity.setStatusCode(statusCode);
        return contactGroupsEntity;
    }


    @Override
    protected ContactAuthorityResult parseError(int statusCode, String content) {
        return createContactInfoFallback(statusCode, content);
    }

    protected ContactAuthorityResult createContactInfoFallback(int statusCode, String content) {
        ContactAuthorityResult contactGroupsEntity = new ContactAuthorityResult();
        contactGroupsEntity.setState(false);
        contactGroupsEntity.setErrorCode(statusCode);
        contactGroupsEntity.setErrorMessage(content);
        contactGroupsEntity.setStatusCode(statusCode);
        return contactGroupsEntity;
    }


    public ContactInfoRequest(Context context, String categoryId) {
        super(context, categoryId);
    }

    @Override
    public String getUrl() {
        return getStringFromResIds(R.string.contact_authority_url);
    }
}
