package com.melverel.cloudoffice.UI.Message.event;

/**
 * The notice status event of the chat part.
 */
public class NoticeStatusEvent {

    public NoticeStatusEvent() {
    }
}
