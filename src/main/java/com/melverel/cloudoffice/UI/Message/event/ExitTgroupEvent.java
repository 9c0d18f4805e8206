package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of leaving a group.
 */
public class ExitTgroupEvent extends BaseDataEvent {
}
