package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of renaming a group.
 */
public class RenameTgroupNameEvent extends BaseDataEvent {
}
