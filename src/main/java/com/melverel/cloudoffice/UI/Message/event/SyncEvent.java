package com.melverel.cloudoffice.UI.Message.event;

/**
 * Adds nothing to BaseEvent, so its count, flag, text and payload fields are what it carries.
 */
public class SyncEvent extends BaseEvent {}
