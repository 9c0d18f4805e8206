package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class GroupRecentFilter extends SortedRecentContactBuilder {

    public GroupRecentFilter(Context context) {
        super(context);
    }

    @Override
    public List<RecentContact> filter(List<RecentContact> list) {
        // Builds a new list, so the caller's list is never changed.
        List<RecentContact> result = new ArrayList<>();
        for (RecentContact recentContact : list) {
            // Hidden contacts are kept only if they are notice contacts or of type 501013; every
            // other hidden one is dropped.
            if (!recentContact.isHide() || RecentContact.isNoticeContactId(recentContact.getTid()) || recentContact.getType() == 501013) {
                result.add(recentContact);
            }
        }
        return result;
    }

}
