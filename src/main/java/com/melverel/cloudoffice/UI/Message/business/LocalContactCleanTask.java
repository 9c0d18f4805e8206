/*
 * Removes one conversation from local storage, first its messages in MessageStore and then its
 * entry in the recent contact list.
 */
package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;

/**
 * Removes a conversation and its stored messages from the local store.
 */
public class LocalContactCleanTask extends LocalResultTask<Boolean> {

    private final String contactId;

    public LocalContactCleanTask(Context context, String contactId) {
        super(context);
        this.contactId = contactId;
    }

    @Override
    protected Boolean run() {
        // Messages go first, then the recent entry. An exception here stops the run before the
        // recent entry is removed.
        MessageStore.getInstance().deleteByChatId(contactId);
        RecentContactManager.getInstance().removeByTopicId(contactId);
        // TRUE is returned whenever both calls finish. It does not report whether anything was
        // found to delete.
        return Boolean.TRUE;
    }
}
