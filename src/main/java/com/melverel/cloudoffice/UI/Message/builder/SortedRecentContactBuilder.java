package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话排序构建类，不支持折叠
 *
 */
public abstract class SortedRecentContactBuilder extends RecentContactBuilder {

    public SortedRecentContactBuilder(Context context) {
        super(context);
    }

    /**
     * Produces a flat list with no headers and no deduplication, ordered by
     * RecentContactSortItem's natural order. setContacts must be called first.
     */
    @Override
    public List<RecentContactSortItem> build() {
        List<RecentContactSortItem> items = new ArrayList<>();
        for (RecentContact contact : contacts) {
            items.add(new RecentContactSortItem(contact, 0));
        }
        Collections.sort(items);
        return items;
    }
}
