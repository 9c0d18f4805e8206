package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.model2.ContactState;

/**
 * Fetches a page of contacts; the contact id from the state picks the host, and the search key
 * doubles as the category filter and the group name.
 */
public class ContactPageRequest extends ContactBaseRequest<ContactListResult2> {

    private ContactState contactSource;

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected ContactListResult2 parseSuccess(int statusCode, String content) {
        return createContactList(statusCode, content);
    }

    protected ContactListResult2 createContactList(int statusCode, String content) {
        ContactListResult2 result = ContactListResult2.parseMembers(content,getConfigHost());
        result.setGroupId(getConfigHost());
        result.setGroupName(contactSource.getSearchKey());
        // Flagged is set only when a sort key was given.
        result.setFlagged(!TextUtils.isEmpty(contactSource.getSortKey()));
        result.setStatusCode(statusCode);
        return result;
    }


    @Override
    protected ContactListResult2 parseError(int statusCode, String content) {
        return createContactListFallback(statusCode, content);
    }

    /**
     * The error result sets no error code; the status code alone is kept.
     */
    protected ContactListResult2 createContactListFallback(int statusCode, String content) {
        ContactListResult2 result = new ContactListResult2();
        result.setState(false);
        result.setErrorMessage(content);
        result.setGroupId(getConfigHost());
        result.setGroupName(contactSource.getSearchKey());
        result.setStatusCode(statusCode);
        return result;
    }


    public ContactPageRequest(Context context, ContactState contactSource) {
        super(context, contactSource.getContactId());
        this.contactSource = contactSource;
        String searchKey = this.contactSource.getSearchKey();
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("cate_id", searchKey);
        }
        // The page size is fixed; the value is sent as a string.
        params.put("limit", "1150");
        if (this.contactSource.isVisible()) {
            params.putInt("all", 1);
        }
        String sortKey = this.contactSource.getSortKey();
        // notice_time is sent only without a search key, so a category filter wins over the sort
        // key.
        if (TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(sortKey)) {
            params.put("notice_time", sortKey);
        }

        // The same selectable flag drives both clear settings.
        boolean selectable = this.contactSource.isSelectable();
        setClear746(selectable);
        setClear748(selectable);
    }

    @Override
    public String getUrl() {
        return getStringFromResIds(R.string.contact_list_url);
    }
}
