package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 会话联系人过滤器
 *
 */

public class ChatContactFilter extends CategorizedRecentContactBuilder {
    public ChatContactFilter(Context context) {
        super(context);
    }

    /**
     * Same two-step filter as the group version: visibility first, then ownership by session uid
     * or type 501013.
     */
    @Override
    public List<RecentContact> filter(List<RecentContact> unfilteredList) {
        MethodBeat.i(61861);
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
            // getGid must not be null, or this throws NullPointerException.
            if (contact.getGid().equals(AccountUtil.getSessionUid()) || contact.getType() == 501013) {
                normalContacts.add(contact);
            }
        }
        MethodBeat.o(61861);
        return normalContacts;
    }
}
