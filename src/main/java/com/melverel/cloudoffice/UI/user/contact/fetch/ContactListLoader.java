package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads contacts from the local cache for one group, optionally filtered by a search key.
 */
public class ContactListLoader extends ContactBaseTask {

    private String userKey;
    private String searchKey;
    private String groupId;
    private String groupGid;

    public ContactListLoader(Context context, String userKey, String searchKey, String groupId, String groupGid) {
        super(context);
        this.userKey = userKey;
        this.searchKey = searchKey;
        this.groupId = groupId;
        this.groupGid = groupGid;
    }

    @Override
    protected void resetSession() {
        ContactSearchResult2 result;
        // Forbidden-contact group ids are searched through a separate cache query.
        if (CloudGroup.isContactForbidGroupId(groupId)) {
            result = ContactCacheBusiness.getInstance().searchForbiddenContacts(userKey, searchKey, groupId, groupGid);
        } else {
            result = ContactCacheBusiness.getInstance().searchContacts(userKey, searchKey, groupId, groupGid);
        }
        result.setGroupGid(groupGid);
        fillSignature(result);
        // 把自己放在列表第一位
        String currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // Moving the current user to the top happens only for an unfiltered list, so search
        // results keep their cache order.
        if (TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(currentUserCode)) {

            List<CloudContact> toTop = new ArrayList<>();

            // Every entry matching the current user code is moved, and their relative order is
            // kept, so duplicates stay together at the front.
            for (Iterator<CloudContact> iterator = result.getContacts().iterator(); iterator.hasNext(); ) {
                CloudContact cloudContact = iterator.next();
                if (cloudContact != null && currentUserCode.equals(cloudContact.getGid())) {
                    toTop.add(cloudContact);
                    iterator.remove();
                }
            }

            result.getContacts().addAll(0, toTop);
        }
        // Called after reordering so the result reflects the final contact order.
        result.postEvent();
    }
}
