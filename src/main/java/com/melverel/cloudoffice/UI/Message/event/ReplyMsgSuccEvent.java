package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of a successful reply.
 */
public class ReplyMsgSuccEvent extends BaseDataEvent {
}
