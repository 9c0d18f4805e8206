package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话排序构建类，支持折叠
 *
 */

public abstract class CollapsibleRecentContactBuilder extends RecentContactBuilder {


    public CollapsibleRecentContactBuilder(Context context) {
        super(context);
    }

    @Override
    public List<RecentContactSortItem> build() {
        // Removes duplicates by equals, keeping the first occurrence.
        List<RecentContact> newContacts = new ArrayList<>();
        for (RecentContact contact : contacts) {
            if (!newContacts.contains(contact)) {
                newContacts.add(contact);
            }
        }
        List<RecentContactSortItem> items = new ArrayList<>();
        List<RecentContactSortItem> fixContacts = new ArrayList<>();
        List<RecentContactSortItem> recentContacts = new ArrayList<>();

        int collapseUnreadCount = 0;
        for (int i = 0; i < newContacts.size(); i++) {
            RecentContact contact = newContacts.get(i);
            RecentContactSortItem item = new RecentContactSortItem(contact, 0);
            // 置顶联系人
            if (contact.fixContacts != 0) {
                fixContacts.add(item);
            } else {
                recentContacts.add(item);
            }
        }
        // Counts all pinned items before any collapsing.
        fixedCount = fixContacts.size();

        if (fixedCount > 0) {
            Collections.sort(fixContacts);
            // Collapses only when there are more than 3 pinned items: the first 2 are shown and
            // the unread counts of notifying hidden ones are summed. For example, 5 pinned with
            // unread 1,2,3,4,5 show two rows and a count of 3+4+5=12.
            if (fixContacts.size() > 3 && collapse) {
                items.addAll(fixContacts.subList(0, 2));
                List<RecentContactSortItem> tempItems = fixContacts.subList(2, fixContacts.size());
                for (RecentContactSortItem item : tempItems) {
                    RecentContact recentContact = item.getRecentContact();
                    if (recentContact != null && recentContact.isImNotify()) {
                        collapseUnreadCount += recentContact.getUnread();
                    }
                }
            } else {
                items.addAll(fixContacts);
            }
            // A footer row of type 2 is added whenever anything is pinned; its count is 0 when
            // nothing was collapsed.
            items.add(new RecentContactSortItem(null, 2, collapseUnreadCount));
        }
        Collections.sort(recentContacts);
        items.addAll(recentContacts);
        return items;
    }
}
