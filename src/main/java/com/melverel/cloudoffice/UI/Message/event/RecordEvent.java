package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of a record action.
 */
public class RecordEvent extends BaseDataEvent {
}
