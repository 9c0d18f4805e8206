package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of sending to several recipients.
 */
public class SendMultiMsgEvent extends BaseDataEvent {
}
