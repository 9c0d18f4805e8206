package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of marking as read.
 */
public class SetReadEvent extends BaseDataEvent {
}
