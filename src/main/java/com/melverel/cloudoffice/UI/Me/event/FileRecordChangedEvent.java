package com.melverel.cloudoffice.UI.Me.event;

/**
 * The stored file records changed (an entry deleted or the list cleared); the record list reloads.
 */
public class FileRecordChangedEvent {
}
