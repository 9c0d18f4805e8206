package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of deleting chat log entries.
 */
public class DeleteChatLogEvent extends BaseDataEvent {
}
