package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话列表排序构建类，按状态分组
 *
 */
public class StatusRecentContactBuilder extends RecentContactBuilder {

    public StatusRecentContactBuilder(Context context) {
        super(context);
    }

    @Override
    public List<RecentContact> filter(List<RecentContact> contacts) {
        return null;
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
        List<RecentContactSortItem> pendingContacts = new ArrayList<>();
        List<RecentContactSortItem> favoriteContacts = new ArrayList<>();
        List<RecentContactSortItem> appointContacts = new ArrayList<>();
        List<RecentContactSortItem> notJoinedContacts = new ArrayList<>();
        List<RecentContactSortItem> finishContacts = new ArrayList<>();
        List<RecentContactSortItem> snapContacts = new ArrayList<>();
        List<RecentContactSortItem> otherContacts = new ArrayList<>();
        // Pinned contacts come first, then contacts are grouped by resume status. A status outside
        // 1,2,3,4,-1,-2,0 goes into no section.
        for (final RecentContact contact : newContacts) {
            // 置顶联系人
            if (contact.getFixContacts() != 0) {
                fixContacts.add(new RecentContactSortItem(contact, 0));
                continue;
            }

            //待处理
            if (contact.getResumeStatus() == 1) {
                pendingContacts.add(new RecentContactSortItem(contact, 0));
                continue;
            }
            //待安排
            if (contact.getResumeStatus() == 2) {
                favoriteContacts.add(new RecentContactSortItem(contact, 0));
                continue;
            }
            //待面试
            if (contact.getResumeStatus() == 3) {
                appointContacts.add(new RecentContactSortItem(contact, 0));
                continue;
            }
            //待入职
            if (contact.getResumeStatus() == 4) {
                notJoinedContacts.add(new RecentContactSortItem(contact, 0));
                continue;
            }
            //人坑匹配
            if (contact.getResumeStatus() == -1) {
                finishContacts.add(new RecentContactSortItem(contact, 0));
                continue;
            }
            //职位待处理
            if (contact.getResumeStatus() == -2) {
                snapContacts.add(new RecentContactSortItem(contact, 0));
                continue;
            }
            //其他
            if (contact.getResumeStatus() == 0) {
                otherContacts.add(new RecentContactSortItem(contact, 0));
                continue;
            }
        }

        // The pinned header uses section key -99. Headers are always added in the fixed order
        // pinned, 1, 2, 3, 4, -1, -2, 0, even when a section is empty.
        items.add(new RecentContactSortItem(context.getString(
                R.string.aom), null, 3, -99));
        if (fixContacts.size() > 0) {//置顶会话
            Collections.sort(fixContacts);
            items.addAll(fixContacts);
        }
        // 待处理
        items.add(new RecentContactSortItem(context.getString(
                R.string.cc6), null, 3, 1));
        if (pendingContacts.size() > 0) {
            Collections.sort(pendingContacts);
            items.addAll(pendingContacts);
        }
        // 待安排
        items.add(new RecentContactSortItem(context.getString(
                R.string.cci), null, 3, 2));
        if (favoriteContacts.size() > 0) {
            Collections.sort(favoriteContacts);
            items.addAll(favoriteContacts);
        }
        // 待面试
        items.add(new RecentContactSortItem(context.getString(
                R.string.cgl), null, 3, 3));
        if (appointContacts.size() > 0) {
            Collections.sort(appointContacts);
            items.addAll(appointContacts);
        }
        // 待入职
        items.add(new RecentContactSortItem(context.getString(
                R.string.cc1), null, 3, 4));
        if (notJoinedContacts.size() > 0) {
            Collections.sort(notJoinedContacts);
            items.addAll(notJoinedContacts);
        }
        // 人坑匹配
        items.add(new RecentContactSortItem(context.getString(
                R.string.cer), null, 3, -1));
        if (finishContacts.size() > 0) {
            Collections.sort(finishContacts);
            items.addAll(finishContacts);
        }
        // 职位待处理
        items.add(new RecentContactSortItem(context.getString(
                R.string.cb7), null, 3, -2));
        if (snapContacts.size() > 0) {
            Collections.sort(snapContacts);
            items.addAll(snapContacts);
        }
        // 其他
        items.add(new RecentContactSortItem(context.getString(
                R.string.ceq), null, 3, 0));
        if (otherContacts.size() > 0) {
            Collections.sort(otherContacts);
            items.addAll(otherContacts);
        }
        return items;
    }
}
