package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;

/**
 * Marks a conversation as read in the local store.
 */
public class LocalReadTask extends LocalResultTask<Boolean> {

    private final String contactId;

    public LocalReadTask(Context context, String contactId) {
        super(context);
        this.contactId = contactId;
    }

    @Override
    protected Boolean run() {
        RecentContactManager.getInstance().clearUnreadCount(contactId);
        return Boolean.TRUE;
    }
}
