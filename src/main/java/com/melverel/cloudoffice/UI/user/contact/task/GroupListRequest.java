package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

/**
 * Fetches the group list and stamps the resolved host as gid on the result and on each group in
 * it.
 */
public class GroupListRequest extends ContactBaseRequest<ContactGroupResult2> {

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected ContactGroupResult2 parseSuccess(int statusCode, String content) {
        return parseGroupList(statusCode, content);
    }

    protected ContactGroupResult2 parseGroupList(int statusCode, String content) {
        ContactGroupResult2 contactGroupsEntity = ContactGroupResult2.parseGroups(content);
        contactGroupsEntity.setGid(getConfigHost());
        // Each group gets the same host id so groups saved later can be grouped by the host they
        // came from.
        for (CloudGroup group : contactGroupsEntity.getGroups()) {
            group.setGid(getConfigHost());
        }
        return contactGroupsEntity;
    }


    @Override
    protected ContactGroupResult2 parseError(int statusCode, String content) {
        return createGroupFallback(statusCode, content);
    }

    /**
     * The error result carries no gid, unlike the success result.
     */
    protected ContactGroupResult2 createGroupFallback(int statusCode, String content) {
        ContactGroupResult2 contactGroupsEntity = new ContactGroupResult2();
        contactGroupsEntity.setState(false);
        contactGroupsEntity.setErrorCode(statusCode);
        contactGroupsEntity.setErrorMessage(content);
        return contactGroupsEntity;
    }


    public GroupListRequest(Context context, String categoryId) {
        super(context, categoryId);
    }

    @Override
    public String getUrl() {
        return getStringFromResIds(R.string.contact_group_list_url);
    }
}
