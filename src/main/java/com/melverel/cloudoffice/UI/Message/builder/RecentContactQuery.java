package com.melverel.cloudoffice.UI.Message.builder;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

/**
 * Holds the contacts and limit for load. setContacts stores the given list as is, without
 * filtering.
 */
public abstract class RecentContactQuery {

    protected List<RecentContact> contacts;
    protected int limit;

    @SuppressWarnings("unchecked")
    public <T extends RecentContactQuery> T setContacts(List<RecentContact> contacts) {
        this.contacts = contacts;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends RecentContactQuery> T setLimit(int limit) {
        this.limit = limit;
        return (T) this;
    }

    public abstract List<RecentContact> load();

    private int type;

    public RecentContactQuery setType(int type) {
        this.type = type;
        return this;
    }
}
