package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of deleting a recent contact.
 */
public class DelRecentContactEvent extends BaseDataEvent {
}
