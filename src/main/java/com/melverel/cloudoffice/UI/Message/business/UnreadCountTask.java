package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountResult;

import java.util.List;

/**
 * Counts the unread messages of the given recent contacts, without a request.
 */
public class UnreadCountTask extends LocalResultTask<UnreadCountResult> {

    private List<RecentContact> contacts;

    public UnreadCountTask(Context context) {
        super(context);
    }

    public void setContacts(List<RecentContact> contacts) {
        this.contacts = contacts;
    }

    @Override
    protected UnreadCountResult run() {
        int total = 0;
        int notify = 0;
        if (contacts != null) {
            for (RecentContact contact : contacts) {
                total += contact.unread;
                if (contact.imNotify) {
                    notify += contact.unread;
                }
            }
        }
        return new UnreadCountResult(total, notify);
    }
}
