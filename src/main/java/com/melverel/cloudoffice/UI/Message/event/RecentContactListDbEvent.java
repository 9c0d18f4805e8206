package com.melverel.cloudoffice.UI.Message.event;

/**
 * Recent contacts read from the database.
 */
public class RecentContactListDbEvent extends BaseDataEvent {

}
