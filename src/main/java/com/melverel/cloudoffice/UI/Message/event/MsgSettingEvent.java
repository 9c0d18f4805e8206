package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of loading message settings.
 */
public class MsgSettingEvent extends BaseDataEvent {
}
