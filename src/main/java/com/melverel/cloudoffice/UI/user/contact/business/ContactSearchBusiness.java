package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchWrapper;

/**
 * 查询成员
 *
 */
public class ContactSearchBusiness extends ContactBaseNoHttpBusiness {

    private String tenantId;
    private String groupId;
    private String keyword;

    public ContactSearchBusiness(Context context, String tenantId, String groupId, String keyword) {
        super(context);
        this.tenantId = tenantId;
        this.groupId = groupId;
        this.keyword = keyword;
    }

    @Override
    protected void doWork() {

        // Runs against the local cache only; searchContacts must not return null, or setKeyword
        // throws.
        ContactSearchWrapper searchWrapper = ContactCacheBusiness.getInstance().searchContacts(tenantId, groupId, keyword);
        // The keyword is echoed so the receiver can match results to the query that produced them.
        searchWrapper.setKeyword(keyword);
        fillSignature(searchWrapper);
        searchWrapper.postEvent();

    }
}
