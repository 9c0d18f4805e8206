package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of dissolving a group.
 */
public class DissoveTgroupEvent extends BaseDataEvent {
}
