package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of removing the last contact.
 */
public class RemoveLastContactEvent extends BaseDataEvent {

}
