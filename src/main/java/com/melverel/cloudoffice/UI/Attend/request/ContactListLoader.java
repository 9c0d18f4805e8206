package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.Attend.model.AttendContactList;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactComparator;
import com.melverel.cloudoffice.Util.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactListLoader extends RxTaskBase {
    private String groupId;
    private List<String> contactIds;

    public ContactListLoader(Context context, String groupId, List<String> contactIds) {
        super(context);
        this.groupId = groupId;
        this.contactIds = contactIds;
    }

    public AttendContactList buildContactList() {
        AttendContactList response = new AttendContactList();
        if (contactIds == null || contactIds.size() <= 0) {
            return response;
        }

        List<CloudContact> updateContacts = new ArrayList<>();
        CloudContact contact;
        for (String contactId : contactIds) {
            contact = CloudContactHelper.getInstance().findOrFetchContact(groupId, contactId);
            if (contact != null) {
                updateContacts.add(contact);
            } else {
                Logger.warn("" + contactId);
            }
        }

        Collections.sort(updateContacts, new ContactComparator());

        response.setSuccess(true);
        response.setContacts(updateContacts);
        return response;
    }

    @Override
    public Validatable runTask() {
        return buildContactList();
    }

}
