package com.melverel.cloudoffice.UI.Message.event;

import de.greenrobot.event.EventBus;

/**
 * The notice status event of the chat part: the group notice of contact contactId turned read or
 * unread; targetId names the notice.
 */
public class NoticeStatusEvent {

    public enum NoticeState {
        READ, UNREAD
    }

    private String contactId;
    private String targetId;
    private NoticeState state;

    public NoticeStatusEvent() {
    }

    public NoticeStatusEvent(String contactId, String targetId, NoticeState state) {
        this.contactId = contactId;
        this.targetId = targetId;
        this.state = state;
    }

    public String getContactId() {
        return contactId;
    }

    public String getTargetId() {
        return targetId;
    }

    public NoticeState getState() {
        return state;
    }
}
