package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of pinning a contact.
 */
public class SetFixContactEvent extends BaseDataEvent {
}
