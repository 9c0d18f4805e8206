package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 群组联系人过滤器
 *
 */

public class GroupContactFilter extends SortedRecentContactBuilder {
    public GroupContactFilter(Context context) {
        super(context);
    }

    /**
     * Hidden contacts are kept only when they are notice contacts; after that, only contacts whose
     * gid equals the session uid, or whose type is 501013, remain.
     */
    @Override
    public List<RecentContact> filter(List<RecentContact> unfilteredList) {
        MethodBeat.i(61884);
        List<RecentContact> contacts = new ArrayList<>();
        ListIterator<RecentContact> iterator = unfilteredList.listIterator();
        while (iterator.hasNext()) {
            RecentContact recentContact = iterator.next();
            if (recentContact.isHide()) {
                if (RecentContact.isNoticeContactId(recentContact.getTid())) {
                    contacts.add(recentContact);
                }
            } else {
                contacts.add(recentContact);
            }
        }

        List<RecentContact> normalContacts = new ArrayList<>();
        for (RecentContact contact : contacts) {
            // A null gid would throw here, since equals is called on it.
            if (contact.getGid().equals(AccountUtil.getSessionUid()) || contact.getType() == 501013) {
                normalContacts.add(contact);
            }
        }


        MethodBeat.o(61884);
        return normalContacts;
    }

}
