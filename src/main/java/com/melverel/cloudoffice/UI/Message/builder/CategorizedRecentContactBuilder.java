package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话分类排序构建类，不支持折叠
 *
 */
public abstract class CategorizedRecentContactBuilder extends RecentContactBuilder {

    public CategorizedRecentContactBuilder(Context context) {
        super(context);
    }

    @Override
    public List<RecentContactSortItem> build() {

        // Removes duplicates by equals, keeping the first occurrence. Each check scans the kept
        // list, so the cost grows with the square of the size.
        List<RecentContact> newContacts = new ArrayList<>();
        for (RecentContact contact : contacts) {
            if (!newContacts.contains(contact)) {
                newContacts.add(contact);
            }
        }

        List<RecentContactSortItem> items = new ArrayList<>();
        List<RecentContactSortItem> fixContacts = new ArrayList<>();
        List<RecentContactSortItem> recentUnnotifyContacts = new ArrayList<>();
        List<RecentContactSortItem> recentGroupContacts = new ArrayList<>();
        List<RecentContactSortItem> recentDepartmentContacts = new ArrayList<>();
        List<RecentContactSortItem> unnotifyContacts = new ArrayList<>();
        // The first matching rule wins: pinned, then not notifying, then type 1 or 501013, then
        // type 2. Contacts of any other type land in no section.
        for (final RecentContact contact : newContacts) {
            // 置顶联系人
            if (contact.getFixContacts() != 0) {
                fixContacts.add(new RecentContactSortItem(contact, 0));
                continue;
            }
            // 近期不提醒会话
            if (!contact.isImNotify()) {
                recentUnnotifyContacts.add(new RecentContactSortItem(contact, 0));
                continue;
            }

            // 近期私聊
            if (contact.getType() == 1 || contact.getType() == 501013) {
                unnotifyContacts.add(new RecentContactSortItem(contact, 0));
                continue;
            }
            // 近期群聊
            if (contact.getType() == 2) {
                if (MessageUtils.isGroupFlagged(contact.getTid())) {
                    recentDepartmentContacts.add(new RecentContactSortItem(contact, 0));
                } else {
                    recentGroupContacts.add(new RecentContactSortItem(contact, 0));
                }
            }
        }

        // 置顶标题
        items.add(new RecentContactSortItem(context.getString(R.string.aom), null, 3, 0));
        // Header rows (type 3, last argument being the section index 0 to 4) are always added,
        // even for empty sections. Each section is sorted on its own.
        if (fixContacts.size() > 0) {//置顶会话
            Collections.sort(fixContacts);
            items.addAll(fixContacts);
        }

        // 近期私聊标题
        items.add(new RecentContactSortItem(context.getString(R.string.bnt), null, 3, 1));
        if (unnotifyContacts.size() > 0) {//近期会话
            Collections.sort(unnotifyContacts);
            items.addAll(unnotifyContacts);
        }

        // 近期群聊标题
        items.add(new RecentContactSortItem(context.getString(R.string.an5), null, 3, 2));
        if (recentGroupContacts.size() > 0) {
            Collections.sort(recentGroupContacts);
            items.addAll(recentGroupContacts);
        }

        // 近期部门群标题
        items.add(new RecentContactSortItem(context.getString(R.string.an3), null, 3, 3));
        if (recentDepartmentContacts.size() > 0) {
            Collections.sort(recentDepartmentContacts);
            items.addAll(recentDepartmentContacts);
        }

        // 近期不提醒标题
        items.add(new RecentContactSortItem(context.getString(R.string.bx5), null, 3, 4));
        if (recentUnnotifyContacts.size() > 0) {
            Collections.sort(recentUnnotifyContacts);
            items.addAll(recentUnnotifyContacts);
        }


        return items;
    }
}
