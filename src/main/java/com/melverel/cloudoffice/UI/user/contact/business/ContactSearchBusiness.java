package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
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

        // Runs against the local cache only, within the current account: tenantId is the
        // organisation, groupId the category.
        String account = YYWCloudOfficeApplication.getInstance().getAccount().getUserKey();
        ContactSearchResult2 result = ContactCacheBusiness.getInstance().searchContacts(account, tenantId, groupId, keyword);
        ContactSearchWrapper searchWrapper = new ContactSearchWrapper();
        searchWrapper.success = result.state;
        searchWrapper.message = result.errorMessage;
        searchWrapper.getContacts().addAll(result.getContacts());
        // The keyword is echoed so the receiver can match results to the query that produced them.
        searchWrapper.setKeyword(keyword);
        fillSignature(searchWrapper);
        searchWrapper.postEvent();

    }
}
