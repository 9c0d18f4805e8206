/*
 * Loads older stored messages for a chat from MessageStore. Before run is called, setContactId and
 * setMid must set the chat and the message to page back from.
 */
package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.model.LocalHistoryResult;

/**
 * Reads the stored messages of a chat older than a given message.
 */
public class LocalHistoryTask extends LocalResultTask<LocalHistoryResult> {

    private String contactId;
    private String mid;
    private int role;

    public LocalHistoryTask(Context context) {
        super(context);
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    @Override
    protected LocalHistoryResult run() {
        try {
            return new LocalHistoryResult(MessageStore.getInstance().getMoreMessages(contactId, mid, role));
        } catch (RuntimeException e) {
            // Any RuntimeException from the store becomes a result built with 0 and the
            // exception's message, so the failure comes back as a result rather than an exception.
            return new LocalHistoryResult(0, e.getMessage());
        }
    }
}
