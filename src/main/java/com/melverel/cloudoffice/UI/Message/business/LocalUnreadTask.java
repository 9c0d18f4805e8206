package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.LocalUnreadResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the stored messages of a chat sent after a given message (all of them when the task is
 * enabled, else only those from other users).
 */
public class LocalUnreadTask extends LocalResultTask<LocalUnreadResult> {

    private String contactId;
    private String mid;
    private boolean enabled;

    public LocalUnreadTask(Context context) {
        super(context);
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected LocalUnreadResult run() {
        List<ChatMessage3> stored = MessageStore.getInstance().getRecentMessages(contactId, 0);
        List<ChatMessage3> newer = new ArrayList<>();
        if (stored == null) {
            return new LocalUnreadResult(newer);
        }
        ChatMessage3 reference = mid == null ? null : MessageStore.getInstance().getMessage(contactId, mid);
        long since = reference == null ? 0 : reference.getSendTime();
        for (ChatMessage3 message : stored) {
            if (message.getSendTime() > since && (enabled || !message.isMine())) {
                newer.add(message);
            }
        }
        return new LocalUnreadResult(newer);
    }
}
