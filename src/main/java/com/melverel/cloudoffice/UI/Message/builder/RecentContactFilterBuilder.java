package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表过滤构建类
 *
 */
public class RecentContactFilterBuilder extends StatusRecentContactBuilder {


    public RecentContactFilterBuilder(Context context) {
        super(context);
    }

    /**
     * Drops hidden conversations, except those with notice ids. Keeps input order and leaves the
     * input list unchanged.
     */
    @Override
    public List<RecentContact> filter(List<RecentContact> contacts) {
        List<RecentContact> newContacts = new ArrayList<>();
        for (RecentContact contact : contacts) {
            if (contact.isHide() && !RecentContact.isNoticeContactId(contact.getTid())) {
                continue;
            }
            newContacts.add(contact);
        }
        return newContacts;
    }
}
