package com.melverel.cloudoffice.UI.Me.event;

/**
 * The sort order of the file lists changed; each list applies the stored order when it reloads.
 */
public class FileSortEvent {
}
