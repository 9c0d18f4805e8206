package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;

import java.util.List;

/**
 * 会话列表构建类
 *
 */

public abstract class RecentContactBuilder {

    protected List<RecentContact> contacts;
    protected boolean collapse;
    protected int fixedCount;
    protected Context context;

    public RecentContactBuilder(Context context) {
        this.context = context;
    }


    /**
     * Stores the result of filter, not the given list, so build only sees filtered contacts. The
     * generic return lets chained calls keep the subclass type.
     */
    @SuppressWarnings("unchecked")
    public <T extends RecentContactBuilder> T setContacts(List<RecentContact> contacts) {
        this.contacts = filter(contacts);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends RecentContactBuilder> T setCollapse(boolean collapse) {
        this.collapse = collapse;
        return (T) this;
    }

    /**
     * Set only by builds that compute it, such as the collapsible build; otherwise it stays 0.
     */
    public int getFixedCount() {
        return fixedCount;
    }

    public abstract List<RecentContactSortItem> build();

    public abstract List<RecentContact> filter(List<RecentContact> contacts);
}
