package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

/**
 * Filter that keeps every contact; the list passed in is returned as is, not copied.
 */
public class SimpleRecentFilter extends CategorizedRecentContactBuilder {
    public SimpleRecentFilter(Context context) {
        super(context);
    }

    @Override
    public List<RecentContact> filter(List<RecentContact> list) {
        return list;
    }
}
