package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

/**
 * 透传过滤器
 */
public class PassThroughFilter extends SortedRecentContactBuilder {
    /**
     * Returns the same list instance without filtering or copying.
     */
    @Override
    public List<RecentContact> filter(List<RecentContact> contacts) {
        return contacts;
    }

    public PassThroughFilter(Context context) {
        super(context);
    }
}
