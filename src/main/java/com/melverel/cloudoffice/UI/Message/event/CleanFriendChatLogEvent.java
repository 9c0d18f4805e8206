package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of clearing a friend's chat log.
 */
public class CleanFriendChatLogEvent extends BaseDataEvent {
}
