package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of creating a group.
 */
public class CreateTgroupEvent extends BaseDataEvent {
}
