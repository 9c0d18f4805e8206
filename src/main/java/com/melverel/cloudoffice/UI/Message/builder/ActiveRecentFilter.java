package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class ActiveRecentFilter extends CollapsibleRecentContactBuilder {
    @Override
    public List<RecentContact> filter(List<RecentContact> list) {
        // Builds a new list and keeps a contact if it is not hidden or is a notice contact; the
        // input stays as it was.
        List<RecentContact> result = new ArrayList<>();
        for (RecentContact recentContact : list) {
            if (!recentContact.isHide() || RecentContact.isNoticeContactId(recentContact.getTid())) {
                result.add(recentContact);
            }
        }
        return result;
    }

    public ActiveRecentFilter(Context context) {
        super(context);
    }
}
