package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of saving message settings.
 */
public class SetMessageSettingEvent extends BaseDataEvent {
}
